/*
 * Exposes a JS method that starts DouYin authorization from the hosting Activity, asking for the
 * user_info scope and naming DouYinEntryActivity as the activity that gets the result. The random
 * state and the JS callback go into static fields, which DouYinEntryActivity reads and clears, so
 * only the most recent request can be answered.
 */
package com.tz.douyin_plugin;

import android.app.Activity;

import java.math.BigInteger;
import java.security.SecureRandom;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class DouYinOAuthModule extends WXModule {

	public static int REQUEST_CODE = 1000;
	private DouYinOpenApi douYinOpenApi;
	public static JSCallback sJSCallback;
	public static String sState;
	private static final SecureRandom STATE_RANDOM = new SecureRandom();

	@Override
	public void setModuleName(String name) {
		super.setModuleName(name);
	}

	@JSMethod(uiThread = true)
	public void gotoOAuthPage(JSCallback jsCallback){
        // When there is no instance or its context is not an Activity, nothing happens and the
        // callback is never invoked.
        if (mWXSDKInstance != null && (mWXSDKInstance.getContext() instanceof  Activity)) {
	        // The API object is created once per module instance and reused on later calls.
	        if (douYinOpenApi == null) {
		        douYinOpenApi = DouYinOpenApiFactory.create((Activity) mWXSDKInstance.getContext());
	        }
			/** 授权登录请求 */
	        Authorization.Request request = new Authorization.Request();
	        request.scope = "user_info";
	        request.callerLocalEntry = "com.tz.douyin_plugin.douyinapi.DouYinEntryActivity";
	        // 130 random bits written in base 32 give at most 26 characters, since each digit
	        // carries 5 bits.
	        sState = new BigInteger(130, STATE_RANDOM).toString(32);
	        request.state = sState;
	        douYinOpenApi.authorize(request);
			// A second call replaces both the stored state and the earlier callback, so the first
			// caller gets no answer.
			sJSCallback = jsCallback;
        }
    }
}
