// Stand-in for WeChat's OAuth server (https://api.weixin.qq.com), which can't be had: the auth code
// the WeChat SDK stand-in hands back gives an access token and the openid "WX-" + code; the token
// gives that openid's user info. Errors answer as WeChat does, with errcode and errmsg.
package backend;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static backend.Store.rec;

class WechatAuthApi {
    static void register(BackendServer srv) {
        Map<String, String> tokens = new HashMap<>();

        srv.route("/sns/oauth2/access_token", r -> {
            String code = r.t("code");
            if (code == null) return rec("errcode", 40029, "errmsg", "invalid code");
            // Unlike WeChat, appid, secret and grant_type are never checked, and the same code can
            // be exchanged again. Tokens stay in this map for good, whatever expires_in says.
            String openId = "WX-" + code, token = "WXAT-" + UUID.randomUUID();
            tokens.put(token, openId);
            return rec("access_token", token, "expires_in", 7200, "refresh_token", "WXRT-" + UUID.randomUUID(),
                    "openid", openId, "scope", "snsapi_userinfo", "unionid", "U-" + openId);
        });

        srv.route("/sns/userinfo", r -> {
            String openId = tokens.get(String.valueOf(r.t("access_token")));
            if (openId == null || !openId.equals(r.t("openid"))) return rec("errcode", 40001, "errmsg", "invalid credential");
            return rec("openid", openId, "nickname", "微信用户" + openId.substring(3), "sex", 1, "province", "浙江",
                    "city", "杭州", "country", "CN", "headimgurl", "", "privilege", new Object[0], "unionid", "U-" + openId);
        });
    }
}
