/*
 * Hands the fetched WeChat profile JSON to the registered AuthCallback, then closes.
 */
package com.login.wechat;

public class WxEntryActivity extends WxLoginActivity {

    @Override
	protected void onLoginResult(String result) {
		WxApiManager.getInstance().getAuthCallback().onAuthResult(result);
		finish();
	}
}
