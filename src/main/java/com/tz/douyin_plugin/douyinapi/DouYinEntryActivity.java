/*
 * Receives the result the DouYin SDK sends back in an intent and turns it into a JSON object with
 * success, msg and data for the JS callback saved by DouYinOAuthModule. onCreate passes the
 * launching intent to handleIntent with this activity as the handler, and the SDK then calls
 * onReq, onResp or onErrorIntent. For an authorization response, the returned state must match the
 * one sent before the auth code is passed on.
 */
package com.tz.douyin_plugin.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.tz.douyin_plugin.DouYinOAuthModule;

/**
 * Each reporting path invokes the shared callback, if any, clears it and finishes.
 */
public class DouYinEntryActivity extends Activity implements IApiEventHandler {

	private DouYinOpenApi douYinOpenApi;
	private static final String TAG = "DouYinEntryActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/** 获取DouYinOpenApi实例  */
		douYinOpenApi = DouYinOpenApiFactory.create(this);
		douYinOpenApi.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
		// Requests are only logged, and this path does not finish the activity.
		Log.i(TAG, "onReq: " + baseReq);
	}

	@Override
	public void onResp(BaseResp baseResp) {
		// Responses of any other type are only logged and leave the activity open.
		Log.i(TAG, "onResp: " + baseResp);
		// 2 是授权响应类型
		if (baseResp.getType() == 2) {
			/** 获取授权返回参数 */
			Authorization.Response resp = (Authorization.Response) baseResp;
			JSONObject jsonObject;
			// The expected state is cleared as soon as it is read, so each state can be used once;
			// a repeated response finds null and counts as a mismatch.
			String expectedState = DouYinOAuthModule.sState;
			DouYinOAuthModule.sState = null;
			boolean stateMatches = expectedState != null && expectedState.equals(resp.state);
			// A success with a wrong or missing state is reported as a failure with no auth code,
			// so the code never reaches JS without a state match.
			if (baseResp.isSuccess() && stateMatches) {
				//授权成功
				jsonObject = getResponse(baseResp.isSuccess(),"授权成功", resp.authCode);
			} else if (baseResp.isSuccess()) {
				//state 不一致，按授权失败处理
				jsonObject = getResponse(false, "state不一致", "");
			} else {
				//授权失败
				jsonObject = getResponse(baseResp.isSuccess(),resp.errorMsg + ":" + resp.errorCode, "");
			}
			//回调给前端
			if (DouYinOAuthModule.sJSCallback != null) {
				DouYinOAuthModule.sJSCallback.invoke(jsonObject);
			}
			DouYinOAuthModule.sJSCallback = null;
			//活也干完了，可以舍得死了哟
			finish();
		}
	}

	@Override
	public void onErrorIntent(Intent intent) {
		Log.i(TAG, "onErrorIntent: " + intent);
		// An intent the SDK cannot parse is reported to JS as a failure with empty data.
		JSONObject jsonObject = getResponse(false,"intent出错啦","");
		//回调给前端
		if (DouYinOAuthModule.sJSCallback != null) {
			DouYinOAuthModule.sJSCallback.invoke(jsonObject);
		}
		DouYinOAuthModule.sJSCallback = null;
		//活也干完了，可以舍得死了哟
		finish();
	}

	/**
	 * data holds the auth code on success and an empty string on every failure path.
	 */
	private JSONObject getResponse(boolean success, String msg, String data) {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("success", success);
		jsonObject.put("msg", msg);
		jsonObject.put("data", data);
		return jsonObject;
	}
}
