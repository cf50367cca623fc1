// Stand-in for the uni-app runtime.
package com.taobao.weex;

import android.content.Context;

public class WXSDKInstance {
	private final Context context;

	public WXSDKInstance(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}
}
