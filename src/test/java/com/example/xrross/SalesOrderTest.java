/*
 * Drives the sales-order screens end to end under Robolectric against the backend that BackendTest
 * provides. Each test seeds orders into the server's store, logs in through AppRunner, clicks
 * through the list, add, detail, scan-out and shipment screens and their popups, then asserts on
 * both the screen text and the stored records. The helpers at the bottom build order records, find
 * rows in lists, popups and dialogs, push text through the barcode scanner view, and replay
 * Android's result-then-resume return to the list. listController is the one piece of shared
 * state: openListFrom sets it and backToList reads it, so backToList only works after a list was
 * opened in the same test.
 */
package com.example.xrross;

import static com.example.xrross.AppRunner.await;
import static com.example.xrross.AppRunner.click;
import static com.example.xrross.AppRunner.findRecycler;
import static com.example.xrross.AppRunner.findText;
import static com.example.xrross.AppRunner.screenText;
import static com.example.xrross.AppRunner.text;
import static com.example.xrross.AppRunner.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xrross.activity.ui.AddPurchaseActivity;
import com.example.xrross.activity.ui.AddSalesOrderActivity;
import com.example.xrross.activity.ui.OutBoundActivity;
import com.example.xrross.activity.ui.PurchaseOrderActivity;
import com.example.xrross.activity.ui.SalesOrderActivity;
import com.example.xrross.activity.ui.SalesOrderDetailsActivity;
import com.example.xrross.activity.ui.SendGoosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Store;

