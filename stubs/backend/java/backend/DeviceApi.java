// Stand-in for the app's backend server, which can't be had: devices (positions, lock state,
// product lookup), the accounting figures (check data, sales analysis, investment analysis),
// investment orders and business orders.
package backend;

import com.google.gson.JsonElement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.okMsg;
import static backend.Store.dbl;
import static backend.Store.in;
import static backend.Store.inDates;
import static backend.Store.lg;
import static backend.Store.now;
import static backend.Store.num;
import static backend.Store.rec;
import static backend.Store.same;
import static backend.Store.str;

/**
 * Device record: serialNumber, imie, boxCode, modelId, ownerId, holders (every partner that held
 * it), orderNum, outState, createTime (production), shipTime, activeTime, isActive, isPayment,
 * latitude, longitude, locked (1 = locked). deviceposition/openOrLock: status 0 locks, 1 unlocks;
 * openOrLock/page: status 0 lists the unlocked devices (to lock), 1 the locked ones (to unlock).
 */
class DeviceApi {
    static void register(BackendServer srv) {
        Store st = srv.store;

        // ---- devices ----------------------------------------------------------------------------
        srv.route("/business/deviceposition/client", r -> ok(clients(st, r)));
        srv.route("/business/deviceposition/model", r -> ok(configModels(st, r, true)));
        srv.route("/business/deviceposition/num/list", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : OrderApi.side(st, r.l("partnerId"), false)) out.add(rec("id", lg(o, "id"), "num", str(o, "num")));
            return ok(r.page(out));
        });
        srv.route("/business/deviceposition/list", r -> ok(devices(st, r, -1)));
        srv.route("/business/deviceposition/openOrLock/page", r -> ok(r.page(devices(st, r, r.i("status", 0)))));
        srv.route("/business/deviceposition/openOrLock", r -> {
            List<String> ids = r.all("deviceId");
            if (ids.isEmpty()) return fail("请选择设备");
            int status = r.i("status", 0);
            int n = 0;
            for (String id : ids) {
                Map<String, Object> d = st.byId("devices", id);
                if (d == null) continue;
                d.put("locked", status == 0 ? 1 : 0);
                d.put("updateTime", now());
                n++;
            }
            return n == 0 ? fail("设备不存在") : okMsg(status == 0 ? "上锁成功" : "解锁成功");
        });

        srv.route("/business/device/data", r -> {
            String key = r.t("imie");
            Map<String, Object> d = key == null ? null
                    : st.first("devices", x -> key.equals(str(x, "imie")) || key.equals(str(x, "serialNumber")));
            if (d == null) return fail("未找到该设备");
            Map<String, Object> m = st.model(d.get("modelId"));
            return ok(rec("brand", str(m, "brand"), "activeTime", str(d, "activeTime"), "isActive", in(d, "isActive"),
                    "outTime", str(d, "shipTime"), "imie", str(d, "imie"), "photo", m == null ? null : PartnerApi.firstPhoto(str(m, "photo")),
                    "createTime", str(d, "createTime"), "modelName", str(m, "name"), "model", m == null ? null : PartnerApi.modelDetails(st, m)));
        });

        // ---- check data and sales analysis ---------------------------------------------------------
        srv.route("/business/data/client", r -> ok(clients(st, r)));
        srv.route("/business/data/model", r -> ok(configModels(st, r, false)));
        srv.route("/business/accountant/salesAnalysis/client", r -> ok(clients(st, r)));
        srv.route("/business/accountant/salesAnalysis/model", r -> ok(configModels(st, r, false)));

        srv.route("/business/data/salesAnalysis/multiconditionalQuery", r -> {
            long me = r.l("partnerId");
            String today = now().substring(0, 10);
            double saleroom = 0, receivables = 0, recOverdue = 0, payable = 0, payOverdue = 0, cost = 0;
            for (Map<String, Object> o : filtered(st, r, false)) {
                if (in(o, "soStatus") < 1) continue;
                saleroom += dbl(o, "totalPrices");
                Map<String, Object> cfg = st.sellConfig(me, lg(o, "modelId"));
                cost += in(o, "amount") * (cfg == null ? 0 : PartnerApi.toCost(st, cfg));
                if (in(o, "isPayment") == 0) {
                    receivables += dbl(o, "putMoney");
                    if (due(o).compareTo(today) < 0) recOverdue += dbl(o, "putMoney");
                }
            }
            for (Map<String, Object> o : filtered(st, r, true)) {
                if (in(o, "prStatus") < 2 || in(o, "isPayment") != 0) continue;
                payable += dbl(o, "putMoney");
                if (due(o).compareTo(today) < 0) payOverdue += dbl(o, "putMoney");
            }
            double profit = saleroom - cost;
            return ok(rec("saleroom", num(saleroom), "receivables", num(receivables), "receivablesOverdue", num(recOverdue),
                    "accountPayable", num(payable), "accountPayableOverdue", num(payOverdue), "profit", num(profit),
                    "profitMargin", pct(profit, saleroom)));
        });

        srv.route("/business/accountant/salesAnalysis/multiconditionalQuery", r -> {
            Map<Long, Map<Long, int[]>> byModel = new LinkedHashMap<>();
            for (Map<String, Object> o : filtered(st, r, false)) {
                for (Map<String, Object> d : st.find("devices", d -> String.valueOf(str(o, "num")).equals(str(d, "orderNum")) && in(d, "outState") != 1)) {
                    int[] c = byModel.computeIfAbsent(lg(o, "modelId"), k -> new LinkedHashMap<>())
                            .computeIfAbsent(lg(o, "purchasingId"), k -> new int[2]);
                    c[0]++;
                    if (in(d, "isActive") == 1) c[1]++;
                }
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Long, Map<Long, int[]>> e : byModel.entrySet()) {
                int ship = 0, act = 0;
                List<Object> partners = new ArrayList<>();
                for (Map.Entry<Long, int[]> p : e.getValue().entrySet()) {
                    int[] c = p.getValue();
                    ship += c[0];
                    act += c[1];
                    partners.add(rec("name", st.partnerName(p.getKey()), "shipments", c[0], "active", c[1], "notActive", c[0] - c[1]));
                }
                Map<String, Object> m = st.model(e.getKey());
                out.add(rec("modelName", str(m, "name"), "shipmentsSum", ship, "activeSum", act, "notActiveSum", ship - act, "partners", partners));
            }
            return ok(out);
        });

        // ---- investment orders ---------------------------------------------------------------------
        srv.route("/business/invest/getNum", r -> {
            long me = r.l("partnerId");
            List<Object> models = new ArrayList<>();
            for (Map<String, Object> c : st.find("sellConfigs", c -> lg(c, "partnerId") == me)) {
                models.add(rec("inventory", OrderApi.stock(st, me, lg(c, "modelId")), "modelId", lg(c, "modelId"),
                        "modelName", str(st.model(c.get("modelId")), "name"), "partnerId", me));
            }
            return ok(rec("num", st.newNum("IV"), "models", models));
        });

        srv.route("/business/invest/getPartner", r -> {
            long me = r.l("partnerId");
            long modelId = r.l("modelId");
            Map<String, Object> m = st.model(modelId);
            Map<Long, Object> out = new LinkedHashMap<>();
            List<Map<String, Object>> ps = new ArrayList<>(st.suppliersOf(me));
            for (Map<String, Object> c : st.find("sellConfigs", c -> lg(c, "modelId") == modelId)) ps.add(st.partner(c.get("partnerId")));
            ps.addAll(st.clientsOf(me));
            for (Map<String, Object> p : ps) {
                if (p == null || lg(p, "id") == me || in(p, "status") == 2) continue;
                out.putIfAbsent(lg(p, "id"), rec("level", in(p, "level"), "modelId", modelId, "modelName", str(m, "name"),
                        "partnerId", lg(p, "id"), "partnerName", str(p, "name"), "type", in(p, "type")));
            }
            return ok(new ArrayList<>(out.values()));
        });

        srv.route("/business/invest/add", r -> {
            long me = r.l("partnerId");
            int amount = r.i("amount", 0);
            if (amount <= 0) return fail("请输入数量");
            JsonElement inv = r.jsonOf("investors");
            List<Map<String, Object>> investors = new ArrayList<>();
            double share = 0;
            if (inv != null && inv.isJsonArray()) {
                for (JsonElement e : inv.getAsJsonArray()) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> x = BackendServer.GSON.fromJson(e, LinkedHashMap.class);
                    x.put("isPayment", lg(x, "partnerId") == me ? 1 : 0);
                    share += dbl(x, "investmentProportion");
                    investors.add(x);
                }
            }
            if (share > 100.0001) return fail("投资比例之和不能超过100%");
            double cost = r.d("cost", 0), retail = r.d("retail", 0);
            String num = r.t("num") != null ? r.t("num") : st.newNum("IV");
            if (st.first("invests", x -> num.equals(str(x, "num"))) != null) return fail("订单号已存在");
            Map<String, Object> m = st.model(r.s("modelId"));
            for (Map<String, Object> x : investors) {
                double p = dbl(x, "investmentProportion");
                if (!x.containsKey("investmentAmount") || dbl(x, "investmentAmount") == 0) x.put("investmentAmount", String.valueOf(num(cost * amount * p / 100)));
                if (!x.containsKey("profitSharing") || dbl(x, "profitSharing") == 0) x.put("profitSharing", String.valueOf(num((retail - cost) * amount * dbl(x, "profitShare") / 100)));
                if (x.get("partnerName") == null) x.put("partnerName", st.partnerName(x.get("partnerId")));
            }
            Map<String, Object> iv = st.add("invests", rec("num", num, "partnerId", me, "partnerName", st.partnerName(me),
                    "modelId", r.l("modelId"), "modelName", m != null ? str(m, "name") : r.t("modelName"), "imie", r.t("imie"),
                    "cost", String.valueOf(num(cost)), "retail", String.valueOf(num(retail)), "amount", amount,
                    "profit", String.valueOf(num((retail - cost) * amount)), "totalPrices", r.t("totalPrices"),
                    "status", 0, "investors", investors));
            return ok(rec("num", str(iv, "num")));
        });

        srv.route("/business/invest/list", r -> {
            long me = r.l("partnerId");
            List<Object> out = new ArrayList<>();
            List<Map<String, Object>> ivs = st.find("invests", iv -> involved(iv, me));
            for (int i = ivs.size() - 1; i >= 0; i--) {
                Map<String, Object> iv = ivs.get(i);
                out.add(rec("amount", in(iv, "amount"), "cost", str(iv, "cost"), "create_time", str(iv, "createTime"),
                        "is_payment", paid(iv, me) ? 1 : 0, "model_name", str(iv, "modelName"), "num", str(iv, "num"),
                        "retail", str(iv, "retail"), "status", in(iv, "status")));
            }
            return ok(r.page(out));
        });

        srv.route("/business/invest/orderDetails", r -> {
            String num = r.t("num");
            Map<String, Object> iv = num == null ? null : st.first("invests", x -> num.equals(str(x, "num")));
            if (iv == null) return fail("订单不存在");
            List<Object> out = new ArrayList<>();
            int i = 0;
            for (Map<String, Object> x : investors(iv)) {
                out.add(rec("id", ++i, "amount", in(iv, "amount"), "cost", str(iv, "cost"), "createTime", str(iv, "createTime"),
                        "imie", str(iv, "imie"), "investmentAmount", str(x, "investmentAmount"),
                        "investmentProportion", str(x, "investmentProportion"), "isDel", 0, "isPayment", in(x, "isPayment"),
                        "modelId", lg(iv, "modelId"), "modelName", str(iv, "modelName"), "num", str(iv, "num"),
                        "partnerId", lg(x, "partnerId"), "partnerName", str(x, "partnerName"), "profit", str(iv, "profit"),
                        "profitShare", str(x, "profitShare"), "profitSharing", str(x, "profitSharing"), "retail", str(iv, "retail"),
                        "status", in(iv, "status"), "totalPrices", str(iv, "totalPrices"), "updateTime", str(iv, "updateTime")));
            }
            return ok(out);
        });

        srv.route("/business/invest/clear", r -> {
            long me = r.l("partnerId");
            for (Map<String, Object> iv : st.find("invests", iv -> lg(iv, "partnerId") == me)) iv.put("isDel", 1);
            return okMsg("清空成功");
        });

        srv.route("/business/invest/client", r -> {
            long me = r.l("partnerId");
            Map<Long, Object> out = new LinkedHashMap<>();
            for (Map<String, Object> iv : st.find("invests", iv -> involved(iv, me))) {
                List<Object> ids = new ArrayList<>();
                ids.add(iv.get("partnerId"));
                for (Map<String, Object> x : investors(iv)) ids.add(x.get("partnerId"));
                for (Object id : ids) {
                    Map<String, Object> p = st.partner(id);
                    if (p != null && lg(p, "id") != me) out.putIfAbsent(lg(p, "id"), PartnerApi.customer(p));
                }
            }
            return ok(new ArrayList<>(out.values()));
        });
        srv.route("/business/invest/model", r -> ok(configModels(st, r, false)));
        srv.route("/business/invest/order", r -> {
            long me = r.l("partnerId");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> iv : st.find("invests", iv -> involved(iv, me))) out.add(rec("id", lg(iv, "id"), "num", str(iv, "num")));
            return ok(out);
        });

        srv.route("/business/invest/multiconditionalquery", r -> {
            long me = r.l("partnerId");
            double money = 0, cash = 0, prop = 0, sale = 0, saleOpen = 0, profit = 0, profitPaid = 0;
            int n = 0;
            String first = null;
            for (Map<String, Object> iv : st.find("invests", iv -> involved(iv, me))) {
                if (r.has("purchasingId") && !involved(iv, r.l("purchasingId"))) continue;
                if (r.has("modelId") && !same(r.t("modelId"), iv.get("modelId"))) continue;
                if (r.has("num") && !r.t("num").equals(str(iv, "num"))) continue;
                if (!inDates(str(iv, "createTime"), r.t("shippingStartTime"), r.t("shippingEndTime"))) continue;
                for (Map<String, Object> x : investors(iv)) {
                    if (lg(x, "partnerId") != me) continue;
                    double p = dbl(x, "investmentProportion"), amt = dbl(x, "investmentAmount"), ps = dbl(x, "profitSharing");
                    boolean paid = in(x, "isPayment") == 1;
                    double s = dbl(iv, "retail") * in(iv, "amount") * p / 100;
                    money += amt;
                    prop += p;
                    sale += s;
                    profit += ps;
                    if (paid) {
                        cash += amt;
                        profitPaid += ps;
                    } else {
                        saleOpen += s;
                    }
                    n++;
                    if (first == null || str(iv, "createTime").compareTo(first) < 0) first = str(iv, "createTime");
                }
            }
            double onAccount = money - cash;
            return ok(rec("money", String.valueOf(num(money)), "cashInvestment", String.valueOf(num(cash)), "onAccount", String.valueOf(num(onAccount)),
                    "moneyRate", pct(cash, money), "onAccountRate", pct(onAccount, money),
                    "proportion", n == 0 ? "0.00%" : String.format("%.2f%%", prop / n),
                    "saleMoney", String.valueOf(num(sale)), "saleOnAccount", String.valueOf(num(saleOpen)),
                    "saleMoneyRate", pct(sale - saleOpen, sale), "saleOnAccountRate", pct(saleOpen, sale),
                    "grossProfit", String.valueOf(num(profit)), "rateReturn", pct(profit, money), "days", days(first),
                    "receivedInvestment", (int) Math.round(cash), "notReceivedInvestment", (int) Math.round(onAccount),
                    "receivedProfits", (int) Math.round(profitPaid), "notReceivedProfits", (int) Math.round(profit - profitPaid)));
        });

        // ---- business orders --------------------------------------------------------------------
        srv.route("/business/order/addMessage", r -> {
            long me = r.l("partnerId");
            List<Map<String, Object>> sups = st.suppliersOf(me);
            if (sups.isEmpty()) return fail("没有供应商");
            Map<String, Object> s = sups.get(0);
            Map<String, Object> mine = st.partner(me);
            double rate = dbl(mine, "putAccounts");
            List<Object> models = new ArrayList<>();
            for (Map<String, Object> c : st.find("sellConfigs", c -> lg(c, "partnerId") == lg(s, "id") && in(c, "status") == 0)) {
                Map<String, Object> myCfg = st.sellConfig(me, lg(c, "modelId"));
                double buy = dbl(c, "salesPrice");
                models.add(rec("modelId", lg(c, "modelId"), "modelName", str(st.model(c.get("modelId")), "name"),
                        "inventory", OrderApi.stock(st, lg(s, "id"), lg(c, "modelId")), "buy", num(buy), "cash", num(buy * (1 - rate / 100)),
                        "costPrice", num(myCfg != null && dbl(myCfg, "costPrice") > 0 ? dbl(myCfg, "costPrice") : buy),
                        "retailPrice", num(dbl(myCfg != null ? myCfg : c, "retailPrice")),
                        "sale", num(myCfg != null ? dbl(myCfg, "salesPrice") : dbl(c, "retailPrice"))));
            }
            return ok(rec("supplierId", lg(s, "id"), "supplierName", str(s, "name"), "num", st.newNum("BO"), "model", models));
        });

        srv.route("/business/order/add", r -> {
            long me = r.l("partnerId");
            List<Map<String, Object>> sups = st.suppliersOf(me);
            if (sups.isEmpty()) return fail("没有供应商");
            Map<String, Object> s = sups.get(0), mine = st.partner(me);
            int amount = r.i("amount", 0);
            if (amount <= 0) return fail("请输入数量");
            Map<String, Object> cfg = st.sellConfig(lg(s, "id"), r.l("modelId"));
            if (cfg == null) return fail("供应商没有该型号");
            if (in(cfg, "status") != 0) return fail("该型号已暂停销售");
            double unit = dbl(cfg, "salesPrice"), rate = dbl(mine, "putAccounts");
            double retail = r.d("retailPrice", dbl(cfg, "retailPrice"));
            String num = r.t("num") != null ? r.t("num") : st.newNum("BO");
            List<Object> chain = new ArrayList<>();
            chain.add(rec("level", in(s, "level"), "partnerId", lg(s, "id"), "partnerName", str(s, "name"), "payment", 0,
                    "status", 0, "takeDelivery", 0, "type", in(s, "type")));
            chain.add(rec("level", in(mine, "level"), "partnerId", me, "partnerName", str(mine, "name"), "payment", 0,
                    "status", 1, "takeDelivery", 0, "type", in(mine, "type")));
            Map<String, Object> b = st.add("businessOrders", rec("num", num, "partnerId", me, "partnerName", str(mine, "name"),
                    "purchaserId", me, "purchaserName", str(mine, "name"), "supplierId", lg(s, "id"), "supplier", str(s, "name"),
                    "modelId", r.l("modelId"), "modelName", str(st.model(r.s("modelId")), "name"), "amount", amount,
                    "buy", String.valueOf(num(unit * amount)), "cash", String.valueOf(num(unit * amount * (1 - rate / 100))),
                    "costPrice", r.t("costPrice") != null ? r.t("costPrice") : String.valueOf(num(unit)), "retailPrice", String.valueOf(num(retail)),
                    "sale", r.t("sale") != null ? r.t("sale") : String.valueOf(num(retail)), "recycle", r.t("recycle"),
                    "profit", String.valueOf(num((retail - unit) * amount)), "payment", 0, "isSell", 0, "status", 0, "partner", chain));
            return ok(rec("id", lg(b, "id"), "num", num));
        });

        srv.route("/business/order/list", r -> {
            long me = r.l("partnerId");
            List<Object> out = new ArrayList<>();
            List<Map<String, Object>> bs = st.find("businessOrders", b -> inChain(b, me));
            for (int i = bs.size() - 1; i >= 0; i--) out.add(businessOrder(bs.get(i)));
            return ok(r.page(out));
        });

        srv.route("/business/order/details", r -> {
            Map<String, Object> b = st.byId("businessOrders", r.s("orderId"));
            if (b == null) return fail("订单不存在");
            Map<String, Object> info = businessOrder(b);
            info.remove("partner");
            info.put("updateTime", str(b, "updateTime"));
            info.put("inventory", OrderApi.stock(st, lg(b, "supplierId"), lg(b, "modelId")));
            info.put("supplier", str(b, "supplier"));
            Map<String, Object> o = st.byId("orders", b.get("orderId"));
            int sold = 0;
            if (o != null) {
                Map<String, Object> ref = rec("id", lg(o, "id"), "num", str(o, "num"));
                info.put("purchaseOrderEntity", ref);
                info.put("soEntity", ref);
                for (Map<String, Object> d : st.find("devices", d -> str(o, "num").equals(str(d, "orderNum")))) {
                    if (OrderApi.holders(d).stream().anyMatch(h -> same(h, b.get("purchaserId"))) && !same(d.get("ownerId"), b.get("purchaserId"))) sold++;
                }
            }
            int amount = in(b, "amount");
            double unitSale = dbl(b, "sale"), unitBuy = amount == 0 ? 0 : dbl(b, "buy") / amount;
            return ok(rec("businessOrderEntity", info, "sellQuantity", sold, "didNotSel", amount - sold,
                    "sellingPrice", num(sold * unitSale), "unsoldPrice", num((amount - sold) * unitBuy)));
        });

        srv.route("/business/order/confirm", r -> {
            long me = r.l("partnerId");
            Map<String, Object> b = st.byId("businessOrders", r.s("orderId"));
            if (b == null) return fail("订单不存在");
            boolean all = true, mine = false;
            for (Map<String, Object> e : chain(b)) {
                if (lg(e, "partnerId") == me) {
                    e.put("status", 1);
                    mine = true;
                }
                all &= in(e, "status") == 1;
            }
            if (!mine) return fail("无权确认该订单");
            if (all && in(b, "status") == 0) {
                b.put("status", 2);
                Map<String, Object> buyer = st.partner(b.get("purchaserId"));
                Map<String, Object> addr = UserApi.defaultAddress(buyer);
                Map<String, Object> o = rec("num", str(b, "num"), "pRNum", str(b, "num"), "type", 4,
                        "purchasingId", lg(b, "purchaserId"), "purchasingName", str(b, "purchaserName"),
                        "supplierId", lg(b, "supplierId"), "supplierName", str(b, "supplier"), "modelId", lg(b, "modelId"),
                        "modelName", str(b, "modelName"), "amount", in(b, "amount"),
                        "price", num(in(b, "amount") == 0 ? 0 : dbl(b, "buy") / in(b, "amount")),
                        "putAccounts", str(buyer, "putAccounts") == null ? "0" : str(buyer, "putAccounts"),
                        "putAccountDay", in(buyer, "putAccountDay"), "address", str(addr, "address"), "consignee", str(addr, "consignee"),
                        "telephone", str(addr, "telephone"), "isPayment", 0, "isGenerate", 0, "shipped", 0, "received", 0,
                        "sent", 1, "prStatus", 2, "soStatus", 1);
                OrderApi.reprice(o);
                st.add("orders", o);
                b.put("orderId", lg(o, "id"));
            }
            b.put("updateTime", now());
            return okMsg("确认成功");
        });

        srv.route("/business/order/clear", r -> {
            long me = r.l("partnerId");
            for (Map<String, Object> b : st.find("businessOrders", b -> lg(b, "partnerId") == me)) b.put("isDel", 1);
            return okMsg("清空成功");
        });
    }

    // ---- helpers --------------------------------------------------------------------------

    private static List<Object> clients(Store st, BackendServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : st.clientsOf(r.l("partnerId"))) if (in(c, "status") != 2) out.add(PartnerApi.customer(c));
        return out;
    }

    /** CheckDataModelBean / LocationModelBean keys for the partner's products (id = the model id when byModel). */
    private static List<Object> configModels(Store st, BackendServer.Req r, boolean byModel) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : st.find("sellConfigs", c -> lg(c, "partnerId") == r.l("partnerId"))) {
            out.add(rec("id", byModel ? lg(c, "modelId") : lg(c, "id"), "model_id", lg(c, "modelId"),
                    "model_name", str(st.model(c.get("modelId")), "name"), "next_level", in(c, "nextLevel"),
                    "partner_id", lg(c, "partnerId"), "put_accounts", str(c, "putAccounts"), "put_accounts_day", in(c, "putAccountsDay"),
                    "sales_price", (long) Math.round(dbl(c, "salesPrice")), "status", in(c, "status"),
                    "create_time", str(c, "createTime"), "update_time", str(c, "updateTime")));
        }
        return out;
    }

    /** Devices the partner holds or held, by the filters sent; lock: -1 any, 0 unlocked, 1 locked. */
    private static List<Object> devices(Store st, BackendServer.Req r, int lock) {
        long me = r.l("partnerId");
        String modelName = r.t("modelName"), num = r.t("num"), platform = r.t("hardwarePlatform");
        String payment = r.t("isPayment") != null ? r.t("isPayment") : r.t("isActivate");
        double km = r.d("kilometre", 0), lng = r.d("longitude", Double.NaN), lat = r.d("latitude", Double.NaN);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> d : st.find("devices", d -> true)) {
            if (me != 0 && OrderApi.holders(d).stream().noneMatch(h -> same(h, me)) && !same(d.get("ownerId"), me)) continue;
            if (lock >= 0 && in(d, "locked") != lock) continue;
            if (r.has("purchasingId") && !same(r.t("purchasingId"), d.get("ownerId"))) continue;
            Map<String, Object> m = st.model(d.get("modelId"));
            if (modelName != null && (m == null || !String.valueOf(str(m, "name")).contains(modelName))) continue;
            if (num != null && !String.valueOf(str(d, "orderNum")).contains(num)) continue;
            if (payment != null && !same(payment, in(d, "isPayment"))) continue;
            if (r.has("isActive") && !same(r.t("isActive"), in(d, "isActive"))) continue;
            if (platform != null && (m == null || !(same(platform, m.get("hardwarePlatform"))
                    || platform.equals(str(st.byId("platforms", m.get("hardwarePlatform")), "name"))))) continue;
            if ((r.has("shippingStartTime") || r.has("shippingEndTime"))
                    && (str(d, "shipTime") == null || !inDates(str(d, "shipTime"), r.t("shippingStartTime"), r.t("shippingEndTime")))) continue;
            if (!inDates(str(d, "createTime"), r.t("productionStartTime"), r.t("productionEndTime"))) continue;
            if ((r.has("activeStartTime") || r.has("activeEndTime"))
                    && (str(d, "activeTime") == null || !inDates(str(d, "activeTime"), r.t("activeStartTime"), r.t("activeEndTime")))) continue;
            if (km > 0 && !Double.isNaN(lng) && !Double.isNaN(lat)) {
                if (str(d, "latitude") == null || distanceKm(lat, lng, dbl(d, "latitude"), dbl(d, "longitude")) > km) continue;
            }
            out.add(rec("id", String.valueOf(lg(d, "id")), "deviceId", lg(d, "id"), "brand", str(m, "brand"), "imie", str(d, "imie"),
                    "createTime", str(d, "createTime"), "updateTime", str(d, "updateTime"), "isDel", String.valueOf(in(d, "isDel")),
                    "latitude", str(d, "latitude"), "longitude", str(d, "longitude"), "modelName", str(m, "name"),
                    "partnerName", st.partnerName(d.get("ownerId")), "serialNumber", str(d, "serialNumber")));
        }
        return out;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The partner's sales (or purchases) filtered by customer, model and shipping dates. */
    private static List<Map<String, Object>> filtered(Store st, BackendServer.Req r, boolean purchase) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : OrderApi.side(st, r.l("partnerId"), purchase)) {
            // purchasingId 0 is the app's "no client picked" (SalesAnalysisActivity's clean resets it to 0).
            if (!purchase && r.has("purchasingId") && !"0".equals(r.t("purchasingId")) && !same(r.t("purchasingId"), o.get("purchasingId"))) continue;
            if (r.has("modelId") && !same(r.t("modelId"), o.get("modelId"))) continue;
            if (!inDates(str(o, "createTime"), r.t("shippingStartTime"), r.t("shippingEndTime"))) continue;
            out.add(o);
        }
        return out;
    }

    /** The day an order's amount on account falls due. */
    private static String due(Map<String, Object> o) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            long t = f.parse(str(o, "createTime").substring(0, 10)).getTime() + in(o, "putAccountDay") * 86400000L;
            return f.format(new java.util.Date(t));
        } catch (ParseException | RuntimeException e) {
            return "9999-12-31";
        }
    }

    private static int days(String since) {
        if (since == null) return 0;
        try {
            long t = new SimpleDateFormat("yyyy-MM-dd").parse(since.substring(0, 10)).getTime();
            return (int) Math.max(0, (System.currentTimeMillis() - t) / 86400000L);
        } catch (ParseException e) {
            return 0;
        }
    }

    static String pct(double part, double whole) {
        return whole == 0 ? "0.00%" : String.format("%.2f%%", part * 100 / whole);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> investors(Map<String, Object> iv) {
        return iv.get("investors") instanceof List ? (List<Map<String, Object>>) iv.get("investors") : new ArrayList<>();
    }

    private static boolean involved(Map<String, Object> iv, long me) {
        return lg(iv, "partnerId") == me || investors(iv).stream().anyMatch(x -> lg(x, "partnerId") == me);
    }

    private static boolean paid(Map<String, Object> iv, long me) {
        for (Map<String, Object> x : investors(iv)) if (lg(x, "partnerId") == me) return in(x, "isPayment") == 1;
        return investors(iv).stream().allMatch(x -> in(x, "isPayment") == 1);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> chain(Map<String, Object> b) {
        return b.get("partner") instanceof List ? (List<Map<String, Object>>) b.get("partner") : new ArrayList<>();
    }

    private static boolean inChain(Map<String, Object> b, long me) {
        return lg(b, "partnerId") == me || chain(b).stream().anyMatch(e -> lg(e, "partnerId") == me);
    }

    private static Map<String, Object> businessOrder(Map<String, Object> b) {
        Map<String, Object> e = rec("id", lg(b, "id"), "num", str(b, "num"), "partnerId", lg(b, "partnerId"), "partnerName", str(b, "partnerName"),
                "createTime", str(b, "createTime"), "pdateTime", str(b, "updateTime"), "purchaserId", lg(b, "purchaserId"),
                "purchaserName", str(b, "purchaserName"), "amount", in(b, "amount"), "retailPrice", str(b, "retailPrice"),
                "costPrice", str(b, "costPrice"), "buy", str(b, "buy"), "profit", str(b, "profit"), "payment", in(b, "payment"),
                "isSell", in(b, "isSell"), "cash", str(b, "cash"), "sale", str(b, "sale"), "recycle", str(b, "recycle"),
                "isDel", in(b, "isDel"), "modelId", lg(b, "modelId"), "modelName", str(b, "modelName"), "status", in(b, "status"));
        e.put("partner", chain(b));
        return e;
    }
}
