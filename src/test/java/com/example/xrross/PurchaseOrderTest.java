/*
 * Exercises the purchase-order screens through Robolectric for the partner-4 shop buying from
 * partner 2. Each test seeds order, shipment or device records straight into the Store and opens
 * the list through `openList`. It then drives the list, add, detail, payment, address or scan
 * screen and checks both the widgets and the records. The maps the Store returns are the ones the
 * server reads and writes, so a record kept from `order()` shows server-side changes, and a change
 * made to it reaches the screens. Results of screens started for a result are delivered by hand
 * with `receiveResult`. `PayManager`'s paid flag is reset after every test.
 */
package com.example.xrross;

import static com.example.xrross.AppRunner.await;
import static com.example.xrross.AppRunner.click;
import static com.example.xrross.AppRunner.findText;
import static com.example.xrross.AppRunner.layOut;
import static com.example.xrross.AppRunner.listDialog;
import static com.example.xrross.AppRunner.listDialogRow;
import static com.example.xrross.AppRunner.popupShows;
import static com.example.xrross.AppRunner.screenText;
import static com.example.xrross.AppRunner.shows;
import static com.example.xrross.AppRunner.text;
import static com.example.xrross.AppRunner.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xrross.activity.ui.PayResultActivity;
import com.example.xrross.activity.ui.PurchaseOrderActivity;
import com.login.sdk.pay.PayManager;
import com.login.wechat.WxPayEntryActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenritia.commonmodule.CommonResources;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.Map;

import backend.Store;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * The purchase jobs reached from the order tab's 采购单, as the client shop (partner 4,
 * supplied by partner 2) against the backend stand-in. The tall screen lets every list row lay out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class PurchaseOrderTest extends BackendTest {

    @After
    public void tearDown() {
        // Resets the paid flag that `detailPaysWithAlipay` sets; `refusedPaymentShowsFailure`
        // depends on it being false.
        PayManager.setTestPaid(false);
    }

    /** the list from the order tab; confirm audits an order internally, delete deletes one. */
    @Test
    public void listConfirmsAndDeletes() throws Exception {
        Map<String, Object> first = order("PR-T-1", 0, 0);
        Map<String, Object> second = order("PR-T-2", 0, 0);
        // The controller from `openList` is dropped here, as this test never needs to pause or
        // resume the list.
        Activity list = openList().get();
        assertTrue(await(() -> shows(list, "PR-T-2")));

        // Confirming asks in a popup first; only 确定 sends the audit.
        click(rowButton(list, "PR-T-1", R.id.item_purchase_confirm));
        click(popupText("确定"));
        assertTrue(await(() -> "审核完成".equals(toast())));
        // The audit moves only the tapped order from `prStatus` 0 to 1; the other order is
        // untouched.
        assertEquals(1, Store.in(first, "prStatus"));
        assertEquals(0, Store.in(second, "prStatus"));

        click(rowButton(list, "PR-T-2", R.id.item_purchase_del));
        click(popupText("确定"));
        assertTrue(await(() -> "删除成功".equals(toast())));
        // Deleting flags `isDel` 1 rather than removing the record, and the row leaves the list.
        assertEquals(1, Store.in(second, "isDel"));
        assertTrue(await(() -> !shows(list, "PR-T-2")));
        assertTrue(shows(list, "PR-T-1"));
    }

    /** the supplier picker and the payment filter narrow the list; loading more appends the next page. */
    @Test
    public void listFiltersAndPages() throws Exception {
        for (int i = 1; i <= 11; i++) {
            // `%02d` pads to two digits, so 5 becomes PR-P-05 and 11 stays PR-P-11. Only order 5
            // is marked paid.
            order(String.format("PR-P-%02d", i), 2, i == 5 ? 1 : 0);
        }
        Map<String, Object> other = order("PR-OTHER", 2, 0);
        // Changed after storing, which moves this order to a different supplier than the others.
        other.put("supplierId", 1);
        other.put("supplierName", "星辰智能科技有限公司");
        Activity list = openList().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertTrue(await(() -> shows(list, "PR-OTHER")));
        assertTrue(await(() -> rows.getAdapter().getItemCount() >= 10));
        // Lets pending layout and messages finish, so the first page's count is stable before it
        // is remembered.
        AppRunner.settle();
        int firstPage = rows.getAdapter().getItemCount();

        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoLoadMore());
        // The load-more animation runs on the main looper, so two seconds are idled for it to
        // complete and send the request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The next page brings the remaining three rows of the stored orders.
        assertTrue(await(() -> rows.getAdapter().getItemCount() == firstPage + 3));

        click(list.findViewById(R.id.ll_merchant));
        assertTrue(await(() -> popupShows("星辰智能科技有限公司")));
        click(popupText("星辰智能科技有限公司"));
        // Picking the other supplier hides every PR-P order and keeps only the one moved to that
        // supplier.
        assertTrue(await(() -> !shows(list, "PR-P-11")));
        assertTrue(shows(list, "PR-OTHER"));

        click(list.findViewById(R.id.ll_reset));
        assertTrue(await(() -> shows(list, "PR-P-11")));
        // With the payment filter set to 已付 and the date range cleared, only the paid PR-P-05 is
        // left. The unpaid orders, including the other supplier's, drop out.
        click(list.findViewById(R.id.ll_payment));
        click(popupText("已付"));
        click(list.findViewById(R.id.ll_date));
        click(popupText("清除"));
        assertTrue(await(() -> shows(list, "PR-P-05") && !shows(list, "PR-OTHER")));
        assertTrue(!shows(list, "PR-P-11"));
    }

    /** the order-number picker searches by the picked number; the date popup keeps the orders of the chosen days. */
    @Test
    public void listFiltersByNumberAndDate() throws Exception {
        order("PR-D-1", 2, 0);
        order("PR-D-2", 2, 0);
        Activity list = openList().get();
        // The two orders added here carry `Store.now()`. The seeded order checked alongside them
        // is the one the date range below hides.
        assertTrue(await(() -> shows(list, "PR-D-1") && shows(list, "SO202611180001")));

        click(list.findViewById(R.id.ll_single_number));
        assertTrue(await(() -> popupShows("PR-D-1")));
        click(popupText("PR-D-1"));
        assertTrue(await(() -> !shows(list, "PR-D-2")));
        assertTrue(shows(list, "PR-D-1"));

        click(list.findViewById(R.id.ll_reset));
        assertTrue(await(() -> shows(list, "PR-D-2")));
        click(list.findViewById(R.id.ll_date));
        View dates = AppRunner.latestPopup().getContentView();
        // Range from yesterday to today. `Calendar.MONTH` is zero-based, as
        // `DatePicker.updateDate` expects.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        ((DatePicker) dates.findViewById(R.id.tab_date_select)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        Calendar today = Calendar.getInstance();
        ((DatePicker) dates.findViewById(R.id.tab_date_select_end)).updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        click(dates.findViewById(R.id.tab_date_save));
        assertTrue(await(() -> !shows(list, "SO202611180001")));
        assertTrue(shows(list, "PR-D-1") && shows(list, "PR-D-2"));
    }

    /** the add screen fills number, address, supplier and model, prices a changed quantity and adds the order. */
    @Test
    public void addsPurchaseOrder() throws Exception {
        ActivityController<?> listCtl = openList();
        Activity list = listCtl.get();
        click(list.findViewById(R.id.fab_add));
        // The list is paused while the add screen is open, so the `resume` below runs its reload
        // the way returning to it would.
        listCtl.pause();
        Activity add = AppRunner.next(list);
        TextView confirm = add.findViewById(R.id.add_purchase_confirm);
        assertTrue(await(() -> "确定".contentEquals(confirm.getText())));
        // The add screen fills supplier, model and delivery address before the confirm label
        // settles on 确定.
        assertEquals("杭州华东贸易有限公司", text(add, R.id.add_purchase_merchant_et));
        assertEquals("X1车载导航", text(add, R.id.add_purchase_model_tv));
        assertEquals("浙江省杭州市西湖区龙井路20号", text(add, R.id.add_purchase_debit_address_tv));
        String num = text(add, R.id.add_purchase_order_code_tv);

        ((TextView) add.findViewById(R.id.add_purchase_number_tv)).setText("3");
        assertEquals("计算金额", confirm.getText().toString());
        click(confirm);
        assertTrue(await(() -> "确定".contentEquals(confirm.getText())));
        // 3 × 950 = 2850.0, the unit price of model X1 times the new quantity.
        assertEquals("2850.0", text(add, R.id.add_purchase_debit_total_price_tv));
        click(confirm);
        assertTrue(await(add::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        Map<String, Object> o = server.store().first("orders", x -> num.equals(Store.str(x, "num")));
        // The stored order has partner 4 as buyer, partner 2 as supplier, and the repriced total.
        assertEquals(3, Store.in(o, "amount"));
        assertEquals(4, Store.lg(o, "purchasingId"));
        assertEquals(2, Store.lg(o, "supplierId"));
        assertEquals(2850.0, Store.dbl(o, "totalPrices"), 0.001);

        // Delivers `RESULT_OK` to the list's pending for-result start. Together with the resume,
        // this makes the list reload and show the new number.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        listCtl.resume();
        assertTrue(await(() -> shows(list, num)));
    }

    /** The add screen sends nothing while the quantity is empty. */
    @Test
    public void emptyQuantityIsRefused() throws Exception {
        Activity list = openList().get();
        click(list.findViewById(R.id.fab_add));
        Activity add = AppRunner.next(list);
        TextView confirm = add.findViewById(R.id.add_purchase_confirm);
        assertTrue(await(() -> "确定".contentEquals(confirm.getText())));
        // The order count is noted so the refusal can be checked against it.
        int orders = server.store().t("orders").size();

        ((TextView) add.findViewById(R.id.add_purchase_number_tv)).setText("");
        click(confirm);
        // Refused locally with a toast; the count below shows that nothing was stored.
        assertEquals("请输入大于0的数量", toast());
        assertEquals(orders, server.store().t("orders").size());
        assertTrue(!add.isFinishing());
    }

    /** 修改 opens the detail in edit mode; a changed quantity is repriced, then saved. */
    @Test
    public void detailEditsOrder() throws Exception {
        Map<String, Object> o = order("PR-E-1", 0, 0);
        Activity list = openList().get();
        assertTrue(await(() -> shows(list, "PR-E-1")));
        // 修改 opens the detail in edit mode, titled 修改订单.
        click(rowButton(list, "PR-E-1", R.id.item_purchase_batch_change));
        Activity detail = AppRunner.next(list);
        assertTrue(await(() -> "PR-E-1".equals(text(detail, R.id.purchase_detail_order_code_tv))));
        assertEquals("修改订单", text(detail, R.id.tv_title));

        ((TextView) detail.findViewById(R.id.purchase_detail_number_tv)).setText("5");
        ((TextView) detail.findViewById(R.id.purchase_detail_debit_receiver_tv)).setText("李四");
        click(detail.findViewById(R.id.purchase_detail_confirm));
        // The first confirm asks in a popup, then reprices 5 × 950 = 4750.0 without saving.
        click(popupText("确定"));
        assertTrue(await(() -> "4750.0".equals(text(detail, R.id.purchase_detail_debit_total_price_tv))));
        // The second confirm saves quantity, receiver and total, and closes the detail.
        click(detail.findViewById(R.id.purchase_detail_confirm));
        assertTrue(await(detail::isFinishing));
        assertEquals(5, Store.in(o, "amount"));
        assertEquals("李四", Store.str(o, "consignee"));
        assertEquals(4750.0, Store.dbl(o, "totalPrices"), 0.001);
    }

    /** an order to pay opens in pay mode; Alipay (the billing stand-in set to paid) ends at the result screen. */
    @Test
    public void detailPaysWithAlipay() throws Exception {
        // `prStatus` 2 with nothing paid is what shows the pay button in the detail.
        order("PR-PAY-1", 2, 0);
        Activity list = openList().get();
        assertTrue(await(() -> shows(list, "PR-PAY-1")));
        click(rowText(list, "PR-PAY-1"));
        Activity detail = AppRunner.next(list);
        View pay = detail.findViewById(R.id.purchase_detail_confirm_pay);
        assertTrue(await(pay::isShown));

        // With the paid flag set, the payment call reports success.
        PayManager.setTestPaid(true);
        click(pay);
        // The payment sheet's default choice is used here; `tv_confirm` starts it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(await(detail::isFinishing));
        Activity result = AppRunner.next(detail);
        assertEquals(PayResultActivity.class, result.getClass());
        assertEquals("支付成功", text(result, R.id.pay_result_tv));
        // The stored Alipay payment refers to this order's number.
        assertEquals("PR-PAY-1", Store.str(server.store().first("payments", x -> "alipay".equals(Store.str(x, "kind"))), "orderId"));
    }

    /** A refused WeChat payment (the stand-in answers unpaid) shows 支付失败 and keeps the detail open. */
    @Test
    public void refusedPaymentShowsFailure() throws Exception {
        order("PR-PAY-2", 2, 0);
        Activity list = openList().get();
        assertTrue(await(() -> shows(list, "PR-PAY-2")));
        click(rowText(list, "PR-PAY-2"));
        Activity detail = AppRunner.next(list);
        View pay = detail.findViewById(R.id.purchase_detail_confirm_pay);
        assertTrue(await(pay::isShown));

        click(pay);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Picks WeChat in the sheet before confirming.
        click(sheet.findViewById(R.id.ll_pay_weichat));
        click(sheet.findViewById(R.id.tv_confirm));
        // The app starts the WeChat entry through the application, so the intent is taken from
        // there and built by hand.
        assertTrue(await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent wx = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Building `WxPayEntryActivity` reports the payment result; with the flag false, that
        // result is unpaid.
        Robolectric.buildActivity(WxPayEntryActivity.class, wx).setup();
        Activity result = AppRunner.next(detail);
        assertEquals("支付失败", text(result, R.id.pay_result_tv));
        // On failure the detail stays open, and the result screen is started from it.
        assertTrue(!detail.isFinishing());
    }

    /** from a generated purchase order, a sales order to one of the buyer's own clients. */
    @Test
    public void purchasesFromSupplierOrder() throws Exception {
        // A paid order at `prStatus` 6 that is flagged as generated is what shows the add-purchase
        // button.
        Map<String, Object> o = order("PR-G-1", 6, 1);
        o.put("isGenerate", 1);
        Activity list = openList().get();
        assertTrue(await(() -> shows(list, "PR-G-1")));
        click(rowText(list, "PR-G-1"));
        Activity detail = AppRunner.next(list);
        View add = detail.findViewById(R.id.purchase_detail_add_purchase);
        assertTrue(await(add::isShown));
        click(add);
        Activity supper = AppRunner.next(detail);
        // The new sales order gets its own number beginning with SO, loaded asynchronously.
        assertTrue(await(() -> text(supper, R.id.sales_detail_order_code_tv).startsWith("SO")));
        String num = text(supper, R.id.sales_detail_order_code_tv);

        click(supper.findViewById(R.id.sales_detail_merchant_tv));
        assertTrue(await(() -> listDialog() != null));
        // Choosing the buyer's client from the list dialog; the model is carried over from the
        // purchase order.
        click(listDialogRow("余杭便利店"));
        assertEquals("X1车载导航", text(supper, R.id.sales_detail_model_tv));
        click(supper.findViewById(R.id.bottom_comfirm));
        assertTrue(await(supper::isFinishing));

        Map<String, Object> so = server.store().first("orders", x -> num.equals(Store.str(x, "num")));
        // The sales order is type 2, sold by partner 4 to client 6, and points back at the
        // purchase order through `superOrder`.
        assertEquals(6, Store.lg(so, "purchasingId"));
        assertEquals(4, Store.lg(so, "supplierId"));
        assertEquals(2, Store.in(so, "type"));
        assertEquals("PR-G-1", Store.str(so, "superOrder"));
    }

    /** 确认地址 loads the shipment's address, lists all addresses, and saves the edited one. */
    @Test
    public void confirmsDeliveryAddress() throws Exception {
        Map<String, Object> o = order("PR-A-1", 3, 1);
        o.put("sent", 1);
        o.put("shipped", 2);
        // The shipment is what the address screen loads; it is linked to the order by id and
        // number.
        Map<String, Object> ship = server.store().add("shipments", Store.rec("orderId", Store.lg(o, "id"), "num", "PR-A-1",
                "address", "浙江省杭州市西湖区龙井路20号", "consignee", "王店长", "telephone", "13700000000",
                "shipmentAmount", 2, "remainingQuantity", 0, "status", 0));
        Activity list = openList().get();
        assertTrue(await(() -> shows(list, "PR-A-1")));
        click(rowButton(list, "PR-A-1", R.id.item_purchase_confirm));
        Activity confirm = AppRunner.next(list);
        assertTrue(await(() -> "浙江省杭州市西湖区龙井路20号".equals(text(confirm, R.id.order_address_et))));

        // The more-addresses screen lists stored addresses, checked here by the seeded consignee.
        click(confirm.findViewById(R.id.look_more_address_ll));
        Activity more = AppRunner.next(confirm);
        assertTrue(await(() -> screenText(more.getWindow().getDecorView()).contains("王店长")));

        ((TextView) confirm.findViewById(R.id.order_address_et)).setText("浙江省杭州市西湖区龙井路22号");
        click(confirm.findViewById(R.id.order_save_btn));
        assertTrue(await(() -> popupShows("确认地址成功")));
        click(popupText("确认"));
        assertTrue(confirm.isFinishing());
        // The edited address is saved onto the shipment record.
        assertEquals("浙江省杭州市西湖区龙井路22号", Store.str(ship, "address"));
        // Confirming the address moves the order to `prStatus` 4.
        assertEquals(4, Store.in(o, "prStatus"));
    }

    /** 扫码收货 scans a box on the scan screen, lists its serials and receives them (also into rows left after a delete); another box's number is queried first. */
    @Test
    public void scansGoodsIn() throws Exception {
        // Both devices are packed in BOX-T1, so one box scan lists both serials.
        Map<String, Object> o = shippedOrder("PR-S-1", "BOX-T1", "BOX-T1");
        Activity list = openList().get();
        assertTrue(await(() -> shows(list, "PR-S-1")));
        click(rowButton(list, "PR-S-1", R.id.item_purchase_scan_ship));
        Activity scan = AppRunner.next(list);
        assertTrue(await(() -> "PR-S-1".equals(text(scan, R.id.et_order_id))));

        scanBox(scan, "BOX-T1");
        // The scanned box's serials are listed once the query answers.
        assertTrue(await(() -> screenText(scan.getWindow().getDecorView()).contains("TSN-PR-S-1-2")));
        ((TextView) scan.findViewById(R.id.inbound_detail_et_boxnum)).setText("BOX-T2");
        click(scan.findViewById(R.id.btn_order_code_save)); // another box needs its own query
        // A box number that differs from the queried box cannot be saved until it is queried.
        assertTrue(await(() -> popupShows("需要先查询序列号")));
        AppRunner.latestPopup().dismiss();
        click(scan.findViewById(R.id.btn_order_code_cancel));
        // Cancel clears the listed serials.
        assertTrue(!shows(scan, "TSN-PR-S-1-1"));
        ((TextView) scan.findViewById(R.id.inbound_detail_et_boxnum)).setText("BOX-T1");
        RecyclerView rows = scan.findViewById(R.id.recyclerView);
        click(rows.getChildAt(1).findViewById(R.id.item_scan_inbound_detail_add)); // adds a third row
        layOut(rows);
        click(rows.getChildAt(0).findViewById(R.id.item_scan_inbound_detail_add)); // deletes the first
        // `layOut` runs before each `getChildAt`, so the RecyclerView's children match the rows
        // left after the add and delete.
        for (int row = 0; row < 2; row++) {
            layOut(rows);
            click(rows.getChildAt(row).findViewById(R.id.item_scan_inbound_detail_imie_img));
            // Each remaining row gets its serial scanned in, as the JSON the scanner hands back.
            scanned(scan, "{\"SN\":\"TSN-PR-S-1-" + (row + 1) + "\"}");
        }
        assertTrue(await(() -> shows(scan, "TSN-PR-S-1-1") && shows(scan, "TSN-PR-S-1-2")));
        click(scan.findViewById(R.id.btn_order_code_save));
        // With every device received, the order is complete.
        assertTrue(await(() -> popupShows("此订单已收货完成")));
        click(popupText("确认"));
        assertTrue(scan.isFinishing());
        // `prStatus` 6 means fully received. The two devices now belong to partner 4 under this
        // order number.
        assertEquals(6, Store.in(o, "prStatus"));
        assertEquals(2, server.store().find("devices", d -> Store.lg(d, "ownerId") == 4 && "PR-S-1".equals(Store.str(d, "orderNum"))).size());
    }

    /** A box already received is shown read-only by its number and is not received again when scanned. */
    @Test
    public void scannedBoxIsNotReceivedAgain() throws Exception {
        // One device per box, so receiving one box leaves the order partly received.
        Map<String, Object> o = shippedOrder("PR-S-2", "BOX-T2", "BOX-T3");
        Activity list = openList().get();
        assertTrue(await(() -> shows(list, "PR-S-2")));
        click(rowButton(list, "PR-S-2", R.id.item_purchase_scan_ship));
        Activity scan = AppRunner.next(list);
        assertTrue(await(() -> "PR-S-2".equals(text(scan, R.id.et_order_id))));
        scanBox(scan, "BOX-T2");
        assertTrue(await(() -> screenText(scan.getWindow().getDecorView()).contains("TSN-PR-S-2-1")));
        click(scan.findViewById(R.id.btn_order_code_save));
        assertTrue(await(() -> popupShows("确认此箱扫码已完成")));
        // Going on to the next box moves the box counter to 2.
        click(popupText("进行下一箱扫码"));
        assertTrue(await(() -> "2".equals(text(scan, R.id.inbound_detail_et_first_box))));

        ((TextView) scan.findViewById(R.id.inbound_detail_et_first_box)).setText("1");
        // Going back to box 1 shows the received box's number read-only, with the received-goods
        // section.
        assertTrue(await(() -> "BOX-T2".equals(text(scan, R.id.inbound_detail_et_query_boxnum))));
        assertTrue(scan.findViewById(R.id.inbounded_good_Ll).isShown());
        ((TextView) scan.findViewById(R.id.inbound_detail_et_first_box)).setText("3");
        // Skipping ahead past an unscanned box is refused.
        assertEquals("请先扫描第2箱", toast());

        ((TextView) scan.findViewById(R.id.inbound_detail_et_first_box)).setText("2");
        scanBox(scan, "BOX-T2");
        // The box already received has no pending devices, so nothing is received twice.
        assertTrue(await(() -> "该箱号下没有待收货的设备".equals(toast())));
        // The order stays at `prStatus` 5 with one device received.
        assertEquals(5, Store.in(o, "prStatus"));
        assertEquals(1, Store.in(o, "received"));
    }

    // ---- helpers -------------------------------------------------------------------------

    /** Scans a box code on the scan screen that the box button opens. */
    private void scanBox(Activity scan, String box) throws Exception {
        click(scan.findViewById(R.id.item_scan_inbound_detail_sn_img));
        // The box button expects the box code as `ctnCode` in JSON.
        scanned(scan, "{\"ctnCode\":\"" + box + "\"}");
    }

    /** The scan screen the caller just opened sees a code holding text and hands it back. */
    private void scanned(Activity caller, String text) throws Exception {
        Activity camera = AppRunner.next(caller);
        ZXingScannerView view = camera.findViewById(CommonResources.Id.scannerView);
        // `scan` returns true when the text was accepted, and the camera screen then finishes with
        // its result.
        assertTrue(view.scan(text));
        assertTrue(camera.isFinishing());
        // Delivers the camera's result to the caller's pending for-result start, as Android would
        // when the camera closes.
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /** A paid order of two devices, shipped to partner 4 in the given boxes and waiting to be received. */
    private Map<String, Object> shippedOrder(String num, String box1, String box2) {
        Map<String, Object> o = order(num, 4, 1);
        o.put("sent", 1);
        // Marks the order sent and shipped as the supplier side, so the scan action is offered.
        o.put("soStatus", 5);
        o.put("shipped", 2);
        for (int i = 1; i <= 2; i++) {
            // The devices stay owned by partner 2 until they are received.
            server.store().add("devices", Store.rec("serialNumber", "TSN-" + num + "-" + i, "imie", "8699" + i,
                    "boxCode", i == 1 ? box1 : box2, "modelId", 1, "ownerId", 2, "holders", new java.util.ArrayList<>(),
                    "outState", 2, "orderNum", num, "isActive", 0, "locked", 0));
        }
        return o;
    }

    /** Logs in as the client shop (partner 4, buying from partner 2) and opens 采购单 from the order tab. */
    private ActivityController<? extends Activity> openList() throws Exception {
        Activity main = AppRunner.openTab("13700000000", R.id.ll_order);
        click(main.findViewById(R.id.tv_purchase_order));
        // The started intent is built with a controller instead of being taken through
        // `AppRunner.next`, so callers can pause and resume the list.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PurchaseOrderActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PurchaseOrderActivity.class, intent).setup();
    }

    /** A purchase order of partner 4 from partner 2 in the backend's store. */
    private Map<String, Object> order(String num, int prStatus, int isPayment) {
        // `sent` is derived from `prStatus`: any status above 0 counts as sent. The totals are 2 ×
        // 950 = 1900, with 20 % of it (380) as `putMoney` and the remaining 1520 as `money`.
        Map<String, Object> o = Store.rec("num", num, "pRNum", num, "type", 1, "purchasingId", 4, "purchasingName", "西湖数码商行",
                "supplierId", 2, "supplierName", "杭州华东贸易有限公司", "modelId", 1, "modelName", "X1车载导航",
                "amount", 2, "price", 950, "putAccounts", "20", "putAccountDay", 15, "partnerPutAccount", "20",
                "totalPrices", 1900, "putMoney", 380, "money", 1520, "address", "浙江省杭州市西湖区龙井路20号",
                "consignee", "王店长", "telephone", "13700000000", "sent", prStatus > 0 ? 1 : 0, "prStatus", prStatus,
                "soStatus", 0, "isPayment", isPayment, "isGenerate", 0, "shipped", 0, "received", 0,
                "createTime", Store.now());
        return server.store().add("orders", o);
    }

    /** The button of the list row that shows the order number. */
    private View rowButton(Activity list, String num, int buttonId) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Only laid-out children are searched. The tall screen in `@Config` lets every row lay
        // out, so a matching order is not missed.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView code = row.findViewById(R.id.item_purchase_code_et);
            if (code != null && num.contentEquals(code.getText())) {
                return row.findViewById(buttonId);
            }
        }
        // The failure message includes the list's text so a missing row can be diagnosed.
        throw new AssertionError("no row " + num + " in " + screenText(rv));
    }

    /** The row of the list that shows the order number (tapping it opens the detail). */
    private View rowText(Activity list, String num) {
        // The code view's parent is the row view that opens the detail.
        return (View) rowButton(list, num, R.id.item_purchase_code_et).getParent();
    }

    /** The view showing text in the popup window shown last. */
    private View popupText(String text) {
        View root = AppRunner.latestPopup().getContentView();
        // Popups are laid out by hand so that `findText` sees sized views.
        layOut(root);
        View v = findText(root, text);
        // Climbs from the label to the nearest ancestor with a click listener, since the text view
        // itself may not hold it.
        while (v != null && !v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (v == null) {
            throw new AssertionError("no " + text + " in popup: " + screenText(root));
        }
        return v;
    }
}
