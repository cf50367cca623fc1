// Stand-in for the Douyin Open SDK.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq { }
