// Stand-in for WeChat OpenSDK's com.tencent.mm.opensdk.modelpay.PayResp (the OpenSDK is not
// served on Maven Central): the answer to a PayReq, as the pay entry activity receives it.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {

    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }
}
