/*
 * Drives the order tab's investment and business order screens under Robolectric against the
 * backend server inherited from BackendTest, then checks both what the screens show and what the
 * server's store holds. Each test logs in and opens a list through the order tab. It then walks to
 * the add, detail or pay screens with AppRunner, which clicks, waits and hands back the next
 * started activity. Helpers seed store records directly, pick rows out of the latest list dialog,
 * and pass on results that Robolectric does not deliver between activities by itself. Store
 * records are live maps, so a test can read or change one and the screens see the change on their
 * next load.
 */
package com.example.xrross;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xrross.BusinessOrderModule.ui.AddBusinessOrderActivity;
import com.example.xrross.BusinessOrderModule.ui.BusinessOrderDetailActivity;
import com.example.xrross.BusinessOrderModule.ui.BusinessOrderListActivity;
import com.example.xrross.activity.ui.AddInvestmentActivity;
import com.example.xrross.activity.ui.InvestmentOrderActivity;
import com.example.xrross.activity.ui.InvestmentOrderDetailActivity;
import com.example.xrross.activity.ui.OutBoundActivity;
import com.example.xrross.activity.ui.PayResultActivity;
import com.example.xrross.activity.ui.SanReceiptActivity;
import com.example.xrross.view.TraceStepView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Store;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

/** The order tab's 投资单 and 业务单 entries: lists, add screens, details and pay. */
@RunWith(RobolectricTestRunner.class)
public class InvestmentBusinessOrderTest extends BackendTest {

    /** Taps 投资单 (list) then its add button, adds one order with a scanned IMEI and one merchant row. */
    @Test
    public void addInvestmentShowsInList() throws Exception {
        // Logs in as the brand, whose partner id 1 becomes the first investor row; the list's add
        // button opens the add screen that AppRunner.next returns.
        Activity list = openEntry(loginBrand(), R.id.tv_investment_order, InvestmentOrderActivity.class);
        AppRunner.click(list.findViewById(R.id.fab_add));
        // With cost 500.1, retail 800 and number 3, the investment amount is 500.1 × 3 = 1500.3
        // and the profit is (800 − 500.1) × 3 = 899.7, which the merchant row below shares.
        Activity add = fillInvestment(AppRunner.next(list), "500.1", "800", "3", "40"); // 500.1 × 3 is not exact in double
        // The merchant takes 100% of the investment and 60% of the profit, so with the own 40%
        // both share sums reach 100 and confirm passes its checks.
        addMerchant(add, "100", "60");
        // The total is read off the screen before confirming, so the stored value is compared with
        // whatever the screen formatted rather than with a literal that floating-point rounding
        // could miss.
        String total = AppRunner.text(add, R.id.total_price_tv);
        AppRunner.click(add.findViewById(R.id.confirm_btn));
        // The add screen finishes only after the order was sent, so the store can be read straight
        // after.
        assertTrue(AppRunner.await(add::isFinishing));

        // No invests were seeded, so the only record is the one just added.
        Map<String, Object> iv = server.store().t("invests").get(0);
        assertEquals(total, iv.get("totalPrices"));
        assertEquals("860000000000001", iv.get("imie"));
        assertEquals(3L, Store.lg(iv, "amount"));
        List<Map<String, Object>> investors = investors(iv);
        assertEquals(Arrays.asList(1L, 2L), Arrays.asList(Store.lg(investors.get(0), "partnerId"), Store.lg(investors.get(1), "partnerId")));
        // The merchant's stored amounts are 100% of 1500.3 and 60% of 899.7 = 539.82; the
        // tolerance absorbs double rounding.
        assertEquals(1500.3, Store.dbl(investors.get(1), "investmentAmount"), 0.001);
        assertEquals(539.82, Store.dbl(investors.get(1), "profitSharing"), 0.001);

        // Resuming the list by hand makes it reload as it would on return from the add screen,
        // after which the order's stored number must show.
        new Instrumentation().callActivityOnResume(list);
        String num = (String) iv.get("num");
        assertTrue(AppRunner.await(() -> AppRunner.screenText(list.findViewById(R.id.recyclerView)).contains(num)));
    }

