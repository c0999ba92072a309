// Stand-in for WeChat OpenSDK's com.tencent.mm.opensdk.openapi.WXAPIFactory (the OpenSDK is not
// served on Maven Central, and sign-in and pay run in the WeChat app, which is not here).
// The IWXAPI it makes answers as WeChat does, by starting the app's entry activity
// (<package>.wxapi.WXEntryActivity / WXPayEntryActivity) with the answer, which handleIntent
// then hands to the activity: a SendAuth.Req is answered ERR_OK with an auth code (a test value,
// setTestAuthCode) and the request's own state; a PayReq is answered unpaid (ERR_COMM) unless a
// test has called setTestPaid(true).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {

    private static final String EXTRA_TYPE = "_wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String EXTRA_CODE = "_wxapi_sendauth_resp_token";
    private static final String EXTRA_STATE = "_wxapi_sendauth_resp_state";

    private static String testAuthCode = "STANDIN_WX_AUTH_CODE";
    private static boolean testPaid = false;

    private WXAPIFactory() {
    }

    /** Sets the auth code the next sign-ins hand back (test hook of this stand-in). */
    public static void setTestAuthCode(String code) {
        testAuthCode = code;
    }

    /** Makes the next payments answer paid (true) or unpaid (false, the default); test hook. */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    /**
     * The checkSignature argument is ignored here, and no WeChat app is contacted at all.
     */
    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                // Always true in this stub, even where WeChat is absent, unlike the OpenSDK, which
                // registers the app with WeChat.
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (req instanceof SendAuth.Req) {
                    intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity");
                    intent.putExtra(EXTRA_TYPE, ConstantsAPI.COMMAND_SENDAUTH);
                    intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
                    intent.putExtra(EXTRA_CODE, testAuthCode);
                    intent.putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
                } else if (req instanceof PayReq) {
                    intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity");
                    intent.putExtra(EXTRA_TYPE, ConstantsAPI.COMMAND_PAY_BY_WX);
                    intent.putExtra(EXTRA_ERR_CODE, testPaid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_COMM);
                } else {
                    return false;
                }
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
                    return false;
                }
                BaseResp resp;
                // Any type other than sign-in is read as a pay answer here, and requests from
                // WeChat never reach onReq.
                if (intent.getIntExtra(EXTRA_TYPE, 0) == ConstantsAPI.COMMAND_SENDAUTH) {
                    SendAuth.Resp authResp = new SendAuth.Resp();
                    authResp.code = intent.getStringExtra(EXTRA_CODE);
                    authResp.state = intent.getStringExtra(EXTRA_STATE);
                    resp = authResp;
                } else {
                    resp = new PayResp();
                }
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
