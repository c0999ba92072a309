// Stand-in for WeChat OpenSDK's com.tencent.mm.opensdk.openapi.IWXAPI (the OpenSDK is not served
// on Maven Central): only the members this app calls.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
