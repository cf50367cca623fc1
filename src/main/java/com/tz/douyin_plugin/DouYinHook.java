/*
 * At application start, reads the "clientkey" value from the app's manifest meta-data and
 * initializes the DouYin open SDK with it. The OAuth module and entry activity both get their API
 * objects from DouYinOpenApiFactory after this.
 */
package com.tz.douyin_plugin;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;

import io.dcloud.weex.AppHookProxy;

public class DouYinHook implements AppHookProxy {

	private static final String CLIENT_KEY_META_DATA = "clientkey";

	@Override
	public void onCreate(Application application) {
		try {
			final PackageManager pm = application.getPackageManager();
			final ApplicationInfo appInfo = pm.getApplicationInfo(application.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle bundle = appInfo.metaData;
			String clientKey = bundle.getString(CLIENT_KEY_META_DATA);
			DouYinOpenApiFactory.init(new DouYinOpenConfig(clientKey));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
