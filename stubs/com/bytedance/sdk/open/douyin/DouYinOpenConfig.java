// Stand-in for the Douyin Open SDK.
package com.bytedance.sdk.open.douyin;

public class DouYinOpenConfig {
	public final String clientKey;

	public DouYinOpenConfig(String clientKey) {
		this.clientKey = clientKey;
	}
}
