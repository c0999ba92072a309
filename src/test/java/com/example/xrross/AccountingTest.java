/*
 * Robolectric tests that log in as the manufacturer, open its accounting tab and check three
 * screens, 查数据, 销售分析 and 投资分析, against orders, devices and investments written straight into the
 * backend store. Each test seeds records with sale, shipped or invest, opens a screen through
 * open, picks filters with AppRunner.pick or the date helpers, and taps the query button. It then
 * compares the shown figures or sales-tree rows with values worked out from the seeded numbers.
 * The first open of a test logs in and keeps the main screen in main for later opens within that
 * test.
 */
package com.example.xrross;

import static com.example.xrross.AppRunner.await;
import static com.example.xrross.AppRunner.click;
import static com.example.xrross.AppRunner.layOut;
import static com.example.xrross.AppRunner.listDialog;
import static com.example.xrross.AppRunner.pick;
import static com.example.xrross.AppRunner.text;
import static com.example.xrross.AppRunner.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xrross.activity.ui.CheckDataActivity;
import com.example.xrross.activity.ui.InvestmentAnalysisActivity;
import com.example.xrross.activity.ui.SalesAnalysisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import backend.Store;

/** The accounting tab (记账) of the manufacturer (partner 1), over orders made in the backend's store. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class AccountingTest extends BackendTest {

    private static final String CLIENT = "杭州华东贸易有限公司"; // partner 2, a client of partner 1
    private static final String MODEL = "X1车载导航"; // model 1
    private static final String OWNER = "云帆品牌运营有限公司"; // partner 8, the brand

    /**
     * JUnit creates a new instance for each test method, so each test logs in again on its first
     * open.
     */
    private Activity main;

    /** 查数据: client, model and today's dates give the sales, profit and receivables of today's orders; after 清空 all clients and models. */
    @Test
    public void checkDataShowsFiguresOfOrders() throws Exception {
        // Check data with one client and model: 1600 + 800 = 2400 sales. Three devices at 500 cost
        // 1500, so profit is 900 and margin 900 / 2400 = 37.50%. Only the unpaid T-CD-1 owes its
        // 30% share, 240 × 2 = 480, and its 30-day term leaves nothing overdue.
        sale("T-CD-1", 2, 0); // 2 × 800 = 1600, 30% on account: 480 receivable
        sale("T-CD-2", 1, 1); // 800, paid
        // put changes the stored order after it is added, moving it to another model or client.
        sale("T-CD-3", 5, 0).put("modelId", 2); // another model: not asked for
        sale("T-CD-4", 1, 1).put("purchasingId", 3); // another client: not asked for
        Activity screen = open(R.id.tv_check_data, CheckDataActivity.class);

        pick(screen, R.id.check_data_client_tv, CLIENT);
        pick(screen, R.id.check_data_model_tv, MODEL);
        pickToday(screen, R.id.check_data_start_time_tv);
        pickToday(screen, R.id.check_data_end_time_tv);
        click(screen.findViewById(R.id.check_data_save_tv));

        assertTrue(await(() -> "2400.0".equals(text(screen, R.id.check_data_sales_tv))));
        assertEquals("900.0", text(screen, R.id.check_data_profit_tv)); // cost 500 a device
        assertEquals("37.50%", text(screen, R.id.check_data_profit_margin_tv));
        assertEquals("480.0", text(screen, R.id.check_data_receivables_tv));
        assertEquals("0.0", text(screen, R.id.check_data_receivables_overdue_tv));
        assertEquals("0.0", text(screen, R.id.check_data_payable_tv));

        // After 清空 both dates are picked again, and the query with no client or model covers all
        // four orders.
        click(screen.findViewById(R.id.check_data_clean_tv));
        pickToday(screen, R.id.check_data_start_time_tv);
        pickToday(screen, R.id.check_data_end_time_tv);
        click(screen.findViewById(R.id.check_data_save_tv));
        assertTrue(await(() -> "7200.0".equals(text(screen, R.id.check_data_sales_tv)))); // 1600 + 800 + 4000 + 800
    }

    /** 销售分析: client, model and today's dates give the model row with the devices shipped on the orders, and under it the client's. */
    @Test
    public void salesAnalysisShowsModelToClientTree() throws Exception {
        // Per order, shipped(order, count, active) seeds count devices with the first active ones
        // activated. For model 1 and this client: shipped 3 + 1 = 4, activated 2 + 0 = 2, not
        // activated 1 + 1 = 2; T-SA-3 is left out.
        shipped(sale("T-SA-1", 3, 1), 3, 2);
        shipped(sale("T-SA-2", 1, 1), 1, 0);
        shipped(sale("T-SA-3", 2, 1), 2, 1).put("modelId", 2); // another model: not asked for
        Activity screen = open(R.id.tv_sales_analysis, SalesAnalysisActivity.class);

        pick(screen, R.id.client_tv, CLIENT);
        pick(screen, R.id.model_tv, MODEL);
        pickToday(screen, R.id.start_time_tv);
        pickToday(screen, R.id.end_time_tv);
        click(screen.findViewById(R.id.check_data_save_tv));

        RecyclerView tree = screen.findViewById(R.id.recyclerView);
        assertTrue(await(() -> rows(tree).equals(Arrays.asList(MODEL + " 4 2 2"))));
        click(toggle(tree, 0));
        assertEquals(Arrays.asList(MODEL + " 4 2 2", CLIENT + " 4 2 2"), rows(tree));
    }

    /** Each model row opens its clients under itself, closes them, and opens them again. */
    @Test
    public void salesTreeExpandsCollapsesAndReexpands() throws Exception {
        // shipped always gives devices modelId 1, but the second order is moved to model 2 and its
        // devices are expected under the X2 row, so the counts follow the order's model.
        shipped(sale("T-ST-1", 3, 1), 3, 2);
        shipped(sale("T-ST-2", 2, 1), 2, 1).put("modelId", 2);
        Activity screen = open(R.id.tv_sales_analysis, SalesAnalysisActivity.class);
        pick(screen, R.id.client_tv, CLIENT);
        pickToday(screen, R.id.start_time_tv);
        click(screen.findViewById(R.id.check_data_save_tv));

        RecyclerView tree = screen.findViewById(R.id.recyclerView);
        String x1 = MODEL + " 3 2 1", x2 = "X2行车记录仪 2 1 1";
        assertTrue(await(() -> rows(tree).equals(Arrays.asList(x1, x2))));
        click(toggle(tree, 0));
        // After row 0 expands, its client row takes position 1, so the X2 row is at position 2.
        click(toggle(tree, 2));
        assertEquals(Arrays.asList(x1, CLIENT + " 3 2 1", x2, CLIENT + " 2 1 1"), rows(tree));
        // Collapsing row 0 removes only its client row; X2's expansion remains, and re-expanding
        // row 0 restores all four rows.
        click(toggle(tree, 0));
        assertEquals(Arrays.asList(x1, x2, CLIENT + " 2 1 1"), rows(tree));
        click(toggle(tree, 0));
        assertEquals(Arrays.asList(x1, CLIENT + " 3 2 1", x2, CLIENT + " 2 1 1"), rows(tree));
    }

    /** 清空 drops the picked client: the next query covers every client. */
    @Test
    public void salesAnalysisAfterCleanCoversAllClients() throws Exception {
        // With the client cleared, both orders count: shipped 2 + 1 = 3, activated 1 + 1 = 2, not
        // activated 1 + 0 = 1. The tree then expands into one row per client.
        shipped(sale("T-CL-1", 2, 1), 2, 1);
        shipped(sale("T-CL-2", 1, 1), 1, 1).put("purchasingId", 3);
        Activity screen = open(R.id.tv_sales_analysis, SalesAnalysisActivity.class);
        pick(screen, R.id.client_tv, CLIENT);
        click(screen.findViewById(R.id.check_data_clean_tv));
        // 清空 empties the client field's text as well as the filter.
        assertEquals("", text(screen, R.id.client_tv));
        pickToday(screen, R.id.start_time_tv);
        click(screen.findViewById(R.id.check_data_save_tv));

        RecyclerView tree = screen.findViewById(R.id.recyclerView);
        assertTrue(await(() -> rows(tree).equals(Arrays.asList(MODEL + " 3 2 1"))));
        click(toggle(tree, 0));
        assertEquals(Arrays.asList(MODEL + " 3 2 1", CLIENT + " 2 1 1", "广州华南贸易有限公司 1 1 0"), rows(tree));
    }

    /** 投资分析: the owner as client, model, order number and today's dates give the sixteen figures of the partner's share. */
    @Test
    public void investmentAnalysisShowsFiguresOfInvestment() throws Exception {
        // For T-IV-1: 10 devices at 500 make 5000, and 40% of that is the 2000 cash purchase.
        // Profit is (1299 − 500) × 10 = 7990, of which 40% is 3196. Sales come to 2000 + 3196 =
        // 5196, and the return is 3196 / 2000 = 159.80%. T-IV-2 is seeded but not picked.
        invest("T-IV-1", 40, 1); // partner 1 paid 40% of 10 devices at 500 (retail 1299)
        invest("T-IV-2", 20, 0); // another order: not picked
        Activity screen = open(R.id.tv_investment_analysis, InvestmentAnalysisActivity.class);

        pick(screen, R.id.client_tv, OWNER);
        pick(screen, R.id.model_tv, MODEL);
        pick(screen, R.id.order_number_tv, "T-IV-1");
        pickToday(screen, R.id.start_time_tv);
        pickToday(screen, R.id.end_time_tv);
        click(screen.findViewById(R.id.save_tv));

        assertTrue(await(() -> "2000".equals(text(screen, R.id.cash_purchase_tv))));
        int[] ids = {R.id.cash_purchase_margin_tv, R.id.purchase_on_credit_tv, R.id.purchase_on_credit_margin_tv,
                R.id.cash_sales_tv, R.id.cash_sales_margin_tv, R.id.loan_sales_tv, R.id.loan_sales_margin_tv,
                R.id.cash_investment_tv, R.id.cash_investment_scale_tv, R.id.total_profit_tv, R.id.total_profit_return_tv,
                R.id.investment_received_tv, R.id.uncollected_investment_tv, R.id.profit_received_tv, R.id.unearned_profit_tv};
        String[] want = {"100.00%", "0", "0.00%", "5196", "100.00%", "0", "0.00%",
                "2000", "40.00%", "3196", "159.80%", "2000", "0", "3196", "0"};
        for (int i = 0; i < ids.length; i++) {
            // The message is the field's resource entry name, so a failing check names the field
            // that differs.
            assertEquals(screen.getResources().getResourceEntryName(ids[i]), want[i], text(screen, ids[i]));
        }
    }

    /** Each screen asks for a client before it lists models; the investment analysis also before it queries. */
    @Test
    public void modelNeedsClientFirst() throws Exception {
        int[][] screens = {{R.id.tv_check_data, R.id.check_data_model_tv}, {R.id.tv_sales_analysis, R.id.model_tv},
                {R.id.tv_investment_analysis, R.id.model_tv}};
        for (int[] entry : screens) {
            // A null type skips the class check; main is reused, so all three screens open from
            // the same login.
            Activity screen = open(entry[0], null);
            // Resetting the toasts stops one from an earlier screen in the loop from matching.
            ShadowToast.reset();
            click(screen.findViewById(entry[1]));
            assertEquals("请先选择客户", toast());
            // listDialog being null shows no model list opened without a client.
            assertNull(listDialog());
        }
        Activity invest = open(R.id.tv_investment_analysis, InvestmentAnalysisActivity.class);
        click(invest.findViewById(R.id.save_tv));
        assertEquals("请选择客户", toast());
    }

    /** A date range holding no order: the sales analysis finds nothing, the check data shows zeros. */
    @Test
    public void emptyDateRangeFindsNothing() throws Exception {
        // The orders are created at Store.now(), so a month in the past holds none of them.
        shipped(sale("T-ED-1", 2, 0), 2, 1);
        Activity sales = open(R.id.tv_sales_analysis, SalesAnalysisActivity.class);
        pickDate(sales, R.id.start_time_tv, 2020, 1, 1);
        pickDate(sales, R.id.end_time_tv, 2020, 1, 31);
        click(sales.findViewById(R.id.check_data_save_tv));
        assertTrue(await(() -> "未查询到数据".equals(toast())));
        // Besides the toast, the tree must be empty.
        assertEquals(0, ((RecyclerView) sales.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        Activity check = open(R.id.tv_check_data, CheckDataActivity.class);
        pick(check, R.id.check_data_client_tv, CLIENT);
        pickDate(check, R.id.check_data_start_time_tv, 2020, 1, 1);
        pickDate(check, R.id.check_data_end_time_tv, 2020, 1, 31);
        click(check.findViewById(R.id.check_data_save_tv));
        // Check data shows zeros instead of a toast when nothing matches.
        assertTrue(await(() -> "0.0".equals(text(check, R.id.check_data_sales_tv))));
        assertEquals("0.0", text(check, R.id.check_data_receivables_tv));
    }

    // ---- helpers -------------------------------------------------------------------------

    /** Logs in as the manufacturer once, opens the accounting tab and the entry, and answers the screen. */
    private Activity open(int entry, Class<? extends Activity> type) throws Exception {
        // Logs in lazily on the first call of a test; later calls reuse main.
        if (main == null) {
            main = AppRunner.openTab("13900000000", R.id.ll_willRemember);
        }
        click(main.findViewById(entry));
        Activity screen = AppRunner.next(main);
        if (type != null) {
            assertEquals(type, screen.getClass());
        }
        return screen;
    }

    /** A sales order of partner 1 to partner 2 of model 1 at 800 a device, made today. */
    private Map<String, Object> sale(String num, int amount, int isPayment) {
        // The amounts derive from amount. For amount 2: totalPrices 1600, 30% on account (putMoney
        // 480) and money 1120. putAccountDay 30 is the term after which an unpaid share becomes
        // overdue. isPayment 1 marks the order paid, and the live record is returned so callers
        // can change it.
        return server.store().add("orders", Store.rec("num", num, "pRNum", num, "type", 1, "purchasingId", 2,
                "purchasingName", CLIENT, "supplierId", 1, "supplierName", "星辰智能科技有限公司", "modelId", 1,
                "modelName", MODEL, "amount", amount, "price", 800, "putAccounts", "30", "putAccountDay", 30,
                "totalPrices", 800 * amount, "putMoney", 240 * amount, "money", 560 * amount, "sent", 1,
                "prStatus", 2, "soStatus", 2, "isPayment", isPayment, "createTime", Store.now()));
    }

    /** Devices of model 1 sent out on the order, the first `active` of them activated. */
    private Map<String, Object> shipped(Map<String, Object> order, int count, int active) {
        // Serial and imie numbers are built from the order number and index, so they stay distinct
        // across orders. With count 3 and active 2, devices 0 and 1 are activated and device 2 is
        // not.
        for (int i = 0; i < count; i++) {
            server.store().add("devices", Store.rec("serialNumber", "SN-" + order.get("num") + "-" + i, "imie", "8600" + order.get("num") + i,
                    "modelId", 1, "ownerId", 2, "holders", new ArrayList<>(Arrays.asList(1, 2)), "outState", 2,
                    "orderNum", order.get("num"), "isActive", i < active ? 1 : 0, "locked", 0));
        }
        return order;
    }

    /**
     * An investment order of the brand (partner 8, not a client of partner 1) for 10 devices of model 1 at 500
     * (retail 1299), in which partner 1 holds a share: profitShare is the percentage, profitSharing the amount.
     */
    private void invest(String num, int share, int paid) {
        // Integer division keeps the amounts whole. Share 40 gives partner 1 2000 and 3196, and
        // gives partner 8 3000 and 4794.
        List<Map<String, Object>> investors = new ArrayList<>();
        investors.add(Store.rec("partnerId", 1, "partnerName", "星辰智能科技有限公司", "investmentProportion", share,
                "investmentAmount", 5000 * share / 100, "profitShare", share, "profitSharing", 7990 * share / 100, "isPayment", paid));
        investors.add(Store.rec("partnerId", 8, "partnerName", OWNER, "investmentProportion", 100 - share,
                "investmentAmount", 5000 * (100 - share) / 100, "profitShare", 100 - share, "profitSharing", 7990 * (100 - share) / 100, "isPayment", 1));
        server.store().add("invests", Store.rec("num", num, "partnerId", 8, "partnerName", OWNER, "modelId", 1,
                "modelName", MODEL, "cost", "500", "retail", "1299", "amount", 10, "profit", "7990", "totalPrices", "5000",
                "status", 0, "investors", investors));
    }

    /** The rows of the sales tree as "name shipped activated not-activated". */
    private static List<String> rows(RecyclerView tree) {
        // Lays the tree out first so its child views match the adapter's current items.
        layOut(tree);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tree.getChildCount(); i++) {
            View row = tree.getChildAt(i);
            // Model rows carry model_tv and total_ship_tv, while client rows carry client_tv and
            // ship_number_tv. Each pair is taken from whichever view the row has.
            TextView ship = row.findViewById(R.id.total_ship_tv) != null ? row.findViewById(R.id.total_ship_tv) : row.findViewById(R.id.ship_number_tv);
            TextView name = row.findViewById(R.id.model_tv) != null ? row.findViewById(R.id.model_tv) : row.findViewById(R.id.client_tv);
            out.add(name.getText() + " " + ship.getText() + " " + ((TextView) row.findViewById(R.id.activated_tv)).getText()
                    + " " + ((TextView) row.findViewById(R.id.unactivated_tv)).getText());
        }
        return out;
    }

    /** The expand toggle of the tree's row at the position. */
    private static View toggle(RecyclerView tree, int position) {
        // Child index equals adapter position here because every row is on screen and the tree is
        // not scrolled.
        layOut(tree);
        return tree.getChildAt(position).findViewById(R.id.look_client_ll);
    }

    /** Taps a date field and confirms the picker on today's date. */
    private static void pickToday(Activity screen, int field) {
        click(screen.findViewById(field));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker is confirmed without changing it, so it must open on today.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        Calendar c = Calendar.getInstance();
        // The field shows year-month-day without zero padding. Calendar months count from 0, so
        // March shows as 3.
        assertEquals(c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH), text(screen, field));
    }

    /** Taps a date field and confirms the picker on the given date. */
    private static void pickDate(Activity screen, int field, int year, int month, int day) {
        click(screen.findViewById(field));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so month 1 is passed as 0, while the field is
        // expected to show 1.
        picker.updateDate(year, month - 1, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(year + "-" + month + "-" + day, text(screen, field));
    }
}
