// Stand-in for the app's backend server, which can't be had: purchase and sales orders (one
// record seen from the buyer and from the seller), amounts, order numbers, shipments, scanning
// devices out and in, and the pending-matter counts.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
 * Order record: num, type (1 normal, 2 super order, 3 investment, 4 business), purchasingId/Name
 * (buyer), supplierId/Name (seller), modelId/Name, amount, price, totalPrices, putAccounts (%),
 * putAccountDay, putMoney (on account), money (paid now), address, consignee, telephone, sent
 * (1 once the seller sees it), prStatus (buyer's view, SellerOrderStatus: 0 internal confirm, 1 wait
 * for seller, 2 to ship, 3 confirm address, 4 to receive, 5 part received, 6 received, -1 rejected),
 * soStatus (seller's view, ShipmentStatus: 0 to audit, 1 to ship, 2 shipping, 3 shipped, 4 address
 * to confirm, 5 at the buyer, 6 received, -1 rejected), isPayment, shipped, received.
 * Device outState: 0 in stock, 1 bound to an order (scanned out), 2 shipped, not yet received.
 */
class OrderApi {
    static void register(BackendServer srv) {
        Store st = srv.store;

        // ---- numbers and amounts ------------------------------------------------------------
        srv.route("/business/purchaseorder/generateOrderNumber", r -> {
            long me = r.l("partnerId");
            Map<String, Object> mine = st.partner(me);
            Map<String, Object> addr = UserApi.defaultAddress(mine);
            List<Object> partners = new ArrayList<>();
            for (Map<String, Object> s : st.suppliersOf(me)) {
                List<Object> configs = new ArrayList<>();
                for (Map<String, Object> c : st.find("sellConfigs", c -> lg(c, "partnerId") == lg(s, "id") && in(c, "status") == 0)) {
                    configs.add(sellModel(st, c));
                }
                partners.add(rec("id", lg(s, "id"), "name", str(s, "name"),
                        "putAccounts", str(mine, "putAccounts") == null ? "0" : str(mine, "putAccounts"), "sellConfig", configs));
            }
            return ok(rec("num", st.newNum("PR"), "address", str(addr, "address"), "consignee", str(addr, "consignee"),
                    "telephone", str(addr, "telephone"), "partner", partners));
        });

        srv.route("/business/so/generateOrderNumber", r -> ok(st.newNum("SO")));

        BackendServer.Handler calc = r -> {
            double[] a = amounts(r.d("salesPrice", 0), r.d("amount", 0), r.d("putAccounts", 0));
            return ok(rec("totalMoney", num(a[0]), "putMoney", num(a[1]), "cash", num(a[2])));
        };
        srv.route("/business/purchaseorder/calculationAmount", calc);
        srv.route("/business/so/calculationAmount", calc);

        // ---- purchase orders (the buyer's side) -------------------------------------------------
        srv.route("/business/purchaseorder/add", r -> {
            Map<String, Object> supplier = st.partner(r.s("supplierId"));
            if (supplier == null) return fail("请选择供应商");
            Map<String, Object> cfg = st.sellConfig(lg(supplier, "id"), r.l("modelId"));
            if (cfg != null && in(cfg, "status") != 0) return fail("该型号已暂停销售");
            Map<String, Object> o = newOrder(st, r, r.l("partnerId"), lg(supplier, "id"), 1);
            if (o == null) return fail("请输入正确的数量");
            o.put("prStatus", 0);
            o.put("sent", 0);
            st.add("orders", o);
            return ok(purchaseDetail(st, o));
        });

        srv.route("/business/purchaseorder/internalAudit", r -> {
            Map<String, Object> o = order(st, r);
            if (o == null) return fail("订单不存在");
            if (in(o, "prStatus") != 0) return fail("订单状态已改变");
            o.put("prStatus", 1);
            o.put("sent", 1);
            o.put("soStatus", 0);
            o.put("updateTime", now());
            return okMsg("确认成功");
        });

        srv.route("/business/purchaseorder/delete", r -> {
            Map<String, Object> o = order(st, r);
            if (o == null) return fail("订单不存在");
            if (in(o, "prStatus") > 1) return fail("订单已在处理中，不能删除");
            o.put("isDel", 1);
            return okMsg("删除成功");
        });

        srv.route("/business/purchaseorder/edit", r -> {
            Map<String, Object> o = order(st, r);
            if (o == null) return fail("订单不存在");
            if (in(o, "prStatus") > 1 || in(o, "soStatus") > 0) return fail("订单已在处理中，不能修改");
            if (r.has("address")) o.put("address", r.t("address"));
            if (r.has("consignee")) o.put("consignee", r.t("consignee"));
            if (r.has("telephone")) o.put("telephone", r.t("telephone"));
            if (r.has("amount")) o.put("amount", r.i("amount"));
            if (r.has("price")) o.put("price", num(r.d("price", 0)));
            if (r.has("putAccounts")) o.put("putAccounts", r.t("putAccounts"));
            if (r.has("putAccountDay")) o.put("putAccountDay", r.i("putAccountDay"));
            if (in(o, "amount") <= 0) return fail("请输入正确的数量");
            reprice(o);
            o.put("updateTime", now());
            return ok(purchaseDetail(st, o));
        });

        srv.route("/business/purchaseorder/details", r -> {
            Map<String, Object> o = order(st, r);
            return o == null ? fail("订单不存在") : ok(purchaseDetail(st, o));
        });

        srv.route("/business/purchaseorder/list", r -> ok(r.page(orderList(st, r, true))));
        srv.route("/business/so/list", r -> ok(r.page(orderList(st, r, false))));

        srv.route("/business/purchaseorder/num/list", r -> ok(r.page(numList(st, r, true))));
        srv.route("/business/so/num/list", r -> ok(r.page(numList(st, r, false))));

        srv.route("/business/purchaseorder/model/list", r -> ok(r.page(modelList(st, r, true))));
        srv.route("/business/so/model/list", r -> ok(r.page(modelList(st, r, false))));

        srv.route("/business/purchaseorder/suppler/list", r -> {
            Map<Long, Object> out = new LinkedHashMap<>();
            for (Map<String, Object> o : side(st, r.l("partnerId"), true)) {
                out.putIfAbsent(lg(o, "supplierId"), rec("purchasing_id", lg(o, "supplierId"), "purchasing_name", str(o, "supplierName")));
            }
            return ok(r.page(new ArrayList<>(out.values())));
        });
        srv.route("/business/so/suppler/list", r -> {
            Map<Long, Object> out = new LinkedHashMap<>();
            for (Map<String, Object> o : side(st, r.l("partnerId"), false)) {
                out.putIfAbsent(lg(o, "purchasingId"), rec("purchasing_id", lg(o, "purchasingId"), "purchasing_name", str(o, "purchasingName")));
            }
            return ok(r.page(new ArrayList<>(out.values())));
        });

        // From a purchase order: what I can sell of it on to each of my clients.
        srv.route("/business/purchaseorder/so", r -> {
            long me = r.l("partnerId");
            Map<String, Object> o = order(st, r);
            if (o == null) return fail("订单不存在");
            Map<String, Object> cfg = st.sellConfig(me, lg(o, "modelId"));
            double price = cfg == null ? dbl(o, "price") : dbl(cfg, "salesPrice");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.clientsOf(me)) {
                if (in(c, "status") == 2) continue;
                double clientRate = dbl(c, "putAccounts");
                double[] a = amounts(price, in(o, "amount"), clientRate);
                Map<String, Object> addr = UserApi.defaultAddress(c);
                out.add(rec("id", lg(c, "id"), "name", str(c, "name"), "modelId", lg(o, "modelId"), "modelName", str(o, "modelName"),
                        "amount", in(o, "amount"), "salesPrice", num(price), "totalMoney", num(a[0]), "putMoney", num(a[1]),
                        "cash", num(a[2]), "PartnerPutAccounts", str(c, "putAccounts") == null ? "0" : str(c, "putAccounts"),
                        "putAccounts", num(cfg == null ? 0 : dbl(cfg, "putAccounts")), "putAccountsDay", cfg == null ? 0 : in(cfg, "putAccountsDay"),
                        "inventory", stock(st, me, lg(o, "modelId")), "superOrder", str(o, "num"), "initiator", lg(o, "purchasingId"),
                        "address", rec("address", str(addr, "address"), "consignee", str(addr, "consignee"), "telephone", str(addr, "telephone"))));
            }
            return ok(out);
        });

