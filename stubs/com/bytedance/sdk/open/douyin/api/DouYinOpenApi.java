// Stand-in for the Douyin Open SDK: it asks the Douyin app by an Intent and reads the answer.
package com.bytedance.sdk.open.douyin.api;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;

public class DouYinOpenApi {
	private final Activity activity;
	private final DouYinOpenConfig config;

	public DouYinOpenApi(Activity activity, DouYinOpenConfig config) {
		this.activity = activity;
		this.config = config;
	}

	public boolean authorize(Authorization.Request req) {
		activity.startActivity(new Intent("douyin.AUTHORIZE").putExtra("key", config.clientKey)
				.putExtra("scope", req.scope).putExtra("state", req.state).putExtra("entry", req.callerLocalEntry));
		// This stub always returns true, unlike the Douyin Open SDK, which returns false when the
		// request cannot be sent.
		return true;
	}

	public boolean handleIntent(Intent intent, IApiEventHandler handler) {
		if (!intent.hasExtra("code")) {
			handler.onErrorIntent(intent);
			return false;
		}
		Authorization.Response resp = new Authorization.Response();
		resp.errorCode = intent.getIntExtra("code", 0);
		resp.errorMsg = intent.getStringExtra("msg");
		resp.state = intent.getStringExtra("state");
		resp.authCode = intent.getStringExtra("authCode");
		handler.onResp(resp);
		return true;
	}
}
