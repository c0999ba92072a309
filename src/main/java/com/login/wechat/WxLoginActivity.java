/*
 * Completes WeChat OAuth login after an authorization response arrives. onResp accepts ERR_OK only
 * when the response state matches the one WxApiManager stored for the latest login, then chains
 * two background HTTP GETs: AccessTokenTask exchanges the code for an access token and openid, and
 * UserInfoTask fetches the profile with them. The raw profile JSON goes to the subclass through
 * onLoginResult. loadingDialog is shared by both tasks: it stays up from the token request until
 * the profile request ends, and every failure path dismisses it and finishes the activity.
 */
package com.login.wechat;

import android.os.AsyncTask;
import android.widget.Toast;

import com.login.sdk.AppConfig;
import com.login.sdk.dialog.HttpUtil;
import com.zenritia.commonmodule.dialog.LoadingDialog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WxLoginActivity extends WxBaseActivity {

    private LoadingDialog loadingDialog;

    /**
     * Receives the profile response body; implementations must finish the activity themselves,
     * since UserInfoTask does not on success.
     */
    protected abstract void onLoginResult(String result);

    /**
     * Incoming requests are not handled; the activity simply closes.
     */
    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        String result;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:/* 用户同意 */
                // checkAuthState consumes the stored state, so a repeated or stale response fails
                // here and gets the same toast as a denied authorization.
                if (!WxApiManager.getInstance().checkAuthState(((SendAuth.Resp) baseResp).state)) {
                    result = "\u53d1\u9001\u88ab\u62d2\u7edd";
                    break;
                }
                loadingDialog = new LoadingDialog(this, "\u767b\u5f55\u4e2d...");
                loadingDialog.show();
                final String appId = AppConfig.APP_ID;
                final String appSecret = AppConfig.APP_SECRET;
                final String code = ((SendAuth.Resp) baseResp).code;
                String accessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + appId +
                        "&secret=" + appSecret +
                        "&code=" + code +
                        "&grant_type=authorization_code";
                // Returning skips the toast and finish below; the activity stays open until the
                // tasks end.
                new AccessTokenTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{accessTokenUrl});
                return;
            case BaseResp.ErrCode.ERR_USER_CANCEL:/* 发送取消 */
                result = "\u53d1\u9001\u53d6\u6d88";
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:/* 发送被拒绝 */
                result = "\u53d1\u9001\u88ab\u62d2\u7edd";
                break;
            default:
                result = "\u53d1\u9001\u8fd4\u56de";
                break;
        }
        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
        finish();
    }

    private class AccessTokenTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            return httpGet((String[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            onResult((String) o);
        }

        /**
         * Runs on the main thread via onPostExecute. A null body, or a reply lacking access_token
         * or openid, ends the flow by dismissing the dialog and finishing, with no toast or
         * callback.
         */
        protected void onResult(String result) {
            super.onPostExecute(result);
            if (result != null) {
                JSONObject json;
                try {
                    json = new JSONObject(result);
                    String accessToken = json.getString("access_token");
                    String openId = json.getString("openid");
                    String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken +
                            "&openid=" + openId +
                            "&lang=zh_CN";
                    new UserInfoTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{url});
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDialog.dismiss();
                    finish();
                }
            } else {
                loadingDialog.dismiss();
                finish();
            }
        }

        protected String httpGet(String... params) {
            return HttpUtil.get(params[0]);
        }
    }


    private class UserInfoTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            return httpGet((String[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            onResult((String) o);
        }

        /**
         * The dialog is dismissed before either outcome; only a non-null body reaches the
         * subclass.
         */
        protected void onResult(String result) {
            super.onPostExecute(result);
            loadingDialog.dismiss();
            if (result != null)
                onLoginResult(result);
            else
                finish();
        }

        protected String httpGet(String... params) {
            return HttpUtil.get(params[0]);
        }
    }
}
