// Stand-in for the app's backend server, which can't be had: clients (partners) with their
// drafts, areas, rates, periods and quotas; products (sell configs); models, brands, hardware
// platforms, scheme providers and manufacturers.
package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.okMsg;
import static backend.Store.dbl;
import static backend.Store.in;
import static backend.Store.lg;
import static backend.Store.now;
import static backend.Store.num;
import static backend.Store.rec;
import static backend.Store.str;

class PartnerApi {
    static final String[] TYPE_NAMES = {"", "生产商", "经销商", "商户", "业务员"};

    static void register(BackendServer srv) {
        Store st = srv.store;

        // ---- clients ------------------------------------------------------------------------
        srv.route("/business/partner/data", r -> {
            long parent = r.l("partnerId");
            if (r.t("name") == null) return fail("请输入公司名称");
            Map<String, Object> c = st.first("partners", p -> lg(p, "parentId") == parent
                    && in(p, "status") == 2 && r.t("name").equals(str(p, "name")));
            if (c == null) {
                Map<String, Object> parentRec = st.partner(parent);
                c = st.add("partners", rec("name", r.t("name"), "parentId", parent, "status", 2, "type", 3,
                        "level", parentRec == null ? 1 : Math.max(1, in(parentRec, "level") + 1)));
            }
            for (String k : new String[]{"leader", "letter", "telephone"}) if (r.has(k)) c.put(k, r.t(k));
            return ok(rec("id", lg(c, "id")));
        });

        srv.route("/business/partner/addCustomer", r -> {
            Map<String, Object> c = st.partner(r.s("clientId"));
            if (c == null) return fail("客户不存在");
            c.put("parentId", r.has("partnerId") ? r.l("partnerId") : lg(c, "parentId"));
            Object res = saveClient(st, r, c);
            return res != null ? res : ok(rec("id", lg(c, "id")));
        });

        srv.route("/business/partner/editDraft", r -> {
            Map<String, Object> c = st.partner(r.has("clientId") ? r.s("clientId") : r.s("partnerId"));
            if (c == null) return fail("客户不存在");
            for (String k : new String[]{"name", "leader", "letter"}) if (r.has(k)) c.put(k, r.t(k));
            Object res = saveClient(st, r, c);
            return res != null ? res : ok(rec("id", lg(c, "id")));
        });

        srv.route("/business/partner/professionalWork/edit", r -> {
            Map<String, Object> c = st.partner(r.s("clientId"));
            if (c == null) return fail("客户不存在");
            if (r.has("telephone")) c.put("telephone", r.t("telephone"));
            c.put("type", roleType(r.i("level", 0), in(c, "type")));
            setArea(c, r.jsonOf("area"));
            if (r.has("putAccounts")) c.put("putAccounts", r.t("putAccounts"));
            if (r.has("putAccountDay")) c.put("putAccountDay", r.i("putAccountDay"));
            if (r.has("quota")) c.put("quota", r.i("quota"));
            c.put("updateTime", now());
            return okMsg("保存成功");
        });

        srv.route("/business/partner/account/edit", r -> {
            Map<String, Object> c = st.partner(r.s("clientId"));
            if (c == null) return fail("客户不存在");
            String oldTel = str(c, "telephone");
            for (String k : new String[]{"name", "leader", "letter", "telephone"}) if (r.has(k)) c.put(k, r.t(k));
            Map<String, Object> u = st.userByTel(oldTel);
            if (u != null && r.has("telephone") && st.role(u, lg(c, "id")) != null) u.put("telephone", r.t("telephone"));
            c.put("updateTime", now());
            return okMsg("保存成功");
        });

        srv.route("/business/partner/draft", r -> {
            Map<String, Object> c = st.partner(r.s("partnerId"));
            if (c == null) return fail("客户不存在");
            int type = in(c, "type");
            return ok(rec("id", lg(c, "id"), "name", str(c, "name"), "type", type,
                    "typeName", type > 0 && type < TYPE_NAMES.length ? TYPE_NAMES[type] : "",
                    "leader", str(c, "leader"), "telephone", str(c, "telephone"), "address", str(c, "address"),
                    "quota", in(c, "quota"), "license", str(c, "license"), "icon", str(c, "icon"),
                    "status", in(c, "status"), "putAccounts", str(c, "putAccounts"), "createTime", str(c, "createTime"),
                    "updateTime", str(c, "updateTime"), "putAccountDay", in(c, "putAccountDay"), "letter", str(c, "letter"),
                    "parentId", lg(c, "parentId"), "isDel", in(c, "isDel"), "level", in(c, "level"),
                    "useable", in(c, "status") == 5, "area", c.get("area") == null ? new ArrayList<>() : c.get("area")));
        });

        srv.route("/business/partner/myCustomer", r -> {
            long node = r.l("clientId") != 0 ? r.l("clientId") : r.l("partnerId");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.clientsOf(node)) out.add(customer(c));
            return ok(out);
        });

        srv.route("/business/partner/audit", r -> {
            Map<String, Object> c = st.partner(r.s("partnerId"));
            if (c == null) return fail("客户不存在");
            if (in(c, "status") != 1) return fail("该客户不在审核中");
            if (r.has("name")) c.put("leader", r.t("name"));
            if (r.has("wechatAccount")) UserApi.account(c).put("wechatAccount", r.t("wechatAccount"));
            c.put("status", 5);
            c.put("auditedBy", r.s("messageId"));
            c.put("updateTime", now());
            return okMsg("审核成功");
        });

        // ---- products (sell configs) --------------------------------------------------------------
        srv.route("/business/sellconfig/list", r -> {
            long pid = r.has("clientId") ? r.l("clientId") : r.l("partnerId");
            String q = r.t("modelName");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.find("sellConfigs", c -> lg(c, "partnerId") == pid)) {
                Map<String, Object> m = st.model(c.get("modelId"));
                String name = m == null ? str(c, "modelName") : str(m, "name");
                if (q != null && (name == null || !name.contains(q))) continue;
                out.add(rec("id", lg(c, "id"), "modelId", lg(c, "modelId"), "name", name,
                        "salesPrice", num(dbl(c, "salesPrice")), "status", in(c, "status"),
                        "toCost", num(toCost(st, c)), "photo", m == null ? null : firstPhoto(str(m, "photo"))));
            }
            return ok(r.page(out));
        });

        srv.route("/business/sellconfig/serviceData", r -> {
            Map<String, Object> c = st.byId("sellConfigs", r.s("id"));
            if (c == null) return fail("产品不存在");
            Map<String, Object> e = rec("id", lg(c, "id"), "costPrice", num(dbl(c, "costPrice")),
                    "salesPrice", num(dbl(c, "salesPrice")), "RetailPrice", num(dbl(c, "retailPrice")),
                    "toCost", num(toCost(st, c)), "putAccounts", str(c, "putAccounts"), "putAccountsDay", in(c, "putAccountsDay"),
                    "onCredit", str(c, "onCredit"), "onCreditDay", in(c, "onCreditDay"));
            for (String k : new String[]{"investmentOne", "investmentTwo", "investmentThree", "profitMarginOne", "profitMarginTwo", "profitMarginThree"}) {
                e.put(k, num(dbl(c, k)));
            }
            return ok(e);
        });

        srv.route("/business/sellconfig/compute", r -> {
            double price = r.d("salesPrice", 0), cost = r.d("toCost", 0);
            double lend = r.d("putAccounts", 0), credit = r.d("onCredit", 0);
            int lendDays = r.i("putAccountsDay", 0), creditDays = r.i("onCreditDay", 0);
            double profit = price - cost;
            // Money tied up per unit: what is paid to the supplier now, less what the buyer pays now.
            double invested = Math.max(0, cost * (1 - credit / 100) - price * (1 - lend / 100));
            if (invested == 0) invested = cost * (1 - credit / 100);
            int days = Math.max(0, lendDays - creditDays);
            double yearly = days > 0 ? profit * 365.0 / days : profit;
            return ok(rec("profit", (long) Math.round(profit),
                    "profitMargin", price == 0 ? "0.00%" : String.format("%.2f%%", profit * 100 / price),
                    "dollarsInvested", num(invested), "occupationDays", days,
                    "capitalProfit", (long) Math.round(yearly),
                    "returnOnCapital", invested == 0 ? "0.00%" : String.format("%.2f%%", profit * 100 / invested)));
        });

        srv.route("/business/sellconfig/edit", r -> {
            Map<String, Object> c = st.byId("sellConfigs", r.s("id"));
            if (c == null) return fail("产品不存在");
            if (r.has("salesPrice")) c.put("salesPrice", num(r.d("salesPrice", 0)));
            if (r.has("putAccounts")) c.put("putAccounts", r.t("putAccounts"));
            if (r.has("putAccountsDay")) c.put("putAccountsDay", r.i("putAccountsDay"));
            c.put("updateTime", now());
            return okMsg("保存成功");
        });

        srv.route("/business/sellconfig/editPrice", r -> {
            Map<String, Object> c = st.byId("sellConfigs", r.s("id"));
            if (c == null) return fail("产品不存在");
            for (String k : new String[]{"costPrice", "retailPrice", "salesPrice", "investmentOne", "investmentTwo", "investmentThree",
                    "profitMarginOne", "profitMarginTwo", "profitMarginThree"}) {
                if (r.has(k)) c.put(k, num(r.d(k, 0)));
            }
            if (r.has("putAccounts")) c.put("putAccounts", r.t("putAccounts"));
            if (r.has("putAccountsDay")) c.put("putAccountsDay", r.i("putAccountsDay"));
            c.put("updateTime", now());
            return okMsg("保存成功");
        });

        srv.route("/business/sellconfig/activateOrPause", r -> {
            Map<String, Object> c = st.byId("sellConfigs", r.s("id"));
            if (c == null) return fail("产品不存在");
            c.put("status", r.i("status", 0));
            c.put("updateTime", now());
            return okMsg("操作成功");
        });

        // ---- models ---------------------------------------------------------------------------
        srv.route("/business/model/add", r -> saveModel(st, r, false));
        srv.route("/business/model/update", r -> saveModel(st, r, true));

        srv.route("/business/model/delete", r -> {
            Map<String, Object> m = st.model(r.has("id") ? r.s("id") : r.s("modelId"));
            if (m == null) return fail("型号不存在");
            m.put("isDel", 1);
            return okMsg("删除成功");
        });

        srv.route("/business/model/showMessage", r -> {
            Map<String, Object> m = st.model(r.has("modelId") ? r.s("modelId") : r.s("id"));
            if (m == null) return fail("型号不存在");
            return ok(modelDetails(st, m));
        });

        srv.route("/business/model/listMessage", r -> {
            String q = r.t("name") != null ? r.t("name") : r.t("modelName");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : visible(st, "models", r)) {
                if (q != null && !String.valueOf(str(m, "name")).contains(q)) continue;
                Map<String, Object> hp = st.byId("platforms", m.get("hardwarePlatform"));
                Map<String, Object> sp = hp == null ? null : st.byId("providers", hp.get("schemeProvider"));
                out.add(rec("id", lg(m, "id"), "name", str(m, "name"), "photo", str(m, "photo"), "brand", str(m, "brand"),
                        "type", str(m, "type"), "barCode", str(m, "barCode"),
                        "hardwarePatform", hp == null ? null : str(hp, "name"), "schemeProvider", sp == null ? null : str(sp, "name")));
            }
            return ok(r.page(out));
        });

        // ---- brands, hardware platforms, scheme providers, manufacturers -------------------------
        srv.route("/business/brand/add", r -> addNamed(st, "brands", r, "品牌"));
        srv.route("/business/brand/list", r -> ok(idNames(st, "brands", r)));

        srv.route("/business/hardwarePlatform/add", r -> {
            if (r.t("name") == null) return fail("请输入平台名称");
            if (st.first("platforms", x -> r.t("name").equals(str(x, "name"))) != null) return fail("此条信息已存在，请勿重复录入");
            st.add("platforms", rec("partnerId", r.l("partnerId"), "name", r.t("name"), "osVer", r.s("osVer"),
                    "chip", r.s("chip"), "schemeProvider", r.l("schemeProvider"), "manufacturer", r.l("manufacturer")));
            return okMsg("操作成功");
        });
        srv.route("/business/hardwarePlatform/find", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> hp : visible(st, "platforms", r)) {
                Map<String, Object> sp = st.byId("providers", hp.get("schemeProvider"));
                out.add(rec("id", lg(hp, "id"), "name", str(hp, "name"), "schemeProviderId", lg(hp, "schemeProvider"),
                        "schemeProviderName", sp == null ? null : str(sp, "name")));
            }
            return ok(r.page(out));
        });
        srv.route("/business/hardwarePlatform/getSchemeProvider", r -> ok(idNames(st, "providers", r)));
        srv.route("/business/hardwarePlatform/getManufacturer", r -> ok(idNames(st, "manufacturers", r)));
        srv.route("/business/partner/addSchemeProvider", r -> {
            if (r.t("name") == null) return fail("请输入方案商名称");
            if (st.first("providers", x -> r.t("name").equals(str(x, "name"))) != null) return okMsg("此条信息已存在，请勿重复录入");
            st.add("providers", rec("partnerId", r.l("partnerId"), "name", r.t("name"), "leader", r.s("leader"), "telephone", r.s("telephone")));
            return okMsg("操作成功");
        });
    }

    // ---- helpers --------------------------------------------------------------------------

    /** A new model (a copy too: the id sent is the copied one's), or the changes to the model of the id sent. */
    private static Object saveModel(Store st, BackendServer.Req r, boolean update) {
        Map<String, Object> m = update ? st.model(r.s("id")) : rec("partnerId", r.l("partnerId"));
        if (m == null) return fail("型号不存在");
        String name = r.t("name");
        if (!update && name == null) return fail("请输入型号名称");
        if (name != null && st.first("models", x -> x != m && name.equals(str(x, "name"))) != null) return fail("该型号已存在");
        for (String k : new String[]{"photo", "name", "brand", "barCode", "line", "frame", "memory", "ui", "fitCars", "tft", "type", "agreement"}) {
            if (r.s(k) != null) m.put(k, r.s(k));
        }
        String hp = r.t("hardwarePlatform"); // the form sends the platform's name
        // Every screen that shows a model reads its platform without a null check.
        if (!update && hp == null) return fail("请选择硬件平台");
        if (hp != null) {
            Map<String, Object> p = st.first("platforms", x -> hp.equals(str(x, "name")));
            if (p == null && hp.matches("\\d+")) p = st.byId("platforms", hp);
            if (p == null) return fail("硬件平台不存在");
            m.put("hardwarePlatform", lg(p, "id"));
        }
        if (!update) st.add("models", m);
        m.put("updateTime", now());
        return ok(modelDetails(st, m));
    }

    /** Shared by addCustomer and editDraft: rates, areas, status, and the client's login once sent. */
    private static Object saveClient(Store st, BackendServer.Req r, Map<String, Object> c) {
        if (r.has("telephone")) c.put("telephone", r.t("telephone"));
        setArea(c, r.jsonOf("area"));
        if (r.has("putAccounts")) c.put("putAccounts", r.t("putAccounts"));
        if (r.has("putAccountDay")) c.put("putAccountDay", r.i("putAccountDay"));
        if (r.has("quota")) c.put("quota", r.i("quota"));
        c.put("type", roleType(r.i("level", 0), in(c, "type")));
        if (r.has("password")) c.put("password", r.t("password"));
        int status = r.i("status", 0);
        if (status == 0) {
            String tel = str(c, "telephone");
            if (tel == null) return fail("请输入手机号");
            Map<String, Object> u = st.userByTel(tel);
            if (u == null) {
                if (str(c, "password") == null) return fail("请输入密码");
                u = st.add("users", rec("name", str(c, "leader"), "telephone", tel, "password", str(c, "password"),
                        "roles", new ArrayList<>()));
            }
            if (st.role(u, lg(c, "id")) == null) st.roles(u).add(rec("partnerId", lg(c, "id"), "isPrimary", 1));
            c.remove("password");
        }
        c.put("status", status);
        c.put("updateTime", now());
        return null;
    }

    /**
     * The level the client screens pick (工厂 -1, 零售商 0, which the add form leaves out, 代理商 1) is
     * read back by them from the partner's type (1, 4, 3); any other level keeps the type.
     */
    static int roleType(int level, int type) {
        return level == -1 ? 1 : level == 0 ? 4 : level == 1 ? 3 : type;
    }

    static void setArea(Map<String, Object> c, JsonElement area) {
        if (area == null || !area.isJsonArray()) return;
        c.put("area", BackendServer.GSON.fromJson(area, List.class));
    }

    static Map<String, Object> customer(Map<String, Object> c) {
        return rec("id", lg(c, "id"), "name", str(c, "name"), "status", in(c, "status"));
    }

    static double toCost(Store st, Map<String, Object> c) {
        if (dbl(c, "costPrice") > 0) return dbl(c, "costPrice");
        for (Map<String, Object> s : st.suppliersOf(lg(c, "partnerId"))) {
            Map<String, Object> sc = st.sellConfig(lg(s, "id"), lg(c, "modelId"));
            if (sc != null) return dbl(sc, "salesPrice");
        }
        return 0;
    }

    static String firstPhoto(String photo) {
        return photo == null ? null : photo.split(",")[0];
    }

    static Map<String, Object> modelDetails(Store st, Map<String, Object> m) {
        Map<String, Object> e = rec("id", lg(m, "id"));
        for (String k : new String[]{"type", "memory", "line", "tft", "frame", "name", "brand", "ui", "fitCars", "photo", "barCode"}) {
            e.put(k, str(m, k));
        }
        e.put("agreement", m.get("agreement"));
        Map<String, Object> hp = st.byId("platforms", m.get("hardwarePlatform"));
        if (hp != null) {
            Map<String, Object> sp = st.byId("providers", hp.get("schemeProvider"));
            e.put("hardwarePlatform", rec("id", lg(hp, "id"), "manufacturer", lg(hp, "manufacturer"), "name", str(hp, "name"),
                    "osVer", str(hp, "osVer"), "chip", str(hp, "chip"), "schemeProvider", lg(hp, "schemeProvider"),
                    "schemeProviderName", sp == null ? null : str(sp, "name")));
        }
        return e;
    }

    /** Records of a table that belong to the partner sent, or to nobody (shared). */
    private static List<Map<String, Object>> visible(Store st, String table, BackendServer.Req r) {
        long pid = r.l("partnerId");
        return st.find(table, x -> lg(x, "partnerId") == 0 || pid == 0 || lg(x, "partnerId") == pid);
    }

    private static List<Object> idNames(Store st, String table, BackendServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : visible(st, table, r)) out.add(rec("id", lg(x, "id"), "name", str(x, "name")));
        return r.page(out);
    }

    private static Object addNamed(Store st, String table, BackendServer.Req r, String what) {
        if (r.t("name") == null) return fail("请输入" + what + "名称");
        if (st.first(table, x -> r.t("name").equals(str(x, "name"))) != null) return fail("此条信息已存在，请勿重复录入");
        Map<String, Object> x = st.add(table, rec("partnerId", r.l("partnerId"), "name", r.t("name")));
        return ok(rec("id", lg(x, "id"), "name", str(x, "name")));
    }
}
