/*
 * Runnable example that wires the plugin as dcloud_uniplugins.json describes it and walks through
 * one sign-in. It runs the first plugin's hooks class and then creates its first module by class
 * name. Results are printed instead of checked.
 */
package com.tz.douyin_plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;

import io.dcloud.weex.AppHookProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Plays the uni-app runtime and the Douyin app: mvn test -Dtest=OAuthExample -DauthCode=abc */
@RunWith(RobolectricTestRunner.class)
public class OAuthExample {
	@Test
	public void signIn() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		JSONObject plugin = JSON.<JSONObject>parseObject(app.getAssets().open("dcloud_uniplugins.json"), JSONObject.class)
				.getJSONArray("nativePlugins").getJSONObject(0);
		((AppHookProxy) Class.forName(plugin.getString("hooksClass")).newInstance()).onCreate(app);
		JSONObject entry = plugin.getJSONArray("plugins").getJSONObject(0);
		DouYinOAuthModule module = (DouYinOAuthModule) Class.forName(entry.getString("class")).newInstance();
		module.setModuleName(entry.getString("name"));
		Activity page = Robolectric.buildActivity(Activity.class).setup().get();
		module.mWXSDKInstance = new WXSDKInstance(page);
		module.gotoOAuthPage(System.out::println);
		Intent ask = Shadows.shadowOf(page).getNextStartedActivity();
		System.out.println(ask.getExtras());
		// Echoing the request's state passes the module's state check, and code 0 marks success;
		// the authCode system property defaults to example.
		Intent answer = new Intent().putExtra("code", 0)
				.putExtra("state", ask.getStringExtra("state")).putExtra("authCode", System.getProperty("authCode", "example"));
		// The activity class comes from the request's entry extra, so the reply reaches whatever
		// activity the module passed as callerLocalEntry.
		Robolectric.buildActivity(Class.forName(ask.getStringExtra("entry")).asSubclass(Activity.class), answer).setup();
	}
}