    /** Investment amounts must add up to cost × number and profit shares to the profit; empty fields stop the add. */
    @Test
    public void addInvestmentChecksSharesAndFields() throws Exception {
        Activity list = openEntry(loginBrand(), R.id.tv_investment_order, InvestmentOrderActivity.class);
        AppRunner.click(list.findViewById(R.id.fab_add));
        // Cost 500 × number 2 gives a 1000 investment, and (800 − 500) × 2 gives a 600 profit.
        Activity add = fillInvestment(AppRunner.next(list), "500", "800", "2", "40");
        // A merchant investment of 60% leaves the investment shares at 60, short of 100, while the
        // profit shares 40 + 60 already make 100, so only the investment check can fail.
        View row = addMerchant(add, "60", "60");

        // First confirm: the investment shares total 60, so the toast names the investment sum.
        AppRunner.click(add.findViewById(R.id.confirm_btn));
        assertEquals("投资分成总和必须等于成本", ShadowToast.getTextOfLatestToast());

        ((TextView) row.findViewById(R.id.investment_scale_tv)).setText("100");
        ((TextView) row.findViewById(R.id.profit_scale_tv)).setText("50");
        // Investment is now 100%, but profit is 40 + 50 = 90, so the profit-sum toast appears.
        AppRunner.click(add.findViewById(R.id.confirm_btn));
        assertEquals("利润分成总和必须等于总利润", ShadowToast.getTextOfLatestToast());

        ((TextView) add.findViewById(R.id.cost_price_tv)).setText("");
        // With the cost empty, the profit sum is still 90, yet the toast asks for the cost, so the
        // empty-field check runs before the share checks.
        AppRunner.click(add.findViewById(R.id.confirm_btn));
        assertEquals("请输入成本", ShadowToast.getTextOfLatestToast());

        // None of the failed confirms closed the screen or reached the server.
        assertFalse(add.isFinishing());
        assertTrue(server.store().t("invests").isEmpty());
    }

    /** Whatever order the fields are typed in, 利润 is (retail − cost) × number, each share 利润 × its percentage, 剩余利润 the rest. */
    @Test
    public void addInvestmentProfitIsTheSameInAnyTypingOrder() throws Exception {
        Activity list = openEntry(loginBrand(), R.id.tv_investment_order, InvestmentOrderActivity.class);
        AppRunner.click(list.findViewById(R.id.fab_add));
        // Cost and retail start empty, with number 5 and own share 20%, so the profit can only be
        // worked out once both prices are typed.
        Activity add = fillInvestment(AppRunner.next(list), "", "", "5", "20");
        AppRunner.type(add, R.id.cost_price_tv, "600");
        AppRunner.type(add, R.id.retail_price_tv, "900");
        // (900 − 600) × 5 = 1500.
        assertEquals("1500.0", AppRunner.text(add, R.id.profit_tv));
        View row = addMerchant(add, "100", "80");
        // Own 20% plus the merchant's 80% leave no remaining profit.
        assertEquals("0.0", AppRunner.text(add, R.id.profit_remaining_tv));

        // Changing the cost after the merchant row exists must recompute every figure: (900 − 700)
        // × 5 = 1000, own 20% = 200, merchant 80% = 800, remainder 0.
        AppRunner.type(add, R.id.cost_price_tv, "700");
        assertEquals("1000.0", AppRunner.text(add, R.id.profit_tv));
        assertEquals("200.0", AppRunner.text(add, R.id.profit_shape_tv));
        assertEquals("800.0", ((TextView) row.findViewById(R.id.profit_shape_tv)).getText().toString());
        assertEquals("0.0", AppRunner.text(add, R.id.profit_remaining_tv));
    }

