/*
 * Routes WeChat responses of the payment type to onSuccess, onCancel or onFailure by error code;
 * other response types are ignored.
 */
package com.login.wechat;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public abstract class WxPayResultActivity extends WxBaseActivity {

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (baseResp.errCode){
                case BaseResp.ErrCode.ERR_OK:// 支付成功
                    onSuccess();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:  // 用户取消
                    onCancel();
                    break;
                case BaseResp.ErrCode.ERR_COMM:   // 支付失败
                    onFailure();
                    break;
                // Any other error code, such as ERR_AUTH_DENIED, runs no hook, so the subclass
                // neither reports nor finishes.
                default:
                    break;
            }

        }
    }

    protected abstract void onSuccess();

    protected abstract void onFailure();

    protected abstract void onCancel();

}
