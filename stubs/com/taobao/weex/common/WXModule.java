// Stand-in for the uni-app runtime.
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public class WXModule {
	public WXSDKInstance mWXSDKInstance;
	private String moduleName;

	public void setModuleName(String name) {
		moduleName = name;
	}
}