    /** The list shows the partner's orders, pulls new ones in on refresh, and 清空 (user type 2) clears them. */
    @Test
    public void investmentListRefreshesAndClears() throws Exception {
        // Seeds an order of partner 1 with no second investor before the list opens, so the first
        // load already has it.
        addInvest("IV202612010001", 1, 0);
        Activity list = openEntry(loginBrand(), R.id.tv_investment_order, InvestmentOrderActivity.class);
        View rows = list.findViewById(R.id.recyclerView);
        assertTrue(AppRunner.await(() -> AppRunner.screenText(rows).contains("IV202612010001")));

        // Added after the first load, this order can only appear through the pull-to-refresh
        // below.
        addInvest("IV202612010002", 1, 0);
        pullDown(list.findViewById(R.id.refreshLayout));
        // awaitWithClock moves the main looper's clock on, which the refresh layout's animation
        // needs before it asks for data.
        assertTrue(awaitWithClock(() -> AppRunner.screenText(rows).contains("IV202612010002")));

        // For the brand login, the title's right action reads 清空.
        TextView clear = list.findViewById(R.id.tv_title_right);
        assertEquals("清空", clear.getText().toString());
        AppRunner.click(clear);
        assertTrue(AppRunner.await(() -> AppRunner.screenText(rows).contains("暂无数据")));
        assertEquals("清空成功", ShadowToast.getTextOfLatestToast());
        // A find with an always-true filter returns every invests record, so none may be left.
        assertTrue(server.store().find("invests", x -> true).isEmpty());
    }

    /** With the backend gone, both lists show their error row, and a second failed reload keeps it. */
    @Test
    public void secondFailedReloadKeepsErrorRow() throws Exception {
        // Logs in first, then stops the server so that every list load afterwards fails.
        Activity main = loginBrand();
        server.stop();
        // The same steps run for both entries, reopening the order tab from the main screen each
        // time.
        for (int entry : new int[]{R.id.tv_investment_order, R.id.tv_business_order}) {
            AppRunner.click(main.findViewById(R.id.ll_order));
            AppRunner.click(main.findViewById(entry));
            Activity list = AppRunner.next(main);
            RecyclerView rows = list.findViewById(R.id.recyclerView);
            // The error row with its reload view appears once the first load fails.
            assertTrue(AppRunner.await(() -> rows.findViewById(R.id.reload) != null));
            AppRunner.click(rows.findViewById(R.id.reload));
            // Each reload is over once the progress view is gone; the second reload checks that a
            // repeated failure still leaves the error row.
            assertTrue(AppRunner.await(() -> list.findViewById(R.id.load_progress).getVisibility() == View.GONE));
            AppRunner.click(rows.findViewById(R.id.reload));
            assertTrue(AppRunner.await(() -> list.findViewById(R.id.load_progress).getVisibility() == View.GONE));
            assertTrue(AppRunner.screenText(rows).contains("加载失败，点击重试"));
        }
    }

