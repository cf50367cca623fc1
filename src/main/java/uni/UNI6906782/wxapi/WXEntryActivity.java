/*
 * The WeChat login callback activity, with all behaviour inherited from AbsWXCallbackActivity.
 */
package uni.UNI6906782.wxapi;

import io.dcloud.share.mm.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity { }
