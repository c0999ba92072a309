// Stand-in for the app's backend server, which can't be had: accounts, sign-in, captchas,
// sub-accounts, company data, areas, payments (recorded, never paid) and uploads.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.okMsg;
import static backend.Store.in;
import static backend.Store.lg;
import static backend.Store.now;
import static backend.Store.rec;
import static backend.Store.str;

class UserApi {
    static void register(BackendServer srv) {
        Store st = srv.store;

        srv.route("/business/user/login/verify", r -> {
            Map<String, Object> u = st.userByTel(r.t("account"));
            if (u == null) return fail("账号不存在");
            List<Object> roles = new ArrayList<>();
            for (Map<String, Object> role : st.roles(u)) {
                Map<String, Object> p = st.partner(role.get("partnerId"));
                if (p == null) continue;
                roles.add(rec("is_primary", in(role, "isPrimary"), "partner_name", str(p, "name"), "partner_id", lg(p, "id")));
            }
            return ok(roles);
        });

        srv.route("/business/user/login", r -> {
            int type = r.i("type", 0);
            Map<String, Object> u;
            if (type == 0) {
                u = st.userByTel(r.t("account"));
                if (u == null) return fail("账号不存在");
                if (!String.valueOf(r.s("password")).equals(str(u, "password"))) return fail("账号或密码错误");
            } else {
                u = byOpenId(st, r.t("openId"), type);
                if (u == null) return fail(4, "该账号尚未绑定");
                if (r.l("partnerId") == 0) return login(st, u, boundPartner(u, type));
            }
            return login(st, u, r.i("partnerId", 0));
        });

        srv.route("/business/user/QQLogin", r -> thirdPartyLogin(st, r, 2));
        srv.route("/business/user/wechatLogin", r -> thirdPartyLogin(st, r, 1));

        srv.route("/business/user/loginOut", r -> {
            Map<String, Object> u = st.byId("users", r.s("userId"));
            if (u != null) u.remove("token");
            return okMsg("操作成功");
        });

        srv.route("/business/user/getCaptcha/own", r -> {
            String tel = r.t("telephone");
            if (tel == null) return fail("请输入手机号");
            if (st.userByTel(tel) == null) return fail("该手机号未注册");
            // The code goes out only as a line on standard output and in Store.captchas; no text
            // message is sent, so a client can learn it only from that map or the console.
            String code = String.format("%06d", st.random.nextInt(1000000));
            st.captchas.put(tel, code);
            st.captchas.remove("verified:" + tel);
            System.out.println("[captcha] telephone " + tel + " -> code " + code);
            return ok(rec("telephone", tel));
        });

        srv.route("/business/user/verifyCaptcha", r -> {
            String tel = r.t("telephone");
            if (!checkCaptcha(st, tel, r.t("captcha"))) return fail("验证码错误");
            st.captchas.put("verified:" + tel, "1");
            return ok();
        });

        srv.route("/business/user/resetPasswords", r -> {
            String tel = r.t("telephone");
            Map<String, Object> u = st.userByTel(tel);
            if (u == null) return fail("账号不存在");
            if (st.captchas.remove("verified:" + tel) == null) return fail("请先验证手机号");
            if (r.t("password") == null) return fail("请输入密码");
            u.put("password", r.t("password"));
            st.captchas.remove(tel);
            return okMsg("重置成功");
        });

        srv.route("/business/user/BindingMobilePhone", r -> {
            String tel = r.t("mobile");
            if (!checkCaptcha(st, tel, r.t("captcha"))) return fail("验证码错误");
            Map<String, Object> u = st.userByTel(tel);
            if (u == null) return fail("账号不存在");
            if (!String.valueOf(r.s("password")).equals(str(u, "password"))) return fail("账号或密码错误");
            if (r.t("openId") == null) return fail("缺少openId");
            u.put(r.i("type", 1) == 2 ? "qqOpenId" : "wxOpenId", r.t("openId"));
            u.put(r.i("type", 1) == 2 ? "qqPartnerId" : "wxPartnerId", r.l("partnerId"));
            st.captchas.remove(tel);
            return okMsg("绑定成功");
        });

        srv.route("/business/user/application", r -> {
            st.add("applications", rec("name", r.s("name"), "leader", r.s("leader"),
                    "telephone", r.s("telephone"), "remark", r.s("remark"), "status", 0));
            return okMsg("申请成功");
        });

        srv.route("/business/user/myAccount/resetPasswords", r -> {
            Map<String, Object> u = st.userByTel(r.t("telephone"));
            if (u == null) return fail("账号不存在");
            if (!String.valueOf(r.s("oldPassword")).equals(str(u, "password"))) return fail("原密码错误");
            if (r.t("newPassword") == null) return fail("请输入新密码");
            u.put("password", r.t("newPassword"));
            return okMsg("重置成功");
        });

        // ---- sub-accounts -----------------------------------------------------------------
        srv.route("/business/user/bypass/account", r -> {
            long pid = r.l("partnerId");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> u : st.find("users", x -> {
                Map<String, Object> role = st.role(x, pid);
                return role != null && in(role, "isPrimary") == 0;
            })) out.add(subAccount(u));
            return ok(r.page(out));
        });