    /** An investor (not user type 2) opens its unpaid order and pays; both billing stand-ins answer unpaid. */
    @Test
    public void investmentDetailPaysThroughBillingStandIns() throws Exception {
        // Owner partner 1 holds the paid share; partner 2 holds the unpaid 1000 investment.
        addInvest("IV202612010001", 1, 2);
        // Logs in as the investor; for this user the title's right text is empty and the add
        // button is hidden.
        Activity list = openEntry(AppRunner.login("13600000000", "123456"), R.id.tv_investment_order, InvestmentOrderActivity.class);
        assertEquals("", ((TextView) list.findViewById(R.id.tv_title_right)).getText().toString());
        assertFalse(list.findViewById(R.id.fab_add).isShown());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertTrue(AppRunner.await(() -> AppRunner.screenText(rows).contains("IV202612010001")));

        // The only row is the seeded order.
        AppRunner.click(rows.getChildAt(0));
        Activity detail = AppRunner.next(list);
        assertEquals(InvestmentOrderDetailActivity.class, detail.getClass());
        assertTrue(AppRunner.await(() -> detail.findViewById(R.id.confirm_pay_btn).isShown()));
        String screen = AppRunner.screenText(detail.findViewById(R.id.merchant_layout));
        // Each investor shows with its payment state: the owner's share paid, the investor's
        // unpaid.
        assertTrue(screen, screen.contains("星辰智能科技有限公司\n已支付") && screen.contains("杭州华东贸易有限公司\n未支付"));

        // Alipay: the server records exactly one payment request for this order number.
        payWith(detail, R.id.ll_pay_ali, R.id.confirm_pay_btn);
        assertEquals(1, payments("alipay", "IV202612010001"));
        // Once the looper has run, no screen was started and the detail stays open, since the
        // answer was unpaid.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(detail).peekNextStartedActivity());
        assertFalse(detail.isFinishing());

        // WeChat: its answer comes back as a started activity, which assertPayResultFalse runs.
        payWith(detail, R.id.ll_pay_weichat, R.id.confirm_pay_btn);
        assertEquals(1, payments("wxpay", "IV202612010001"));
        assertPayResultFalse(detail);
        // The investor's share, the second entry, stays unpaid in the store.
        assertEquals(0, Store.in(investors(server.store().t("invests").get(0)).get(1), "isPayment"));
    }

