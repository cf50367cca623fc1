// Stand-in for the uni-app runtime's WeChat sign-in callback.
package io.dcloud.share.mm;

public abstract class AbsWXCallbackActivity extends android.app.Activity { }