        srv.route("/business/user/createAccount", r -> {
            String tel = r.t("addTelephone");
            long pid = r.l("partnerId");
            if (tel == null) return fail("请输入手机号");
            if (st.partner(pid) == null) return fail("公司不存在");
            Map<String, Object> u = st.userByTel(tel);
            if (u != null && st.role(u, pid) != null) return fail("该手机号已存在");
            if (u == null) {
                u = st.add("users", rec("name", r.s("name"), "telephone", tel, "password", r.s("password"),
                        "roles", new ArrayList<>(), "createdBy", r.l("managerId")));
            }
            st.roles(u).add(rec("partnerId", pid, "isPrimary", 0));
            return ok(subAccount(u));
        });

        srv.route("/business/user/delAccount", r -> {
            Map<String, Object> u = st.byId("users", r.s("userId"));
            Map<String, Object> mgr = st.byId("users", r.s("managerId"));
            if (u == null) return fail("账号不存在");
            long pid = mgr == null ? 0 : st.currentPartner(mgr);
            st.roles(u).removeIf(role -> in(role, "isPrimary") == 0 && (pid == 0 || lg(role, "partnerId") == pid));
            if (st.roles(u).isEmpty()) u.put("isDel", 1);
            return okMsg("操作成功");
        });

        srv.route("/business/user/bypassAccount/resetPasswords", r -> {
            Map<String, Object> u = st.byId("users", r.s("userId"));
            if (u == null) u = st.userByTel(r.t("telephone"));
            if (u == null) return fail("账号不存在");
            u.put("password", "123456");
            return okMsg("密码已重置为123456");
        });

        // ---- company data and payment accounts ----------------------------------------------
        srv.route("/business/user/partnerData", r -> {
            Map<String, Object> p = st.partner(r.s("partnerId"));
            if (p == null) {
                Map<String, Object> u = st.byId("users", r.s("managerId"));
                if (u != null) p = st.partner(st.currentPartner(u));
            }
            if (p == null) return fail("公司不存在");
            return ok(partnerInfo(st, p));
        });

        srv.route("/business/user/getAccount", r -> {
            Map<String, Object> p = st.partner(r.s("partnerId"));
            if (p == null) return fail("公司不存在");
            return ok(rec("account", BackendServer.GSON.toJson(account(p))));
        });

        srv.route("/business/user/edit/perfectTheInformation", r -> {
            Map<String, Object> p = st.partner(r.s("partnerId"));
            if (p == null) return fail("公司不存在");
            mergeAccount(p, r.jsonOf("account"));
            return okMsg("保存成功");
        });

        srv.route("/business/user/perfectTheInformation", r -> {
            Map<String, Object> p = st.partner(r.s("partnerId"));
            if (p == null) return fail("公司不存在");
            if (r.has("license")) p.put("license", r.t("license"));
            if (r.has("address")) p.put("address", r.t("address"));
            mergeAccount(p, r.jsonOf("account"));
            p.put("status", 1);
            p.put("updateTime", now());
            return okMsg("发送成功");
        });

