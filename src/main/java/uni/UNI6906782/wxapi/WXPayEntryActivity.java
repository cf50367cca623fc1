/*
 * The WeChat payment callback activity, with all behaviour inherited from
 * AbsWXPayCallbackActivity.
 */
package uni.UNI6906782.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {

}
