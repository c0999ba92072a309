/*
 * Reports WeChat payment outcomes: each hook shows a toast, notifies the PayCallback2 stored in
 * WxApiManager, and closes without a transition animation.
 */
package com.login.wechat;

import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WxPayEntryActivity extends WxPayResultActivity {

    @Override
    protected void onSuccess() {
        Toast.makeText(this, "\u652f\u4ed8\u6210\u529f", Toast.LENGTH_SHORT).show();
        // getPayCallback returns null unless setPayCallback ran before the payment, so that must
        // happen first.
        WxApiManager.getInstance().getPayCallback().onPaySuccess();
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onFailure() {
        Toast.makeText(this, "\u652f\u4ed8\u5931\u8d25", Toast.LENGTH_SHORT).show();
        WxApiManager.getInstance().getPayCallback().onPayFailure();
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCancel() {
        Toast.makeText(this, "\u652f\u4ed8\u53d6\u6d88", Toast.LENGTH_SHORT).show();
        WxApiManager.getInstance().getPayCallback().onPayCancel();
        finish();
        overridePendingTransition(0, 0);
    }
	
	// 忽略 req 事件
    @Override
    public void onReq(BaseReq baseReq) {
    }

}