        srv.route("/business/purchaseorder/so/add", r -> {
            Map<String, Object> buyer = st.partner(r.s("purchasingId"));
            if (buyer == null) return fail("请选择商家");
            Map<String, Object> o = newOrder(st, r, lg(buyer, "id"), r.l("partnerId"), 2);
            if (o == null) return fail("请输入正确的数量");
            o.put("superOrder", r.s("superOrder"));
            o.put("initiator", r.i("initiator"));
            o.put("prStatus", 1);
            o.put("sent", 1);
            o.put("soStatus", 0);
            st.add("orders", o);
            return ok(salesDetail(st, o));
        });

        srv.route("/business/purchaseorder/shippingInformation", r -> {
            Map<String, Object> o = order(st, r);
            if (o == null) return fail("订单不存在");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> s : st.find("shipments", s -> lg(s, "orderId") == lg(o, "id"))) {
                out.add(rec("id", lg(s, "id"), "address", str(s, "address"), "amount", in(o, "amount"), "consignee", str(s, "consignee"),
                        "create_time", str(s, "createTime"), "model_name", str(o, "modelName"), "purchase_id", lg(o, "id"),
                        "remaining_quantity", in(s, "remainingQuantity"), "shipment_amount", in(s, "shipmentAmount"),
                        "status", in(s, "status") == 0 ? 1 : 2, "supplier_id", lg(o, "supplierId"), "telephone", str(s, "telephone"),
                        "update_time", str(s, "updateTime"), "p_r_num", str(o, "pRNum"), "s_o_num", str(o, "num")));
            }
            return ok(out);
        });

        srv.route("/business/purchaseorder/confirmDeliveryAddress", r -> {
            Map<String, Object> s = st.byId("shipments", r.s("id"));
            if (s == null) return fail("发货单不存在");
            for (String k : new String[]{"address", "consignee", "telephone"}) if (r.has(k)) s.put(k, r.t(k));
            s.put("status", 1);
            s.put("updateTime", now());
            Map<String, Object> o = st.byId("orders", s.get("orderId"));
            if (o != null && in(o, "shipped") >= in(o, "amount")
                    && st.first("shipments", x -> lg(x, "orderId") == lg(o, "id") && in(x, "status") == 0) == null) {
                o.put("prStatus", 4);
                o.put("soStatus", 5);
                o.put("updateTime", now());
            }
            return okMsg("确认成功");
        });

        // Scanning goods in (the buyer receives what was shipped to it).
        // The serials of the box received as number "quantity" (1, 2, ...) of the order.
        srv.route("/business/purchaseorder/query", r -> {
            Map<String, Object> o = orderByNum(st, r.t("num"));
            if (o == null) return fail("订单不存在");
            List<Map<String, Object>> got = st.find("devices", d -> str(o, "num").equals(str(d, "orderNum")) && in(d, "outState") == 0);
            List<String> boxes = new ArrayList<>();
            for (Map<String, Object> d : got) if (!boxes.contains(str(d, "boxCode"))) boxes.add(str(d, "boxCode"));
            int q = r.i("quantity", 0);
            if (q <= 0 || q > boxes.size()) return fail("该箱尚未收货");
            String box = boxes.get(q - 1);
            List<Map<String, Object>> ds = new ArrayList<>();
            for (Map<String, Object> d : got) if (java.util.Objects.equals(box, str(d, "boxCode"))) ds.add(d);
            return ok(serials(ds, box));
        });
        srv.route("/business/purchaseorder/getDeviceByBoxCode", r -> {
            Map<String, Object> o = orderByNum(st, r.t("num"));
            if (o == null) return fail("订单不存在");
            String box = r.t("boxCode");
            List<Map<String, Object>> ds = st.find("devices", d -> inbound(d, o) && box != null && box.equals(str(d, "boxCode")));
            if (ds.isEmpty()) return fail("该箱号下没有待收货的设备");
            return ok(serials(ds, box));
        });
        srv.route("/business/purchaseorder/scanCode", r -> {
            Map<String, Object> o = orderByNum(st, r.t("num"));
            if (o == null) return fail("订单不存在");
            List<Map<String, Object>> ds = pick(st, r, d -> inbound(d, o));
            if (ds == null) return fail("序列号不属于该订单或已收货");
            if (ds.isEmpty()) return fail("请扫描设备");
            long me = lg(o, "purchasingId");
            for (Map<String, Object> d : ds) {
                d.put("ownerId", me);
                d.put("outState", 0);
                holders(d).add(me);
                d.put("receiveTime", now());
                d.put("updateTime", now());
            }
            o.put("received", in(o, "received") + ds.size());
            boolean all = in(o, "received") >= in(o, "amount");
            o.put("prStatus", all ? 6 : 5);
            o.put("soStatus", all ? 6 : 5);
            o.put("updateTime", now());
            return okMsg("收货成功");
        });
        srv.route("/business/purchaseorder/warehousing", r -> {
            Map<String, Object> o = order(st, r);
            return o == null ? fail("订单不存在") : ok(outboundDetail(st, o, lg(o, "purchasingId")));
        });

        // ---- sales orders (the seller's side) ----------------------------------------------------
        srv.route("/business/so/getPartnerAndAddress", r -> {
            long me = r.l("partnerId");
            List<Object> models = new ArrayList<>();
            for (Map<String, Object> c : st.find("sellConfigs", c -> lg(c, "partnerId") == me && in(c, "status") == 0)) {
                models.add(sellModel(st, c));
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.clientsOf(me)) {
                if (in(c, "status") == 2) continue;
                Map<String, Object> a = UserApi.defaultAddress(c);
                Map<String, Object> e = rec("id", lg(c, "id"), "name", str(c, "name"),
                        "partnerPutAccount", str(c, "putAccounts") == null ? "0" : str(c, "putAccounts"), "model", models);
                if (a != null) {
                    e.put("address", rec("id", lg(a, "id"), "address", str(a, "address"), "consignee", str(a, "consignee"),
                            "partnerId", lg(c, "id"), "status", in(a, "status"), "telephone", str(a, "telephone")));
                }
                out.add(e);
            }
            return ok(out);
        });

        srv.route("/business/so/add", r -> {
            Map<String, Object> buyer = st.partner(r.s("purchasingId"));
            if (buyer == null) return fail("请选择商家");
            Map<String, Object> o = newOrder(st, r, lg(buyer, "id"), r.l("partnerId"), 1);
            if (o == null) return fail("请输入正确的数量");
            o.put("prStatus", 1);
            o.put("sent", 1);
            o.put("soStatus", 0);
            st.add("orders", o);
            return ok(salesDetail(st, o));
        });

        srv.route("/business/so/details", r -> {
            Map<String, Object> o = order(st, r);
            return o == null ? fail("订单不存在") : ok(salesDetail(st, o));
        });

        srv.route("/business/so/audit/order", r -> {
            Map<String, Object> o = order(st, r);
            if (o == null) return fail("订单不存在");
            if (in(o, "soStatus") != 0 || in(o, "sent") != 1) return fail("订单状态已改变");
            int s = r.i("status", 1);
            o.put("soStatus", s < 0 ? -1 : 1);
            o.put("prStatus", s < 0 ? -1 : 2);
            o.put("updateTime", now());
            return okMsg(s < 0 ? "已拒绝" : "确认成功");
        });

        srv.route("/business/so/edit/so", r -> {
            Map<String, Object> o = st.byId("orders", r.has("purchaseId") ? r.s("purchaseId") : r.s("id"));
            if (o == null) return fail("订单不存在");
            Map<String, Object> manager = st.byId("users", r.s("managerId"));
            if (manager == null || st.role(manager, lg(o, "supplierId")) == null) return fail("无权修改该订单");
            if (r.has("putAccounts")) o.put("putAccounts", r.t("putAccounts"));
            if (r.has("putAccountsDay")) o.put("putAccountDay", r.i("putAccountsDay"));
            if (r.has("putAccountDay")) o.put("putAccountDay", r.i("putAccountDay"));
            reprice(o);
            o.put("updateTime", now());
            return okMsg("修改成功");
        });

        srv.route("/business/so/manuallyConfirmPayment", r -> {
            Map<String, Object> o = order(st, r);
            if (o == null) return fail("订单不存在");
            o.put("isPayment", 1);
            o.put("payTime", now());
            o.put("updateTime", now());
            return okMsg("确认收款成功");
        });

        srv.route("/business/so/partialShipment", r -> {
            Map<String, Object> o = order(st, r);
            if (o == null) return fail("订单不存在");
            int amount = r.i("amount", 0);
            int left = in(o, "amount") - in(o, "shipped") - bound(st, o).size();
            if (amount <= 0 || amount > left) return fail("出货数量应在1到" + left + "之间");
            o.put("batchAmount", amount);
            o.put("updateTime", now());
            return okMsg("操作成功");
        });

        // A production order (manufacturer): makes the devices, with serial numbers, in one box.
        srv.route("/business/so/add/porder", r -> {
            long me = r.l("partnerId");
            Map<String, Object> m = st.model(r.s("modelId"));
            int n = r.has("Amount") ? r.i("Amount") : r.i("amount");
            if (m == null) return fail("请选择型号");
            if (n <= 0) return fail("请输入正确的数量");
            String base = r.t("serialNumberA") != null ? r.t("serialNumberA") : st.newNum("SN");
            String box = "BOX" + base;
            for (int i = 1; i <= n; i++) {
                String sn = base + String.format("%04d", i);
                if (st.first("devices", d -> sn.equals(str(d, "serialNumber"))) != null) return fail("序列号已存在: " + sn);
            }
            Map<String, Object> po = st.add("productions", rec("partnerId", me, "modelId", lg(m, "id"), "modelName", str(m, "name"),
                    "amount", n, "serialNumberA", base, "telephone", r.s("telephone")));
            for (int i = 1; i <= n; i++) {
                List<Object> holders = new ArrayList<>();
                holders.add(me);
                st.add("devices", rec("serialNumber", base + String.format("%04d", i), "imie", "86" + base.replaceAll("\\D", "") + String.format("%04d", i),
                        "boxCode", box, "modelId", lg(m, "id"), "ownerId", me, "holders", holders, "outState", 0,
                        "isActive", 0, "locked", 0, "productionId", lg(po, "id")));
            }
            return okMsg("生产单已生成");
        });

        // Scanning goods out (the seller binds devices of its stock to the order).
        srv.route("/business/so/showMessage", r -> {
            Map<String, Object> o = order(st, r);
            return o == null ? fail("订单不存在") : ok(outboundDetail(st, o, lg(o, "supplierId")));
        });
        // "quantity" is the box number (第N箱) typed on the scan screen, at most the countBox of
        // so/showMessage: the screen lists that box's serials as already scanned out.
        srv.route("/business/so/query", r -> {
            Map<String, Object> o = orderByNum(st, r.t("num"));
            if (o == null) return fail("订单不存在");
            int q = r.i("quantity", 0);
            List<Map<String, Object>> scanned = bound(st, o);
            List<String> boxes = new ArrayList<>();
            for (Map<String, Object> d : scanned) if (!boxes.contains(str(d, "boxCode"))) boxes.add(str(d, "boxCode"));
            if (q <= 0 || q > boxes.size()) return fail("没有第" + q + "箱的扫码记录");
            String box = boxes.get(q - 1);
            List<Map<String, Object>> ds = new ArrayList<>();
            for (Map<String, Object> d : scanned) if (java.util.Objects.equals(box, str(d, "boxCode"))) ds.add(d);
            return ok(serials(ds, box));
        });
        srv.route("/business/so/getDeviceByBoxCode", r -> {
            Map<String, Object> o = orderByNum(st, r.t("num"));
            if (o == null) return fail("订单不存在");
            String box = r.t("boxCode");
            List<Map<String, Object>> ds = st.find("devices", d -> inStock(d, o) && box != null && box.equals(str(d, "boxCode")));
            if (ds.isEmpty()) return fail("该箱号下没有可出库的设备");
            return ok(serials(ds, box));
        });
        srv.route("/business/so/outboundScan", r -> {
            Map<String, Object> o = orderByNum(st, r.t("num"));
            if (o == null) return fail("订单不存在");
            for (String sn : r.all("serialNumber")) {
                Map<String, Object> d = st.first("devices", x -> sn.equals(str(x, "serialNumber")));
                if (d != null && in(d, "outState") != 0) return fail("序列号已绑定: " + sn);
            }
            List<Map<String, Object>> ds = pick(st, r, d -> inStock(d, o));
            if (ds == null) return fail("序列号不在库存中或型号不符");
            if (ds.isEmpty()) return fail("请扫描设备");
            int left = in(o, "amount") - in(o, "shipped") - bound(st, o).size();
            if (ds.size() > left) return fail("超出订单数量，还可出库" + left + "台");
            for (Map<String, Object> d : ds) {
                d.put("outState", 1);
                d.put("orderNum", str(o, "num"));
                d.put("updateTime", now());
            }
            if (in(o, "soStatus") < 2) o.put("soStatus", 2);
            o.put("updateTime", now());
            return okMsg("绑定成功");
        });
        // The app's only caller is 不保存退出 ("不保存退出你的订单的扫码将清零"): the devices scanned
        // out for the order and not shipped go back to stock.
        srv.route("/business/so/selectionState", r -> {
            Map<String, Object> o = orderByNum(st, r.t("num"));
            if (o == null) return fail("订单不存在");
            for (Map<String, Object> d : bound(st, o)) {
                d.put("outState", 0);
                d.remove("orderNum");
                d.put("updateTime", now());
            }
            if (in(o, "soStatus") == 2 && in(o, "shipped") == 0) o.put("soStatus", 1);
            o.put("updateTime", now());
            return okMsg("操作成功");
        });

        srv.route("/business/so/deliveryDetails", r -> {
            Map<String, Object> o = order(st, r);
            if (o == null) return fail("订单不存在");
            int b = bound(st, o).size();
            return ok(rec("id", lg(o, "id"), "p_r_num", str(o, "pRNum"), "num", str(o, "num"), "model_id", lg(o, "modelId"),
                    "model_name", str(o, "modelName"), "address", str(o, "address"), "partner_id", lg(o, "purchasingId"),
                    "purchasingName", str(o, "purchasingName"), "consignee", str(o, "consignee"), "telephone", str(o, "telephone"),
                    "amount", in(o, "amount"), "remainingQuantity", in(o, "amount") - in(o, "shipped") - b, "shipmentAmount", b));
        });

        srv.route("/business/so/sendShipment", r -> {
            Map<String, Object> o = orderByNum(st, r.t("num"));
            if (o == null) return fail("订单不存在");
            List<Map<String, Object>> ds = bound(st, o);
            if (ds.isEmpty()) return fail("没有已扫码出库的设备");
            Map<String, Object> s = st.add("shipments", rec("orderId", lg(o, "id"), "num", str(o, "num"),
                    "address", r.t("address") != null ? r.t("address") : str(o, "address"),
                    "consignee", r.t("consignee") != null ? r.t("consignee") : str(o, "consignee"),
                    "telephone", r.t("telephone") != null ? r.t("telephone") : str(o, "telephone"),
                    "shipmentAmount", ds.size(), "remainingQuantity", in(o, "amount") - in(o, "shipped") - ds.size(), "status", 0));
            for (Map<String, Object> d : ds) {
                d.put("outState", 2);
                d.put("shipmentId", lg(s, "id"));
                d.put("shipTime", now());
                d.put("isPayment", in(o, "isPayment"));
            }
            o.put("shipped", in(o, "shipped") + ds.size());
            o.remove("batchAmount");
            boolean all = in(o, "shipped") >= in(o, "amount"); // a batch left to ship keeps the order shipping
            o.put("soStatus", all ? 4 : 2);
            o.put("prStatus", all ? 3 : 2);
            o.put("updateTime", now());
            return okMsg("发货成功");
        });

        // ---- what waits on the caller ------------------------------------------------------------
        srv.route("/business/partner/pendingmatters", r -> {
            Map<String, Object> u = st.byId("users", r.s("managerId"));
            long me = u != null ? st.currentPartner(u) : r.l("partnerId");
            boolean primary = u == null || (st.role(u, me) != null && in(st.role(u, me), "isPrimary") == 1);
            int pr = 0, so = 0;
            for (Map<String, Object> o : side(st, me, true)) {
                int s = in(o, "prStatus");
                if ((s == 0 && primary) || s == 3 || s == 4 || s == 5) pr++;
            }
            for (Map<String, Object> o : side(st, me, false)) {
                int s = in(o, "soStatus");
                if ((s == 0 && primary) || s == 1 || s == 2) so++;
            }
            int business = 0;
            for (Map<String, Object> b : st.find("businessOrders", x -> true)) {
                for (Map<String, Object> e : DeviceApi.chain(b)) if (lg(e, "partnerId") == me && in(e, "status") == 0) business++;
            }
            int invest = 0;
            for (Map<String, Object> iv : st.find("invests", x -> true)) {
                for (Map<String, Object> e : DeviceApi.investors(iv)) if (lg(e, "partnerId") == me && in(e, "isPayment") == 0) invest++;
            }
            return ok(rec("pr", pr, "so", so, "business", business, "invest", invest, "total", pr + so + business + invest));
        });
    }

    // ---- helpers --------------------------------------------------------------------------

    /** total, on account (putAccounts %), paid now. */
    static double[] amounts(double price, double amount, double rate) {
        double total = price * amount;
        double put = total * rate / 100;
        return new double[]{total, put, total - put};
    }

    static void reprice(Map<String, Object> o) {
        double[] a = amounts(dbl(o, "price"), in(o, "amount"), dbl(o, "putAccounts"));
        o.put("totalPrices", num(a[0]));
        o.put("putMoney", num(a[1]));
        o.put("money", num(a[2]));
    }

    /** A new order from the keys sent; amounts are computed here, not taken as sent. */
    static Map<String, Object> newOrder(Store st, BackendServer.Req r, long buyerId, long sellerId, int type) {
        int amount = r.i("amount", 0);
        if (amount <= 0) return null;
        Map<String, Object> m = st.model(r.s("modelId"));
        Map<String, Object> cfg = st.sellConfig(sellerId, r.l("modelId"));
        String num = r.t("num") != null ? r.t("num") : st.newNum(type == 1 && buyerId == r.l("partnerId") ? "PR" : "SO");
        Map<String, Object> o = rec("num", num, "pRNum", num, "type", type,
                "purchasingId", buyerId, "purchasingName", st.partnerName(buyerId),
                "supplierId", sellerId, "supplierName", st.partnerName(sellerId),
                "modelId", r.l("modelId"), "modelName", m != null ? str(m, "name") : r.t("modelName"),
                "amount", amount, "price", num(r.has("price") ? r.d("price", 0) : dbl(cfg, "salesPrice")),
                "putAccounts", r.t("putAccounts") != null ? r.t("putAccounts") : str(cfg, "putAccounts"),
                "putAccountDay", r.has("putAccountDay") ? r.i("putAccountDay") : in(cfg, "putAccountsDay"),
                "partnerPutAccount", r.t("partnerPutAccount"),
                "address", r.t("address"), "consignee", r.t("consignee"), "telephone", r.t("telephone"),
                "managerId", r.l("managerId"), "isPayment", 0, "isGenerate", 0, "shipped", 0, "received", 0,
                "createTime", now());
        if (str(o, "putAccounts") == null) o.put("putAccounts", "0");
        reprice(o);
        return o;
    }

    static Map<String, Object> order(Store st, BackendServer.Req r) {
        for (String k : new String[]{"orderId", "id"}) {
            String v = r.t(k);
            if (v == null) continue;
            Map<String, Object> o = st.byId("orders", v);
            if (o == null) o = orderByNum(st, v);
            if (o != null) return o;
        }
        return r.t("num") == null ? null : orderByNum(st, r.t("num"));
    }

    static Map<String, Object> orderByNum(Store st, String num) {
        return num == null ? null : st.first("orders", o -> num.equals(str(o, "num")));
    }

    /** The orders a partner buys (purchase side) or sells (sales side, once sent to it). */
    static List<Map<String, Object>> side(Store st, long me, boolean purchase) {
        return st.find("orders", o -> purchase ? lg(o, "purchasingId") == me
                : lg(o, "supplierId") == me && in(o, "sent") == 1);
    }

    private static List<Object> orderList(Store st, BackendServer.Req r, boolean purchase) {
        String cp = r.t("purchasingId"), num = r.t("num"), pay = r.t("status"), model = r.t("model");
        List<Object> out = new ArrayList<>();
        List<Map<String, Object>> os = side(st, r.l("partnerId"), purchase);
        for (int i = os.size() - 1; i >= 0; i--) { // newest first
            Map<String, Object> o = os.get(i);
            if (cp != null && !same(cp, purchase ? o.get("supplierId") : o.get("purchasingId"))) continue;
            if (num != null && !String.valueOf(str(o, "num")).contains(num)) continue;
            if (pay != null && !same(pay, o.get("isPayment"))) continue;
            if (model != null && !same(model, o.get("modelId")) && !model.equals(str(o, "modelName"))) continue;
            if (!inDates(str(o, "createTime"), r.t("startTime"), r.t("endTime"))) continue;
            out.add(rec("id", lg(o, "id"), "num", str(o, "num"), "amount", in(o, "amount"),
                    "purchasing_id", lg(o, "purchasingId"), "purchasing_name", str(o, "purchasingName"),
                    "supplier_name", str(o, "supplierName"), "supplier_id", String.valueOf(lg(o, "supplierId")),
                    "status", in(o, purchase ? "prStatus" : "soStatus"), "is_payment", in(o, "isPayment"),
                    "model_name", str(o, "modelName"), "type", in(o, "type"), "create_time", str(o, "createTime"),
                    "super_order", str(o, "superOrder"), "initiator", in(o, "initiator")));
        }
        return out;
    }

    private static List<Object> numList(Store st, BackendServer.Req r, boolean purchase) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : side(st, r.l("partnerId"), purchase)) out.add(rec("id", lg(o, "id"), "num", str(o, "num")));
        return out;
    }

    private static List<Object> modelList(Store st, BackendServer.Req r, boolean purchase) {
        Map<Long, Object> out = new LinkedHashMap<>();
        for (Map<String, Object> o : side(st, r.l("partnerId"), purchase)) {
            out.putIfAbsent(lg(o, "modelId"), rec("id", lg(o, "modelId"), "modelName", str(o, "modelName")));
        }
        return new ArrayList<>(out.values());
    }

    static Map<String, Object> purchaseDetail(Store st, Map<String, Object> o) {
        return rec("id", lg(o, "id"), "money", num(dbl(o, "money")), "model_name", str(o, "modelName"), "is_del", in(o, "isDel"),
                "type", in(o, "type"), "status", in(o, "prStatus"), "model_id", lg(o, "modelId"), "p_r_num", str(o, "pRNum"),
                "num", str(o, "num"), "purchasing_name", str(o, "purchasingName"), "purchasing_id", lg(o, "purchasingId"),
                "amount", in(o, "amount"), "inventory", stock(st, lg(o, "supplierId"), lg(o, "modelId")),
                "is_payment", in(o, "isPayment"), "is_generate", in(o, "isGenerate"), "create_time", str(o, "createTime"),
                "update_time", str(o, "updateTime"), "partner_id", lg(o, "purchasingId"), "partner_name", str(o, "purchasingName"),
                "price", num(dbl(o, "price")), "total_prices", num(dbl(o, "totalPrices")), "supplier_id", lg(o, "supplierId"),
                "supplier_name", str(o, "supplierName"), "address", str(o, "address"), "telephone", str(o, "telephone"),
                "consignee", str(o, "consignee"), "model_put_account", num(dbl(o, "partnerPutAccount")),
                "put_accounts", num(dbl(o, "putAccounts")), "put_account_day", in(o, "putAccountDay"), "put_money", num(dbl(o, "putMoney")));
    }

    static Map<String, Object> salesDetail(Store st, Map<String, Object> o) {
        return rec("address", rec("address", str(o, "address"), "consignee", str(o, "consignee"), "telephone", str(o, "telephone")),
                "id", lg(o, "id"), "amount", in(o, "amount"), "price", num(dbl(o, "price")), "money", num(dbl(o, "money")),
                "model_name", str(o, "modelName"), "create_time", str(o, "createTime"), "update_time", str(o, "updateTime"),
                "supplier_name", str(o, "supplierName"), "is_payment", in(o, "isPayment"), "status", in(o, "soStatus"),
                "num", str(o, "num"), "put_accounts", num(dbl(o, "putAccounts")), "model_put_account", in(o, "partnerPutAccount"),
                "put_account_day", in(o, "putAccountDay"), "put_money", num(dbl(o, "putMoney")), "total_prices", num(dbl(o, "totalPrices")),
                "purchasing_name", str(o, "purchasingName"), "model_id", lg(o, "modelId"), "consignee", str(o, "consignee"),
                "telephone", str(o, "telephone"), "purchasing_id", lg(o, "purchasingId"), "supplier_id", lg(o, "supplierId"),
                "inventory", stock(st, lg(o, "supplierId"), lg(o, "modelId")), "is_del", in(o, "isDel"),
                "partner_id", lg(o, "purchasingId"), "partner_name", str(o, "purchasingName"), "p_r_num", str(o, "pRNum"));
    }

    /** OutBoundDetailBean for an order, counted for the seller (scan out) or the buyer (scan in). */
    static Map<String, Object> outboundDetail(Store st, Map<String, Object> o, long who) {
        boolean seller = who == lg(o, "supplierId");
        List<Map<String, Object>> bound = bound(st, o);
        List<Map<String, Object>> sent = st.find("devices", d -> str(o, "num").equals(str(d, "orderNum")) && in(d, "outState") != 1);
        List<Map<String, Object>> got = st.find("devices", d -> str(o, "num").equals(str(d, "orderNum")) && in(d, "outState") == 0);
        List<Map<String, Object>> scanned = seller ? bound : got;
        List<Map<String, Object>> delivered = sent;
        Map<String, Object> buyer = st.partner(o.get("purchasingId"));
        Map<String, Object> addr = UserApi.defaultAddress(buyer);
        int online = 0;
        for (Map<String, Object> d : st.find("devices", d -> lg(d, "ownerId") == who && lg(d, "modelId") == lg(o, "modelId"))) {
            if (in(d, "isActive") == 1) online++;
        }
        int notScan = seller ? in(o, "amount") - in(o, "shipped") - bound.size() : in(o, "shipped") - in(o, "received");
        return rec("id", lg(o, "id"), "model_id", lg(o, "modelId"), "model_name", str(o, "modelName"), "num", str(o, "num"),
                "addressId", addr == null ? 0 : lg(addr, "id"), "amount", in(o, "amount"), "inventory", stock(st, who, lg(o, "modelId")),
                "online", online, "countBox", boxes(scanned), "scanNumber", scanned.size() + (seller ? in(o, "shipped") : 0),
                "deliveryCountBox", boxes(delivered), "deliveryScanNumber", delivered.size(),
                "create_time", str(o, "createTime"), "notScan", Math.max(0, notScan));
    }

    private static int boxes(List<Map<String, Object>> ds) {
        Set<String> b = new LinkedHashSet<>();
        for (Map<String, Object> d : ds) if (str(d, "boxCode") != null) b.add(str(d, "boxCode"));
        return b.size();
    }

    static List<Map<String, Object>> bound(Store st, Map<String, Object> o) {
        return st.find("devices", d -> in(d, "outState") == 1 && String.valueOf(str(o, "num")).equals(str(d, "orderNum")));
    }

    private static boolean inStock(Map<String, Object> d, Map<String, Object> o) {
        return lg(d, "ownerId") == lg(o, "supplierId") && in(d, "outState") == 0 && lg(d, "modelId") == lg(o, "modelId");
    }

    private static boolean inbound(Map<String, Object> d, Map<String, Object> o) {
        return in(d, "outState") == 2 && String.valueOf(str(o, "num")).equals(str(d, "orderNum"));
    }

    /** The devices named by serialNumber×n (or, with none, the whole box sent), all passing ok; null if one doesn't. */
    private static List<Map<String, Object>> pick(Store st, BackendServer.Req r, java.util.function.Predicate<Map<String, Object>> ok) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<String> sns = r.all("serialNumber");
        if (sns.isEmpty() && r.t("boxCode") != null) {
            String box = r.t("boxCode");
            return st.find("devices", d -> box.equals(str(d, "boxCode")) && ok.test(d));
        }
        for (String sn : new LinkedHashSet<>(sns)) {
            Map<String, Object> d = st.first("devices", x -> sn.equals(str(x, "serialNumber")) || sn.equals(str(x, "imie")));
            if (d == null || !ok.test(d)) return null;
            out.add(d);
        }
        return out;
    }

    static Map<String, Object> serials(List<Map<String, Object>> ds, String box) {
        List<Object> sns = new ArrayList<>(), list = new ArrayList<>();
        for (Map<String, Object> d : ds) {
            sns.add(str(d, "serialNumber"));
            list.add(rec("id", lg(d, "id"), "device_id", lg(d, "id"), "serial_number", str(d, "serialNumber"),
                    "box_code", str(d, "boxCode"), "serialNumber", str(d, "serialNumber")));
        }
        return rec("boxCode", box != null ? box : ds.isEmpty() ? null : str(ds.get(0), "boxCode"), "serialNumber", sns, "serialNumbers", list);
    }

    @SuppressWarnings("unchecked")
    static List<Object> holders(Map<String, Object> d) {
        if (!(d.get("holders") instanceof List)) d.put("holders", new ArrayList<>());
        return (List<Object>) d.get("holders");
    }

    /** Devices of a model a partner holds in stock. */
    static int stock(Store st, long partnerId, long modelId) {
        return st.find("devices", d -> lg(d, "ownerId") == partnerId && lg(d, "modelId") == modelId && in(d, "outState") == 0).size();
    }

    /** AddPurchaseModelBean keys for a sell config. */
    static Map<String, Object> sellModel(Store st, Map<String, Object> c) {
        Map<String, Object> m = st.model(c.get("modelId"));
        return rec("inventory", stock(st, lg(c, "partnerId"), lg(c, "modelId")), "modelId", lg(c, "modelId"),
                "modelName", m == null ? null : str(m, "name"), "partnerId", lg(c, "partnerId"),
                "putAccounts", str(c, "putAccounts") == null ? "0" : str(c, "putAccounts"),
                "putAccountsDay", in(c, "putAccountsDay"), "salesPrice", num(dbl(c, "salesPrice")));
    }
}
