// Stand-in for WeChat OpenSDK's com.tencent.mm.opensdk.modelbase.BaseReq (the OpenSDK is not
// served on Maven Central): a request sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
