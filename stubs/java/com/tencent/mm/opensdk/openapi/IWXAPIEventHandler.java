// Stand-in for WeChat OpenSDK's com.tencent.mm.opensdk.openapi.IWXAPIEventHandler (the OpenSDK is
// not served on Maven Central): what IWXAPI.handleIntent hands WeChat's requests and answers to.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onReq(BaseReq baseReq);

    void onResp(BaseResp baseResp);
}
