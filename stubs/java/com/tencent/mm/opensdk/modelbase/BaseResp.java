// Stand-in for WeChat OpenSDK's com.tencent.mm.opensdk.modelbase.BaseResp (the OpenSDK is not
// served on Maven Central): WeChat's answer to a request, with WeChat's error codes.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    public int errCode;

    public abstract int getType();

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }
}