        srv.route("/business/user/editCorporateInformation", r -> {
            Map<String, Object> p = st.partner(r.s("partnerId"));
            if (p == null) return fail("公司不存在");
            if (r.has("license")) p.put("license", r.t("license"));
            if (r.has("companyAddress")) p.put("address", r.t("companyAddress"));
            if (r.has("address") || r.has("consignee") || r.has("telephone")) {
                Map<String, Object> a = defaultAddress(p);
                if (a == null) {
                    a = rec("id", (long) addresses(p).size() + 1, "partnerId", lg(p, "id"), "status", 1);
                    addresses(p).add(a);
                }
                if (r.has("address")) a.put("address", r.t("address"));
                if (r.has("consignee")) a.put("consignee", r.t("consignee"));
                if (r.has("telephone")) a.put("telephone", r.t("telephone"));
            }
            p.put("updateTime", now());
            return okMsg("保存成功");
        });

        srv.route("/business/user/mySupplier", r -> {
            Map<String, Object> u = st.byId("users", r.s("managerId"));
            long pid = u == null ? r.l("partnerId") : st.currentPartner(u);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> s : st.suppliersOf(pid)) {
                Map<String, Object> e = rec("id", lg(s, "id"), "name", str(s, "name"), "leader", str(s, "leader"),
                        "letter", str(s, "letter"), "license", str(s, "license"), "address", str(s, "address"),
                        "telephone", str(s, "telephone"), "level", s.get("level"), "quota", s.get("quota"),
                        "putAccounts", s.get("putAccounts"), "putAccountDay", s.get("putAccountDay"), "area", s.get("area"));
                Map<String, Object> a = defaultAddress(s);
                if (a != null) e.put("addressDto", a);
                out.add(e);
            }
            return ok(out);
        });

        // ---- areas ----------------------------------------------------------------------
        srv.route("/business/area/province", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : st.t("areas")) {
                out.add(rec("pid", 0, "id", lg(a, "id"), "level", 1, "name", str(a, "name"), "lng", str(a, "lng"),
                        "lat", str(a, "lat"), "mergerName", "中国," + str(a, "name"), "shortName", str(a, "shortName")));
            }
            return ok(out);
        });

        srv.route("/business/area/getPartnerProvince", r -> ok(partnerAreas(st, st.partner(r.s("partnerId")))));

        // ---- payments: recorded, never paid ----------------------------------------------------
        srv.route("/business/wma/wxpay/createOrder", r -> {
            // The prepay id is built here from the clock and a random nonce rather than obtained
            // from WeChat Pay's unified order service. The reply's appid and partnerid are fixed
            // strings, and its sign is the hex of a Java String hashCode over prepayid, nonce and
            // timestamp, where WeChat Pay signs the sorted parameters with the merchant key using
            // MD5 or HMAC-SHA256.
            String nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            String prepay = "wx" + Long.toHexString(System.currentTimeMillis()) + nonce.substring(0, 6);
            st.add("payments", rec("kind", "wxpay", "partnerId", r.s("partnerId"), "orderId", r.s("orderId"),
                    "price", r.s("price"), "prepayid", prepay, "paid", 0));
            String ts = String.valueOf(System.currentTimeMillis() / 1000);
            return ok(rec("appid", "wx-stand-in", "partnerid", "stand-in-merchant", "prepayid", prepay,
                    "package", "Sign=WXPay", "noncestr", nonce, "timestamp", ts,
                    "sign", Integer.toHexString((prepay + nonce + ts).hashCode()).toUpperCase()));
        });

        BackendServer.Handler alipay = r -> {
            String num = r.t("num");
            if (num == null) return fail("缺少订单号");
            double amount = orderAmount(st, num);
            st.add("payments", rec("kind", "alipay", "partnerId", r.s("partnerId"), "orderId", num,
                    "body", r.s("body"), "price", Store.num(amount), "paid", 0));
            // The sign appended to this order string is the hex of a Java String hashCode, and
            // there is no sign_type, whereas Alipay's app payment signs the order parameters with
            // RSA or RSA2.
            String info = "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + num
                    + "&total_amount=" + Store.num(amount) + "&subject=" + (r.s("body") == null ? "" : r.s("body"))
                    + "&timestamp=" + now().replace(' ', '+');
            return ok(info + "&sign=" + Integer.toHexString(info.hashCode()));
        };
        srv.route("/alipay/pay/createOrder", alipay);
        srv.route("/alipay/pay/createOrder/a", alipay);

        // ---- upload ------------------------------------------------------------------------
        srv.route("/sys/oss/upload", r -> {
            if (r.files.isEmpty()) return rec("code", 1, "msg", "没有文件", "url", "");
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < r.files.size(); i++) {
                String fn = r.fileNames.get(i)[1];
                String ext = fn != null && fn.contains(".") ? fn.substring(fn.lastIndexOf('.')) : ".jpg";
                String name = UUID.randomUUID().toString().replace("-", "") + ext;
                st.files.put(name, r.files.get(i));
                urls.add(r.base() + "/files/" + name);
            }
            return rec("code", 0, "msg", "上传成功", "url", String.join(",", urls));
        });
    }

    // ---- helpers --------------------------------------------------------------------------

    private static Map<String, Object> byOpenId(Store st, String openId, int type) {
        if (openId == null) return null;
        String key = type == 2 ? "qqOpenId" : "wxOpenId";
        return st.first("users", u -> openId.equals(str(u, key)));
    }

    /** The role the openid was bound to on the bind screen; 0 (none picked) logs in as the first role. */
    private static long boundPartner(Map<String, Object> u, int type) {
        return lg(u, type == 2 ? "qqPartnerId" : "wxPartnerId");
    }

    private static Object thirdPartyLogin(Store st, BackendServer.Req r, int type) {
        String openId = r.t("openid");
        if (openId == null) openId = r.t("openId");
        if (openId == null) return fail("缺少openid");
        Map<String, Object> u = byOpenId(st, openId, type);
        if (u == null) return fail(4, "该账号尚未绑定");
        return login(st, u, boundPartner(u, type));
    }

    private static Object login(Store st, Map<String, Object> u, long partnerId) {
        Map<String, Object> role = partnerId != 0 ? st.role(u, partnerId)
                : st.roles(u).isEmpty() ? null : st.roles(u).get(0);
        if (role == null) return fail("该账号没有此角色");
        Map<String, Object> p = st.partner(role.get("partnerId"));
        if (p == null) return fail("公司不存在");
        String token = UUID.randomUUID().toString().replace("-", "");
        u.put("token", token);
        u.put("currentPartnerId", lg(p, "id"));
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", lg(u, "id"));
        e.put("type", in(p, "type"));
        e.put("telephone", str(u, "telephone"));
        e.put("name", str(u, "name"));
        e.put("isPrimary", in(role, "isPrimary"));
        e.put("partnerStatus", in(p, "status"));
        e.put("partnerName", str(p, "name"));
        e.put("partnerId", lg(p, "id"));
        e.put("weChatBinding", str(u, "wxOpenId") == null ? 0 : 1);
        e.put("qqbinding", str(u, "qqOpenId") == null ? 0 : 1);
        e.put("level", in(p, "level"));
        e.put("tokenDto", rec("token", token, "refreshToken", UUID.randomUUID().toString().replace("-", ""),
                "managerId", lg(u, "id")));
        return ok(e);
    }

    private static boolean checkCaptcha(Store st, String tel, String code) {
        return tel != null && code != null && code.equals(st.captchas.get(tel));
    }

    private static Map<String, Object> subAccount(Map<String, Object> u) {
        return rec("id", lg(u, "id"), "name", str(u, "name"), "telephone", str(u, "telephone"),
                "QQBinding", str(u, "qqOpenId") == null ? 0 : 1, "weChatBinding", str(u, "wxOpenId") == null ? 0 : 1);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> account(Map<String, Object> p) {
        Object a = p.get("account");
        if (!(a instanceof Map)) {
            a = new LinkedHashMap<String, Object>();
            p.put("account", a);
        }
        return (Map<String, Object>) a;
    }

    private static void mergeAccount(Map<String, Object> p, JsonElement acc) {
        if (acc == null || !acc.isJsonObject()) return;
        JsonObject o = acc.getAsJsonObject();
        for (String k : new String[]{"wechatAccount", "payAccount", "bankName", "bankAccount"}) {
            if (o.has(k) && !o.get(k).isJsonNull()) account(p).put(k, o.get(k).getAsString());
        }
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> addresses(Map<String, Object> p) {
        Object a = p.get("addresses");
        if (!(a instanceof List)) {
            a = new ArrayList<Map<String, Object>>();
            p.put("addresses", a);
        }
        return (List<Map<String, Object>>) a;
    }

    static Map<String, Object> defaultAddress(Map<String, Object> p) {
        if (p == null) return null;
        List<Map<String, Object>> as = addresses(p);
        for (Map<String, Object> a : as) if (in(a, "status") == 1) return a;
        return as.isEmpty() ? null : as.get(0);
    }

    /** The areas a partner may serve: its own, or all provinces with their cities when it has none. */
    @SuppressWarnings("unchecked")
    static List<Object> partnerAreas(Store st, Map<String, Object> p) {
        List<Object> out = new ArrayList<>();
        if (p != null && p.get("area") instanceof List && !((List<?>) p.get("area")).isEmpty()) {
            out.addAll((List<Object>) p.get("area"));
            return out;
        }
        for (Map<String, Object> a : st.t("areas")) {
            List<Object> cities = new ArrayList<>();
            if (a.get("city") instanceof List) {
                for (Object c : (List<?>) a.get("city")) {
                    Map<String, Object> cm = (Map<String, Object>) c;
                    cities.add(rec("id", lg(cm, "id"), "name", str(cm, "name")));
                }
            }
            out.add(rec("id", lg(a, "id"), "name", str(a, "name"), "city", cities));
        }
        return out;
    }

    /** The client type the client screens pick, kept as the partner's type (PartnerApi.roleType); else the depth in the tree. */
    static String levelName(int type, int level) {
        switch (type) {
            case 1: return "工厂";
            case 3: return "代理商";
            case 4: return "零售商";
        }
        switch (level) {
            case 1: return "一级";
            case 2: return "二级";
            case 3: return "三级";
            default: return "";
        }
    }

    /** MyClientInfoBean / PartnerEntity keys. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> partnerInfo(Store st, Map<String, Object> p) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", lg(p, "id"));
        for (String k : new String[]{"name", "leader", "telephone", "address", "letter", "license"}) e.put(k, str(p, k));
        e.put("quota", in(p, "quota"));
        e.put("putAccounts", str(p, "putAccounts"));
        e.put("putAccountDay", in(p, "putAccountDay"));
        e.put("level", in(p, "level"));
        e.put("levelName", levelName(in(p, "type"), in(p, "level")));
        e.put("type", in(p, "type"));
        List<Object> area = p.get("area") instanceof List ? (List<Object>) p.get("area") : new ArrayList<>();
        List<String> provinces = new ArrayList<>(), cities = new ArrayList<>();
        for (Object a : area) {
            Map<String, Object> am = (Map<String, Object>) a;
            provinces.add(str(am, "name"));
            if (am.get("city") instanceof List) for (Object c : (List<?>) am.get("city")) cities.add(str((Map<String, Object>) c, "name"));
        }
        e.put("province", String.join(",", provinces));
        e.put("city", String.join(",", cities));
        List<Object> addrs = new ArrayList<>();
        for (Map<String, Object> a : addresses(p)) {
            addrs.add(rec("id", lg(a, "id"), "partnerId", lg(p, "id"), "consignee", str(a, "consignee"),
                    "address", str(a, "address"), "telephone", str(a, "telephone"), "status", in(a, "status")));
        }
        e.put("addressDtoList", addrs);
        e.put("area", area);
        return e;
    }

    /** The amount to pay for an order number (purchase, investment or business order). */
    static double orderAmount(Store st, String num) {
        Map<String, Object> o = st.first("orders", x -> num.equals(str(x, "num")));
        if (o != null) return Store.dbl(o, "money") > 0 ? Store.dbl(o, "money") : Store.dbl(o, "totalPrices");
        Map<String, Object> iv = st.first("invests", x -> num.equals(str(x, "num")));
        if (iv != null) return Store.dbl(iv, "totalPrices");
        Map<String, Object> b = st.first("businessOrders", x -> num.equals(str(x, "num")));
        if (b != null) return Store.dbl(b, "cash");
        return 0;
    }
}
