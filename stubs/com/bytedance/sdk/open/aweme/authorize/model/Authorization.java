// Stand-in for the Douyin Open SDK.
package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Authorization {
	public static class Request {
		public String scope;
		public String callerLocalEntry;
		public String state;
	}

	public static class Response extends BaseResp {
		public String state;
		public String authCode;

		@Override
		public int getType() {
			return 2;
		}
	}
}