    /** A retailer (user type 4) adds a business order from 业务单; it shows in the list with its trace steps, then in the detail. */
    @Test
    public void addBusinessOrderShowsInListAndDetail() throws Exception {
        // Logs in as the retailer, which sees the add button on this list.
        Activity list = openEntry(loginRetailer(), R.id.tv_business_order, BusinessOrderListActivity.class);
        assertTrue(list.findViewById(R.id.fab_add).isShown());
        AppRunner.click(list.findViewById(R.id.fab_add));
        Activity add = AppRunner.next(list);
        assertEquals(AddBusinessOrderActivity.class, add.getClass());
        // Waits until the supplier name has been loaded into the form before any input is checked.
        assertTrue(AppRunner.await(() -> "西湖数码商行".equals(((TextView) add.findViewById(R.id.supplier_tv)).getText().toString())));

        ((TextView) add.findViewById(R.id.number_tv)).setText("");
        // With the number cleared, confirm stops at the empty-number toast.
        AppRunner.click(add.findViewById(R.id.confirm_btn));
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.number_tv)).setText("3");
        AppRunner.click(add.findViewById(R.id.confirm_btn));
        // Number 3 is accepted, and the new record stores that amount under the retailer's partner
        // id 6.
        assertTrue(AppRunner.await(add::isFinishing));
        Map<String, Object> b = server.store().t("businessOrders").get(0);
        assertEquals(3, Store.in(b, "amount"));
        assertEquals(6L, Store.lg(b, "partnerId"));

        // Reloads the list as it would on return from the add screen.
        new Instrumentation().callActivityOnResume(list);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertTrue(AppRunner.await(() -> AppRunner.screenText(rows).contains((String) b.get("num"))));
        ViewGroup steps = rows.getChildAt(0).findViewById(R.id.ll_audit_content);
        assertEquals(2, steps.getChildCount());
        assertTrue(steps.getChildAt(0) instanceof TraceStepView);

        AppRunner.click(rows.getChildAt(0));
        Activity detail = AppRunner.next(list);
        assertEquals(BusinessOrderDetailActivity.class, detail.getClass());
        // The detail is ready once its confirm button shows; its order code must match the stored
        // number.
        assertTrue(AppRunner.await(() -> detail.findViewById(R.id.confirm_btn).isShown()));
        assertEquals(b.get("num"), ((TextView) detail.findViewById(R.id.order_code_tv)).getText().toString());
    }

    /** The supplier confirms a business order; it can then be paid (stand-ins: unpaid), and once paid opens scan-in and scan-out. */
    @Test
    public void businessOrderConfirmPayAndScanEntries() throws Exception {
        // Seeds an order still waiting for the supplier: the supplier's party status is 0 and the
        // retailer's is 1.
        Map<String, Object> b = addBusinessOrder();
        Activity list = openEntry(AppRunner.login("13700000000", "123456"), R.id.tv_business_order, BusinessOrderListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertTrue(AppRunner.await(() -> AppRunner.screenText(rows).contains("BO202612010001")));
        AppRunner.click(rows.getChildAt(0));
        Activity detail = AppRunner.next(list);
        assertTrue(AppRunner.await(() -> detail.findViewById(R.id.confirm_btn).isShown()));
        // Confirming finishes the detail and moves the stored order, the same map as b, to status
        // 2.
        AppRunner.click(detail.findViewById(R.id.confirm_btn));
        assertTrue(AppRunner.await(detail::isFinishing));
        assertEquals(2, Store.in(b, "status"));

        // Reopening through the list now shows the pay button, since the order is confirmed.
        Activity payable = openDetail(list, rows, R.id.pay_btn);
        // The same two answers as for the investment order: Alipay starts nothing, WeChat's answer
        // opens a failed pay result, and payment stays 0.
        payWith(payable, R.id.ll_pay_ali, R.id.pay_btn);
        assertEquals(1, payments("alipay", "BO202612010001"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(payable).peekNextStartedActivity());
        payWith(payable, R.id.ll_pay_weichat, R.id.pay_btn);
        assertEquals(1, payments("wxpay", "BO202612010001"));
        assertPayResultFalse(payable);
        assertEquals(0, Store.in(b, "payment"));

        // Marks the live record paid directly, so the next load shows the scan buttons instead of
        // pay.
        b.put("payment", 1);
        Activity paid = openDetail(list, rows, R.id.scan_shipment_btn);
        // Both scan screens get the order's orderId as the string extra id; only scan-in also gets
        // the order number.
        String orderId = String.valueOf(Store.lg(b, "orderId"));
        AppRunner.click(paid.findViewById(R.id.scan_shipment_btn));
        // getNextStartedActivity takes each started intent off the queue, so the second click's
        // intent is read fresh.
        Intent out = shadowOf(paid).getNextStartedActivity();
        assertEquals(OutBoundActivity.class.getName(), out.getComponent().getClassName());
        assertEquals(orderId, out.getStringExtra("id"));
        AppRunner.click(paid.findViewById(R.id.scan_receipt_btn));
        Intent in = shadowOf(paid).getNextStartedActivity();
        assertEquals(SanReceiptActivity.class.getName(), in.getComponent().getClassName());
        assertEquals(orderId, in.getStringExtra("id"));
        assertEquals("BO202612010001", in.getStringExtra("orderNum"));
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** The seed's retailer (13000000000, partner 6, user type 4), a client of partner 4. */
    private Activity loginRetailer() throws Exception {
        return AppRunner.login("13000000000", "123456");
    }

    private static Activity openEntry(Activity main, int entry, Class<?> expected) throws Exception {
        // Taps the order tab, then the entry on it, and checks that the started screen has the
        // expected type.
        AppRunner.click(main.findViewById(R.id.ll_order));
        AppRunner.click(main.findViewById(entry));
        Activity list = AppRunner.next(main);
        assertEquals(expected, list.getClass());
        return list;
    }

    /** Reloads the business list as on return, taps its first row and waits for the given button. */
    private static Activity openDetail(Activity list, RecyclerView rows, int button) throws Exception {
        // Calls onResume directly so the list reloads, then settles so the new rows are bound
        // before the first row is tapped.
        new Instrumentation().callActivityOnResume(list);
        AppRunner.settle();
        AppRunner.click(rows.getChildAt(0));
        Activity detail = AppRunner.next(list);
        assertTrue(AppRunner.await(() -> detail.findViewById(button).isShown()));
        return detail;
    }

    /** Picks the first model, scans an IMEI, and types cost, retail, number and the own profit share. */
    private static Activity fillInvestment(Activity add, String cost, String retail, String number, String share) throws Exception {
        assertEquals(AddInvestmentActivity.class, add.getClass());
        // Waits until the order code is filled, which shows the screen has finished loading.
        assertTrue(AppRunner.await(() -> ((TextView) add.findViewById(R.id.order_code_tv)).length() > 0));
        // The model field opens a list dialog; pick taps its first row.
        AppRunner.click(add.findViewById(R.id.model_tv));
        pick(0);
        AppRunner.click(add.findViewById(R.id.scan_iv));
        Activity scan = AppRunner.next(add);
        ((ZXingScannerView) scan.findViewById(R.id.scannerView)).scan("{\"imie\":\"860000000000001\"}");
        // Robolectric does not hand a finished activity's result back to its caller, so the
        // scanner's result code and intent are delivered to the add screen by hand, paired with
        // the request that started the scanner.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent,
                shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals("860000000000001", ((TextView) add.findViewById(R.id.scan_tv)).getText().toString());
        ((TextView) add.findViewById(R.id.cost_price_tv)).setText(cost);
        ((TextView) add.findViewById(R.id.retail_price_tv)).setText(retail);
        ((TextView) add.findViewById(R.id.number_tv)).setText(number);
        ((TextView) add.findViewById(R.id.profit_scale_tv)).setText(share);
        return add;
    }

    /** Adds the first merchant of invest/getPartner as a row and types its investment and profit shares. */
    private static View addMerchant(Activity add, String investment, String profit) throws Exception {
        // The add button opens the merchant list dialog, and its first entry becomes a row in
        // merchant_layout.
        AppRunner.click(add.findViewById(R.id.add_btn));
        pick(0);
        // Reading child 0 ties this helper to the first merchant added.
        View row = ((ViewGroup) add.findViewById(R.id.merchant_layout)).getChildAt(0);
        assertEquals("杭州华东贸易有限公司", ((TextView) row.findViewById(R.id.brand_tv)).getText().toString());
        ((TextView) row.findViewById(R.id.investment_scale_tv)).setText(investment);
        ((TextView) row.findViewById(R.id.profit_scale_tv)).setText(profit);
        return row;
    }

    /** Taps the row at the position in the list dialog shown last. */
    private static void pick(int position) throws Exception {
        // Waits until the latest dialog is showing and has more rows than position, since its rows
        // may arrive after the dialog opens.
        assertTrue(AppRunner.await(() -> listShown() != null && listShown().getChildCount() > position));
        AppRunner.click(listShown().getChildAt(position));
    }

    private static RecyclerView listShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog was shown or the latest one is dismissed, which keeps pick
        // waiting.
        return dialog != null && dialog.isShowing() ? dialog.findViewById(R.id.dialog_list_listview) : null;
    }

    /** Opens the pay dialog with the button, picks the method and confirms. */
    private static void payWith(Activity detail, int method, int payButton) throws Exception {
        AppRunner.click(detail.findViewById(payButton));
        // The latest dialog is taken to be the pay dialog that the button just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppRunner.click(dialog.findViewById(method));
        AppRunner.click(dialog.findViewById(R.id.tv_confirm));
        // Confirming must dismiss the dialog before the answer is checked.
        assertTrue(AppRunner.await(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }

    /** Runs WeChat's answer (the entry activity it starts) and checks the screen then opens the failed pay result. */
    private static void assertPayResultFalse(Activity detail) throws Exception {
        // The next started intent is WeChat's answer, aimed at the app's entry activity.
        Intent wx = shadowOf(detail).getNextStartedActivity();
        ActivityInfo info = detail.getPackageManager().getActivityInfo(wx.getComponent(), 0);
        // If the component is an activity alias, targetActivity names the class behind it;
        // otherwise the name itself is the class.
        String type = info.targetActivity != null ? info.targetActivity : info.name;
        // Building and setting up that activity with the intent runs its handling of the answer.
        Robolectric.buildActivity(Class.forName(type).asSubclass(Activity.class), wx).setup();
        // The pay result it starts is read through the detail's shadow, which the test relies on
        // to also see starts made by the other activity.
        Intent result = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        // The default is true, so this passes only when the extra is present and false.
        assertFalse(result.getBooleanExtra("pay_result", true));
    }

    /** Drags the view down by 900 px as a finger would and lets go. */
    private static void pullDown(View view) {
        // Down at y 100, then 90 moves 10 px and 10 ms apart up to y 1000, then up 10 ms after the
        // last move.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 100, 0));
        for (int y = 110; y <= 1000; y += 10) {
            t += 10;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 200, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 200, 1000, 0));
    }

    /** Runs the main looper with its clock moving on (the refresh layout animates before it calls back). */
    private static boolean awaitWithClock(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 100 ms of looper time, 20 s in all; the short real sleep gives work
        // on other threads time to post back.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    private long payments(String kind, String num) {
        // Counts the payment records of that kind whose orderId field holds the order number.
        return server.store().t("payments").stream().filter(p -> kind.equals(p.get("kind")) && num.equals(p.get("orderId"))).count();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> investors(Map<String, Object> iv) {
        return (List<Map<String, Object>>) iv.get("investors");
    }

    /** An investment order of partner 1 (paid share) with, when investor is not 0, that partner's unpaid share. */
    private void addInvest(String num, long owner, long investor) {
        // The owner's share is 40% of the 600 profit = 240, marked paid, with no investment.
        List<Map<String, Object>> investors = new ArrayList<>();
        investors.add(Store.rec("partnerId", owner, "partnerName", server.store().partnerName(owner), "investmentProportion", "0",
                "investmentAmount", "0", "profitShare", "40", "profitSharing", "240", "isPayment", 1));
        // The investor's share is 100% of the 500 × 2 = 1000 investment and 60% of the profit =
        // 360; 240 + 360 = 600 = (800 − 500) × 2.
        if (investor != 0) {
            investors.add(Store.rec("partnerId", investor, "partnerName", server.store().partnerName(investor), "investmentProportion", "100",
                    "investmentAmount", "1000", "profitShare", "60", "profitSharing", "360", "isPayment", 0));
        }
        // Stores the order with its investors, under the owner's partner name as the store
        // resolves it.
        server.store().add("invests", Store.rec("num", num, "partnerId", owner, "partnerName", server.store().partnerName(owner),
                "modelId", 1, "modelName", "X1车载导航", "imie", "860000000000001", "cost", "500", "retail", "800", "amount", 2,
                "profit", "600", "totalPrices", "1000", "status", 0, "investors", investors));
    }

    /** A business order of the retailer partner 6 from its supplier partner 4, confirmed by the retailer only. */
    private Map<String, Object> addBusinessOrder() {
        // Buy 1100 × 3 = 3300, sale 1299 × 3 = 3897, profit 3897 − 3300 = 597; the party list is a
        // mutable ArrayList, and the returned map is the stored record that the test reads and
        // changes.
        return server.store().add("businessOrders", Store.rec("num", "BO202612010001", "partnerId", 6, "partnerName", "余杭便利店",
                "purchaserId", 6, "purchaserName", "余杭便利店", "supplierId", 4, "supplier", "西湖数码商行", "modelId", 1, "modelName", "X1车载导航",
                "amount", 3, "buy", "3300", "cash", "3300", "costPrice", "1100", "retailPrice", "1299", "sale", "3897", "recycle", "3897",
                "profit", "597", "payment", 0, "isSell", 0, "status", 0, "partner", new ArrayList<>(Arrays.asList(
                        Store.rec("level", 2, "partnerId", 4, "partnerName", "西湖数码商行", "payment", 0, "status", 0, "takeDelivery", 0, "type", 3),
                        Store.rec("level", 3, "partnerId", 6, "partnerName", "余杭便利店", "payment", 0, "status", 1, "takeDelivery", 0, "type", 4)))));
    }
}