/**
 * The very tall window lets the RecyclerView attach more of its tall rows at once; row() only
 * searches attached children, so a row that is never laid out cannot be found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class SalesOrderTest extends BackendTest {

    /**
     * Set by openListFrom on every list opening; backToList drives pause, result and resume on it,
     * so it must belong to the list that started the child screen.
     */
    private ActivityController<SalesOrderActivity> listController;

    // ---- 1. list ---------------------------------------------------------------------------

    /** The manufacturer confirms one new order and rejects another from its 出货单 list. */
    @Test
    public void listConfirmsAndRejects() throws Exception {
        // Both orders go from partner 1 to buyer 2 at soStatus 0, so order() seeds prStatus as 1.
        Map<String, Object> first = order("SO-T-1", 2, 0, 0, 5);
        Map<String, Object> second = order("SO-T-2", 3, 0, 0, 5);
        Activity list = openList("13900000000");
        // Both rows arrive in one load, so seeing the second means the first is there too; settle
        // lets pending main-thread work finish before the row buttons are clicked.
        assertTrue(await(() -> screenText(list.getWindow().getDecorView()).contains("SO-T-2")));
        AppRunner.settle();

        // The row's confirm button first asks in a popup; only its 确定 sends the request to the
        // server.
        click(rowButton(list, "SO-T-1", R.id.item_sales_confirm));
        click(popupText("确定"));
        assertTrue(await(() -> Store.in(first, "soStatus") == 1));
        // Confirming moves prStatus from the seeded 1 to 2 along with soStatus 0 to 1.
        assertEquals(2, Store.in(first, "prStatus"));
        assertTrue(await(() -> popupShows("你已确认此订单")));
        click(popupText("确定")); // → reload
        // The list only shows the new status after the success popup's 确定 reloads it, so the test
        // polls the row text.
        assertTrue(await(() -> "待出货".contentEquals(rowText(list, "SO-T-1", R.id.item_sales_status_et))));
        AppRunner.settle();

        click(rowButton(list, "SO-T-2", R.id.item_sales_reject));
        click(popupText("确定"));
        assertTrue(await(() -> Store.in(second, "soStatus") == -1));
        assertTrue(await(() -> popupShows("你已拒收该销售单")));
        click(popupText("确定"));
        assertTrue(await(() -> "拒收".contentEquals(rowText(list, "SO-T-2", R.id.item_sales_status_et))));
        // Rejecting the second order must leave the first one's confirmed status untouched.
        assertEquals(1, Store.in(first, "soStatus"));
    }

    /** The merchant and order-number pickers filter the list; a second page is appended on load more. */
    @Test
    public void listFiltersThroughPickersAndPages() throws Exception {
        // %02d gives SO-P-01 … SO-P-11; only SO-P-11 goes to buyer 3, and the rest go to buyer 2,
        // all confirmed and paid.
        for (int i = 1; i <= 11; i++) {
            order(String.format("SO-P-%02d", i), i == 11 ? 3 : 2, 1, 1, 5);
        }
        Activity list = openList("13900000000");
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        assertTrue(await(() -> screenText(rv).contains("SO-P-11")));
        AppRunner.settle();
        // The first page holds ten rows, so SO-P-11 is on it and the oldest, SO-P-01, is not.
        assertFalse(screenText(rv).contains("SO-P-01"));

        com.scwang.smart.refresh.layout.api.RefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoLoadMore());
        // The refresh layout's load-more runs after a delay, so the main looper is advanced two
        // seconds of clock time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // 12 = the 11 seeded orders plus one order already in the seed data, so the second page
        // added two rows.
        assertTrue(await(() -> orderCount(list) == 12)); // with the seed's PR202611080001

        click(list.findViewById(R.id.ll_merchant));
        // Only SO-P-11 is to buyer 3, so picking that merchant must leave exactly one row.
        click(popupRow("广州华南贸易有限公司"));
        assertTrue(await(() -> orderCount(list) == 1 && screenText(rv).contains("SO-P-11")));

        click(list.findViewById(R.id.ll_reset));
        // Reset drops the filter and reloads only the first page of ten, not the twelve loaded
        // before.
        assertTrue(await(() -> orderCount(list) == 10));
        click(list.findViewById(R.id.ll_single_number));
        click(popupRow("SO-P-03"));
        assertTrue(await(() -> orderCount(list) == 1 && screenText(rv).contains("SO-P-03")));
    }

    // ---- 2. add ----------------------------------------------------------------------------

    /**
     * A distributor adds an order from the list's button: the number comes from the server, the
     * merchant fills the address, a model picked before any quantity is typed waits for one, the
     * amounts come from so/calculationAmount, and the new order shows in the list on return.
     */
    @Test
    public void addsOrderAndListShowsIt() throws Exception {
        // The floating add button is asserted visible for this account type.
        Activity list = openListAsDistributor();
        View fab = list.findViewById(R.id.fab_add);
        assertTrue(fab.isShown());
        click(fab);
        Activity add = AppRunner.next(list);
        assertEquals(AddSalesOrderActivity.class, add.getClass());
        TextView code = add.findViewById(R.id.sales_detail_order_code_tv);
        // The order number is fetched from the server after the screen opens, so the test waits
        // for the SO prefix.
        assertTrue(await(() -> code.getText().toString().startsWith("SO")));

        click(add.findViewById(R.id.sales_detail_merchant_tv));
        click(dialogRow("西湖数码商行"));
        // Picking the merchant fills the receiving address from that merchant's record.
        assertEquals("浙江省杭州市西湖区龙井路20号", text(add, R.id.sales_detail_debit_address_tv));
        click(add.findViewById(R.id.sales_detail_model_tv));
        click(dialogRow("X1车载导航"));
        // The model's price fills in as soon as the model is picked, before any quantity exists.
        assertEquals("950.0", text(add, R.id.sales_detail_price_tv));

        click(add.findViewById(R.id.sales_bottom_comfirm));
        // With a model but no quantity, the button refuses with a toast instead of calculating.
        assertEquals("请输入大于0的数量", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.sales_detail_number_tv)).setText("3");
        // The first press with a quantity asks so/calculationAmount and turns the button into 确定;
        // 3 × 950.0 gives the 2850.0 checked below.
        click(add.findViewById(R.id.sales_bottom_comfirm)); // 计算金额
        assertTrue(await(() -> "确定".equals(text(add, R.id.sales_bottom_comfirm))));
        assertEquals("2850.0", text(add, R.id.sales_detail_debit_total_price_tv));
        // The second press, now 确定, submits the order and finishes the screen.
        click(add.findViewById(R.id.sales_bottom_comfirm));
        assertTrue(await(add::isFinishing));
        // The stored order is found by the number the server put on screen.
        Map<String, Object> o = server.store().first("orders", x -> code.getText().toString().equals(Store.str(x, "num")));
        assertNotNull(o);
        // purchasingId 4 is the merchant picked and supplierId 2 is the distributor's own partner
        // (see openListAsDistributor).
        assertEquals(4L, Store.lg(o, "purchasingId"));
        assertEquals(2L, Store.lg(o, "supplierId"));
        assertEquals(3, Store.in(o, "amount"));

        // The list only shows the new order after it receives the result and resumes.
        backToList(add);
        assertTrue(await(() -> screenText(list.findViewById(R.id.recyclerView)).contains(code.getText())));
    }

    // ---- 3. detail ------------------------------------------------------------------------

    /** The manufacturer confirms a new order in its detail, then the payment of a confirmed one. */
    @Test
    public void detailConfirmsOrderAndPayment() throws Exception {
        // fresh is new (soStatus 0) for the order confirmation; confirmed is soStatus 1 and unpaid
        // (isPayment 0) for the payment confirmation.
        Map<String, Object> fresh = order("SO-D-1", 2, 0, 0, 5);
        Map<String, Object> confirmed = order("SO-D-2", 3, 1, 0, 5);
        Activity list = openList("13900000000");
        assertTrue(await(() -> row(list, "SO-D-1") != null));

        Activity detail = openDetail(list, "SO-D-1");
        assertTrue(await(() -> "SO-D-1".equals(text(detail, R.id.sales_detail_order_code_tv))));
        assertEquals("待审核", text(detail, R.id.sales_detail_status_tv));
        // Confirming in the detail closes the screen once the server accepts, so isFinishing is
        // the signal to check the store.
        click(detail.findViewById(R.id.sales_bottom_comfirm_order));
        click(popupText("确定"));
        assertTrue(await(detail::isFinishing));
        assertEquals(1, Store.in(fresh, "soStatus"));
        backToList(detail);
        assertTrue(await(() -> "待出货".contentEquals(rowText(list, "SO-D-1", R.id.item_sales_status_et))));

        Activity detail2 = openDetail(list, "SO-D-2");
        assertTrue(await(() -> "SO-D-2".equals(text(detail2, R.id.sales_detail_order_code_tv))));
        assertEquals("未付", text(detail2, R.id.sales_detail_payment_tv));
        // The payment button also goes through a 确定 popup before the request is sent.
        click(detail2.findViewById(R.id.sales_detail_confirm_payment));
        click(popupText("确定"));
        assertTrue(await(detail2::isFinishing));
        assertEquals(1, Store.in(confirmed, "isPayment"));
        backToList(detail2);
        assertTrue(await(() -> "已付".contentEquals(rowText(list, "SO-D-2", R.id.item_sales_payment))));
    }

    /**
     * A sub-account of the distributor changes the rate and period of a new order; its 生产采购单
     * opens the purchase form with the order's quantity and model.
     */
    @Test
    public void detailChangesRateAndPeriodAndOpensPurchase() throws Exception {
        // Seller 2 and buyer 4, new and unpaid, with amount 3, so the purchase form below must
        // carry 3.
        Map<String, Object> o = order("SO-R-1", 2, 4, 0, 0, 3);
        Activity list = openList("13600000000");
        assertTrue(await(() -> row(list, "SO-R-1") != null));
        Activity detail = openDetail(list, "SO-R-1");
        assertTrue(await(() -> "SO-R-1".equals(text(detail, R.id.sales_detail_order_code_tv))));

        // For this account the title's right button starts AddPurchaseActivity instead of the
        // production popup, passing the order's quantity and model as extras.
        click(detail.findViewById(R.id.tv_title_right));
        Intent purchase = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddPurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals(3, purchase.getIntExtra("productNum", 0));
        assertEquals(1, purchase.getIntExtra("modelId", 0));

        ((EditText) detail.findViewById(R.id.sales_detail_debit_tv)).setText("25");
        ((EditText) detail.findViewById(R.id.sales_detail_billing_period_tv)).setText("20");
        // The change request stores putAccounts as the string "25" and putAccountDay as the number
        // 20, as the asserts below check.
        click(detail.findViewById(R.id.sales_detail_change));
        click(popupText("确定"));
        assertTrue(await(detail::isFinishing));
        assertEquals("25", Store.str(o, "putAccounts"));
        assertEquals(20, Store.in(o, "putAccountDay"));
    }

    /** The manufacturer's 生成生产单 makes the order's quantity of devices of its model. */
    @Test
    public void detailMakesProductionOrder() throws Exception {
        // Confirmed and paid, amount 4, model 1; no record is kept because the asserts read the
        // productions and devices tables.
        order("SO-M-1", 2, 1, 1, 4);
        Activity list = openList("13900000000");
        assertTrue(await(() -> row(list, "SO-M-1") != null));
        Activity detail = openDetail(list, "SO-M-1");
        assertTrue(await(() -> "SO-M-1".equals(text(detail, R.id.sales_detail_order_code_tv))));
        // The device count is taken first so the check below can require exactly four more.
        int devices = server.store().find("devices", d -> true).size();

        // For the manufacturer the same title button opens a production popup whose model field is
        // filled from the order.
        click(detail.findViewById(R.id.tv_title_right));
        assertEquals("X1车载导航", ((TextView) popupRoot().findViewById(R.id.et_order_model)).getText().toString());
        click(popupRoot().findViewById(R.id.btn_add_order_save));
        assertTrue(await(() -> "添加成功".equals(toast())));
        assertEquals(1, server.store().find("productions", p -> true).size());
        Map<String, Object> made = server.store().first("productions", p -> true);
        assertEquals(4, Store.in(made, "amount"));
        assertEquals(1L, Store.lg(made, "modelId"));
        // The production order of amount 4 creates four device records.
        assertEquals(devices + 4, server.store().find("devices", d -> true).size());
    }

    /** 分批出货: the quantity is required; the amounts are those of the quantity; the batch is recorded. */
    @Test
    public void detailShipsABatch() throws Exception {
        // Amount 5 at price 800 with putAccounts "30", so a batch of 2 comes to 1600.0, of which
        // 30% is 480.0.
        Map<String, Object> o = order("SO-B-1", 2, 1, 1, 5);
        Activity list = openList("13900000000");
        assertTrue(await(() -> row(list, "SO-B-1") != null));
        // 分批出货 opens SalesOrderDetailsActivity in its batch mode, which the title confirms.
        click(rowButton(list, "SO-B-1", R.id.item_sales_batch_ship));
        Activity detail = AppRunner.next(list);
        assertEquals(SalesOrderDetailsActivity.class, detail.getClass());
        assertEquals("分批出货", text(detail, R.id.tv_title));
        EditText number = detail.findViewById(R.id.sales_detail_number_tv);
        // The quantity field starts at the order's full amount of 5.
        assertTrue(await(() -> "5".equals(number.getText().toString())));

        number.setText("");
        click(detail.findViewById(R.id.sales_bottom_out_good_comfirm));
        // An empty quantity is refused by a toast, and the screen stays open.
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());

        number.setText("2");
        // Enter in the quantity field recalculates the amounts; the test waits for 1600.0 because
        // the amounts arrive asynchronously.
        number.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(await(() -> "1600.0".equals(text(detail, R.id.sales_detail_debit_total_price_tv))));
        assertEquals("480.0", text(detail, R.id.sales_detail_debit_price_tv));
        click(detail.findViewById(R.id.sales_bottom_out_good_comfirm));
        assertTrue(await(detail::isFinishing));
        // The batch is recorded as batchAmount on the order, not as a change to amount.
        assertEquals(2, Store.in(o, "batchAmount"));
    }

    // ---- 4. scan goods out -----------------------------------------------------------------

    /**
     * From the list's 扫码出货: a scanned box code fills the serials, saving binds them to the
     * order, the next box is offered, and box number 1 lists the box scanned.
     */
    @Test
    public void scanOutBindsBoxAndListsScannedBox() throws Exception {
        // Amount 10, so one five-serial box leaves the order half scanned and offers a next box.
        order("SO-S-1", 2, 1, 1, 10);
        Activity out = openScan("SO-S-1");
        EditText box = out.findViewById(R.id.inbound_detail_et_first_box);
        assertEquals("1", box.getText().toString());

        // The scanner returns JSON with a ctnCode; BOX-A001 fills five rows, the last of them
        // SN10005.
        scan(out, out.findViewById(R.id.item_scan_inbound_detail_sn_img), "{\"ctnCode\":\"BOX-A001\"}");
        assertTrue(await(() -> "5".equals(text(out, R.id.inbound_detail_et_num))));
        assertTrue(screenText(out.findViewById(R.id.recyclerView)).contains("SN10005"));
        click(out.findViewById(R.id.btn_order_code_save));
        assertTrue(await(() -> popupShows("此箱扫码已完成")));
        // Devices 1–5 are the box's serials, so each must now be marked outState 1 and carry the
        // order number.
        for (int id = 1; id <= 5; id++) {
            Map<String, Object> d = server.store().byId("devices", id);
            assertEquals(1, Store.in(d, "outState"));
            assertEquals("SO-S-1", Store.str(d, "orderNum"));
        }
        // Taking the next box advances the box number to 2 and shows the five already finished.
        click(popupText("进行下一箱扫描"));
        assertTrue(await(() -> "2".equals(box.getText().toString())));
        assertEquals("5", text(out, R.id.et_order_finish_num));

        // Typing box 1 again looks up the box already saved and shows its serials in the outbound
        // list.
        box.setText("1");
        assertTrue(await(() -> "BOX-A001".equals(text(out, R.id.inbound_detail_et_query_boxnum))));
        assertTrue(out.findViewById(R.id.inbounded_good_Ll).isShown());
        assertTrue(screenText(out.findViewById(R.id.recyclerView_outbound)).contains("SN10003"));
    }

    /** A serial already bound to another order is refused and nothing of the box is bound. */
    @Test
    public void scanOutRefusesSerialAlreadyBound() throws Exception {
        // Device 1 is marked as already shipped out on another order before the scan screen opens.
        Map<String, Object> taken = server.store().byId("devices", 1);
        taken.put("outState", 1);
        taken.put("orderNum", "SO-OTHER");
        order("SO-S-2", 3, 1, 1, 5);
        Activity out = openScan("SO-S-2");
        scan(out, out.findViewById(R.id.item_scan_inbound_detail_sn_img), "{\"ctnCode\":\"BOX-A001\"}");
        // The box fills four rows, not five, because device 1 is already bound.
        assertTrue(await(() -> "4".equals(text(out, R.id.inbound_detail_et_num))));

        RecyclerView rows = out.findViewById(R.id.recyclerView);
        // Scanning SN10001 into a row puts the bound serial back into the box, and the save must
        // then refuse.
        scan(out, rows.getChildAt(0).findViewById(R.id.item_scan_inbound_detail_imie_img), "{\"SN\":\"SN10001\"}");
        assertTrue(await(() -> screenText(rows).contains("SN10001")));
        click(out.findViewById(R.id.btn_order_code_save));
        assertTrue(await(() -> "序列号已绑定: SN10001".equals(toast())));
        // The refusal binds nothing: device 3, from the same box, stays at outState 0, and device
        // 1 keeps its other order.
        assertEquals(0, Store.in(server.store().byId("devices", 3), "outState"));
        assertEquals("SO-OTHER", Store.str(taken, "orderNum"));
    }

    /** Three of five rows deleted: the serials scanned into the two rows left are the ones bound. */
    @Test
    public void scanOutAfterDeleteBindsSerialsScanned() throws Exception {
        // BOX-A002 holds devices 6–10.
        order("SO-S-4", 2, 1, 1, 10);
        Activity out = openScan("SO-S-4");
        scan(out, out.findViewById(R.id.item_scan_inbound_detail_sn_img), "{\"ctnCode\":\"BOX-A002\"}");
        assertTrue(await(() -> "5".equals(text(out, R.id.inbound_detail_et_num))));
        RecyclerView rows = out.findViewById(R.id.recyclerView);
        // Each click removes the current first row; layOut runs before every click so
        // getChildAt(0) is the row now on top, not a recycled view.
        for (int i = 0; i < 3; i++) {
            AppRunner.layOut(rows);
            click(rows.getChildAt(0).findViewById(R.id.item_scan_inbound_detail_add));
        }
        for (int i = 0; i < 2; i++) {
            AppRunner.layOut(rows);
            // Writes SN10006 and SN10007 into the two rows left, so only devices 6 and 7 should be
            // bound.
            scan(out, rows.getChildAt(i).findViewById(R.id.item_scan_inbound_detail_imie_img), "{\"SN\":\"SN1000" + (6 + i) + "\"}");
        }
        click(out.findViewById(R.id.btn_order_code_save));
        assertTrue(await(() -> popupShows("此箱扫码已完成")));
        for (int id = 6; id <= 10; id++) {
            // Devices 6 and 7 are bound, and 8–10 stay free even though they came in the box scan.
            assertEquals("device " + id, id <= 7 ? 1 : 0, Store.in(server.store().byId("devices", id), "outState"));
        }
    }

    /** Leaving before the order is fully scanned and choosing not to save gives the scans back. */
    @Test
    public void scanOutQuitWithoutSavingReleasesScans() throws Exception {
        // Amount 10 with one box of five leaves the order partly scanned, and saving moves
        // soStatus from 1 to 2.
        Map<String, Object> o = order("SO-S-3", 2, 1, 1, 10);
        Activity out = openScan("SO-S-3");
        scan(out, out.findViewById(R.id.item_scan_inbound_detail_sn_img), "{\"ctnCode\":\"BOX-A002\"}");
        assertTrue(await(() -> "5".equals(text(out, R.id.inbound_detail_et_num))));
        click(out.findViewById(R.id.btn_order_code_save));
        assertTrue(await(() -> popupShows("此箱扫码已完成")));
        assertEquals(2, Store.in(o, "soStatus"));
        click(popupText("进行下一箱扫描"));

        // Backing out mid-order asks whether to save; un_save_btn then 确认退出 gives back the scans
        // and returns soStatus to 1.
        click(out.findViewById(R.id.ll_back));
        assertTrue(popupShows("未完成整张订单出货扫描"));
        click(popupRoot().findViewById(R.id.un_save_btn));
        click(popupText("确认退出"));
        assertTrue(await(out::isFinishing));
        assertEquals(0, Store.in(server.store().byId("devices", 6), "outState"));
        assertEquals(1, Store.in(o, "soStatus"));
    }

    // ---- 5. ship ---------------------------------------------------------------------------

    /** Once the whole order is scanned, 出货 opens the shipment form, which ships the devices. */
    @Test
    public void shipsScannedOrder() throws Exception {
        // Amount 5 and a box of five complete the order, so saving offers the shipment instead of
        // a next box.
        Map<String, Object> o = order("SO-F-1", 2, 1, 1, 5);
        Activity out = openScan("SO-F-1");
        scan(out, out.findViewById(R.id.item_scan_inbound_detail_sn_img), "{\"ctnCode\":\"BOX-A002\"}");
        assertTrue(await(() -> "5".equals(text(out, R.id.inbound_detail_et_num))));
        click(out.findViewById(R.id.btn_order_code_save));
        assertTrue(await(() -> popupShows("已完成整张订单出货扫描")));
        click(popupRoot().findViewById(R.id.out_bound_good_btn));

        Activity ship = AppRunner.next(out);
        assertEquals(SendGoosActivity.class, ship.getClass());
        // The shipment form fills the buyer's name, the full quantity of 5 and a remainder of 0.
        assertTrue(await(() -> "杭州华东贸易有限公司".equals(text(ship, R.id.out_bound_order_company_name_et))));
        assertEquals("5", text(ship, R.id.out_bound_order_good_num_et));
        assertEquals("0", text(ship, R.id.out_bound_order_remairning_et));
        ((EditText) ship.findViewById(R.id.out_bound_order_address_et)).setText("杭州市文三路1号");
        click(ship.findViewById(R.id.out_bound_order_save_btn));
        assertTrue(await(() -> popupShows("出货成功")));
        click(popupText("确认"));
        assertTrue(ship.isFinishing());

        Map<String, Object> s = server.store().first("shipments", x -> "SO-F-1".equals(Store.str(x, "num")));
        assertNotNull(s);
        assertEquals("杭州市文三路1号", Store.str(s, "address"));
        assertEquals(5, Store.in(s, "shipmentAmount"));
        // Shipping moves the devices from outState 1 to 2 and the order to soStatus 4.
        assertEquals(2, Store.in(server.store().byId("devices", 6), "outState"));
        assertEquals(4, Store.in(o, "soStatus"));
    }

    /**
     * X1 × 4 shipped in two batches of 2: the order stays 正在出货 and shippable after the first;
     * the buyer confirms each batch's address, and only then is the order 待买家收货.
     */
    @Test
    public void shipsInTwoBatchesAndBuyerConfirmsBoth() throws Exception {
        // Seller 1 and buyer 4, confirmed and paid, amount 4, to be shipped as two batches of two.
        Map<String, Object> o = order("SO-P-1", 1, 4, 1, 1, 4);
        Activity list = openList("13900000000");
        // Each pair holds the row status expected before the batch and the popup expected after
        // saving it.
        for (String[] batch : new String[][]{{"待出货", "此箱扫码已完成"}, {"正在出货", "已完成整张订单出货扫描"}}) {
            assertTrue(await(() -> batch[0].contentEquals(rowText(list, "SO-P-1", R.id.item_sales_status_et))));
            assertTrue(rowButton(list, "SO-P-1", R.id.item_sales_scan_ship).isEnabled());
            click(rowButton(list, "SO-P-1", R.id.item_sales_scan_ship));
            Activity out = AppRunner.next(list);
            assertTrue(await(() -> "SO-P-1".equals(text(out, R.id.et_order_id))));
            scan(out, out.findViewById(R.id.item_scan_inbound_detail_sn_img), "{\"ctnCode\":\"BOX-A002\"}");
            RecyclerView rows = out.findViewById(R.id.recyclerView);
            // The box fills more rows than a batch needs, so rows are removed until two are left.
            assertTrue(await(() -> rows.getAdapter().getItemCount() > 2));
            while (rows.getAdapter().getItemCount() > 2) {
                AppRunner.layOut(rows);
                click(rows.getChildAt(0).findViewById(R.id.item_scan_inbound_detail_add));
            }
            click(out.findViewById(R.id.btn_order_code_save));
            assertTrue(await(() -> popupShows(batch[1])));
            // Backing out after the save offers the shipment button both for the partial batch and
            // for the final one.
            click(out.findViewById(R.id.ll_back));
            click(popupRoot().findViewById(R.id.out_bound_good_btn));
            Activity ship = AppRunner.next(out);
            assertTrue(await(() -> "2".equals(text(ship, R.id.out_bound_order_good_num_et))));
            click(ship.findViewById(R.id.out_bound_order_save_btn));
            assertTrue(await(() -> popupShows("出货成功")));
            click(popupText("确认"));
            backToList(out);
        }
        // Two shipments, one per batch, yet the order only reaches soStatus 4 once both are
        // shipped.
        assertEquals(2, server.store().find("shipments", x -> "SO-P-1".equals(Store.str(x, "num"))).size());
        assertEquals(4, Store.in(o, "soStatus"));

        // The buyer's account opens its purchase-order list from the order tab, and the list is
        // built from the intent it started.
        Activity main = AppRunner.login("13700000000", "123456");
        click(main.findViewById(R.id.ll_order));
        click(main.findViewById(R.id.tv_purchase_order));
        ActivityController<PurchaseOrderActivity> buyer =
                Robolectric.buildActivity(PurchaseOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        for (int left = 2; left > 0; left--) {
            assertTrue(await(() -> "待确认地址".contentEquals(rowText(buyer.get(), "SO-P-1", R.id.item_purchase_status_et))));
            click(rowButton(buyer.get(), "SO-P-1", R.id.item_purchase_confirm));
            Activity confirm = AppRunner.next(buyer.get());
            assertTrue(await(() -> "2".equals(text(confirm, R.id.order_good_num_et))));
            // Only the first confirmation warns that the address needs confirming twice.
            assertEquals(left == 2, popupShows("需要确认2次地址"));
            click(confirm.findViewById(R.id.order_save_btn));
            assertTrue(await(() -> popupShows("确认地址成功")));
            click(popupText("确认"));
            // Pausing and resuming makes the buyer's list reload so the next row status can be
            // read.
            buyer.pause().resume();
        }
        AppRunner.settle();
        // Only after both confirmations does the order reach soStatus 5 and prStatus 4.
        assertEquals(5, Store.in(o, "soStatus"));
        assertEquals(4, Store.in(o, "prStatus"));
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** Logs in with a one-role account, opens 出货单 from the order tab and keeps its controller. */
    private Activity openList(String account) throws Exception {
        // Every seeded account uses the same password.
        return openListFrom(AppRunner.login(account, "123456"));
    }

    /**
     * Logs in as a primary account of a distributor that LoginEntity reads as user_type 2 (type 2,
     * level neither 1 nor 2; the seed's distributors are level 1, which it reads as 3) and opens 出货单.
     */
    private Activity openListAsDistributor() throws Exception {
        // Level 0 on partner 2 is what makes LoginEntity read its users as user_type 2; the added
        // user is a primary role of that partner.
        server.store().partner(2).put("level", 0);
        server.store().add("users", Store.rec("name", "钱经理", "telephone", "13811111111", "password", "123456",
                "roles", new java.util.ArrayList<>(java.util.Collections.singletonList(Store.rec("partnerId", 2, "isPrimary", 1)))));
        return openList("13811111111");
    }

    /**
     * Clicks the order tab and 出货单, checks the intent's target, then builds the list with setup
     * (create, start, resume) and keeps the controller for backToList.
     */
    private Activity openListFrom(Activity main) throws Exception {
        click(main.findViewById(R.id.ll_order));
        click(main.findViewById(R.id.tv_sales_order));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SalesOrderActivity.class.getName(), intent.getComponent().getClassName());
        listController = Robolectric.buildActivity(SalesOrderActivity.class, intent).setup();
        return listController.get();
    }

    /** Taps a list row and starts the detail screen it asks for. */
    private Activity openDetail(Activity list, String num) throws Exception {
        // The row must already be laid out, so callers first await row() being non-null.
        click(row(list, num));
        Activity detail = AppRunner.next(list);
        assertEquals(SalesOrderDetailsActivity.class, detail.getClass());
        return detail;
    }

    /** Logs in as the manufacturer and opens the scan screen from the order's 扫码出货 button. */
    private Activity openScan(String num) throws Exception {
        // Each call logs in again and replaces listController with a fresh list.
        Activity list = openList("13900000000");
        assertTrue(await(() -> row(list, num) != null));
        click(rowButton(list, num, R.id.item_sales_scan_ship));
        Activity out = AppRunner.next(list);
        assertEquals(OutBoundActivity.class, out.getClass());
        assertTrue(await(() -> num.equals(text(out, R.id.et_order_id))));
        return out;
    }

    /** Taps a scan button, lets the scanner read text and hands its result back. */
    private static void scan(Activity from, View button, String text) throws Exception {
        click(button);
        // The request is peeked, not taken, so AppRunner.next can still start the scanner; the
        // peeked intent is kept to match the result back to its request.
        Intent started = shadowOf(from).peekNextStartedActivityForResult().intent;
        Activity scanner = AppRunner.next(from);
        assertTrue(findScanner(scanner.getWindow().getDecorView()).scan(text));
        shadowOf(from).receiveResult(started, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // Idling the main looper runs the result handler before the caller checks the screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search of the view tree for the scanner view; returns null when there is none,
     * which makes the assertTrue in scan fail with a null pointer.
     */
    private static me.dm7.barcodescanner.zxing.ZXingScannerView findScanner(View v) {
        if (v instanceof me.dm7.barcodescanner.zxing.ZXingScannerView) return (me.dm7.barcodescanner.zxing.ZXingScannerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                me.dm7.barcodescanner.zxing.ZXingScannerView r = findScanner(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Returns to the list from the screen it started, as Android does: result, then resume. */
    private void backToList(Activity child) {
        SalesOrderActivity list = listController.get();
        // Takes the list's recorded start for result, then delivers the child's result between
        // pause and resume, the order in which Android calls back on return; a second return uses
        // the next recorded start.
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        listController.pause();
        shadowOf(list).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        listController.resume();
    }

    /** A sales order of the manufacturer (partner 1) to a buyer, as the store keeps it. */
    private Map<String, Object> order(String num, int buyer, int soStatus, int isPayment, int amount) {
        return order(num, 1, buyer, soStatus, isPayment, amount);
    }

    /**
     * Amounts derive from price 800 with a 30% deposit: totalPrices 800×amount, putMoney
     * 240×amount, money 560×amount, for example amount 5 gives 4000, 1200 and 2800; prStatus is 1
     * only for a new order (soStatus 0) and 2 otherwise.
     */
    private Map<String, Object> order(String num, int seller, int buyer, int soStatus, int isPayment, int amount) {
        String buyerName = server.store().partnerName(buyer);
        Map<String, Object> o = Store.rec("num", num, "pRNum", num, "type", 1, "purchasingId", buyer,
                "purchasingName", buyerName, "supplierId", seller, "supplierName", server.store().partnerName(seller),
                "modelId", 1, "modelName", "X1车载导航", "amount", amount, "price", 800, "putAccounts", "30",
                "putAccountDay", 30, "partnerPutAccount", "30", "totalPrices", 800 * amount, "putMoney", 240 * amount,
                "money", 560 * amount, "address", "收货地址" + buyer, "consignee", "收货人" + buyer,
                "telephone", "1380000000" + buyer, "sent", 1, "prStatus", soStatus == 0 ? 1 : 2, "soStatus", soStatus,
                "isPayment", isPayment, "isGenerate", 0, "shipped", 0, "received", 0, "createTime", Store.now());
        return server.store().add("orders", o);
    }

    /** The rows the list holds (the tall rows are not all laid out at once). */
    private static int orderCount(Activity list) {
        // Counts the adapter's items, so rows not laid out are still counted, unlike row().
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        return rv.getAdapter().getItemCount();
    }

    /**
     * Only attached children are searched, so rows that are not laid out come back null; the
     * purchase-code fallback lets the same lookup serve the buyer's purchase list.
     */
    private static View row(Activity list, String num) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView code = row.findViewById(R.id.item_sales_code_et);
            if (code == null) code = row.findViewById(R.id.item_purchase_code_et);
            if (code != null && num.contentEquals(code.getText())) return row;
        }
        return null;
    }

    private static View rowButton(Activity list, String num, int id) {
        View row = row(list, num);
        // The failure message lists the visible text to show which rows were on screen.
        if (row == null) throw new AssertionError("no row " + num + " in " + screenText(list.findViewById(R.id.recyclerView)));
        return row.findViewById(id);
    }

    private static CharSequence rowText(Activity list, String num, int id) {
        View row = row(list, num);
        // A missing row gives "" instead of throwing, so await keeps polling until the row
        // appears.
        return row == null ? "" : ((TextView) row.findViewById(id)).getText();
    }

    private static View popupRoot() {
        PopupWindow w = AppRunner.latestPopup();
        assertNotNull("no popup", w);
        return w.getContentView();
    }

    private static boolean popupShows(String text) {
        PopupWindow w = AppRunner.latestPopup();
        // Returns false rather than failing when no popup is showing, so it can be polled inside
        // await.
        return w != null && w.isShowing() && screenText(w.getContentView()).contains(text);
    }

    /** The view showing text in the popup window shown last. */
    private static View popupText(String text) {
        View v = findText(popupRoot(), text);
        if (v == null) throw new AssertionError("no " + text + " in popup: " + screenText(popupRoot()));
        return v;
    }

    /** The list row showing text in the popup window shown last. */
    private static View popupRow(String text) throws InterruptedException {
        // Waits until the picker popup contains the text before searching its list.
        assertTrue("no popup with " + text, await(() -> popupShows(text)));
        return listRow(popupRoot(), text);
    }

    /** The list row showing text in the dialog shown last. */
    private static View dialogRow(String text) throws InterruptedException {
        // Waits until the latest dialog is showing and holds a RecyclerView, because its list may
        // be filled after it opens.
        assertTrue("no list dialog", await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && findRecycler(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null));
        Dialog d = ShadowDialog.getLatestDialog();
        return listRow(d.getWindow().getDecorView(), text);
    }

    private static View listRow(View root, String text) {
        RecyclerView list = findRecycler(root);
        assertNotNull(list);
        // The list is measured and laid out by hand at 720 wide and at most 2400 tall so that its
        // rows exist as children before they are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + screenText(list));
    }
}
