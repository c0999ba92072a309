/*
 * Subclasses implement only onReq and onResp; WxApiManager's API has to be available before this
 * activity is created, because onCreate hands it the launching Intent at once.
 */
package com.login.wechat;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调页面的基类：把 WeChat 带来的 Intent 交给 IWXAPI，由它回调 onReq / onResp
 */
public abstract class WxBaseActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxApiManager.getInstance().getApi().handleIntent(getIntent(), this);
    }
}
