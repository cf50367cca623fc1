// Stand-in for the uni-app runtime's WeChat Pay callback.
package io.dcloud.feature.payment.weixin;

public abstract class AbsWXPayCallbackActivity extends android.app.Activity { }
