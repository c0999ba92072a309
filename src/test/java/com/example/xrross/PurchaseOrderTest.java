package com.example.xrross;

import static com.example.xrross.AppRunner.await;
import static com.example.xrross.AppRunner.click;
import static com.example.xrross.AppRunner.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xrross.activity.ui.PurchaseOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class PurchaseOrderTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start(0);
        System.setProperty("backend.url", server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Job 1: the list from the order tab; confirm audits an order internally, delete deletes one. */
    @Test
    public void listConfirmsAndDeletes() throws Exception {
        Map<String, Object> first = order("PR-T-1", 0, 0);
        Map<String, Object> second = order("PR-T-2", 0, 0);
        Activity list = openList();
        assertTrue(await(() -> screenText(list.getWindow().getDecorView()).contains("PR-T-2")));

        click(rowButton(list, "PR-T-1", R.id.item_purchase_confirm));
        click(popupText("确定"));
        assertTrue(await(() -> Store.in(first, "prStatus") == 1));
        assertEquals(0, Store.in(second, "prStatus"));

        click(rowButton(list, "PR-T-2", R.id.item_purchase_del));
        click(popupText("确定"));
        assertTrue(await(() -> Store.in(second, "isDel") == 1));
        assertTrue(await(() -> !screenText(list.getWindow().getDecorView()).contains("PR-T-2")));
    }

    // ---- helpers -------------------------------------------------------------------------

    /** Logs in as the client shop (partner 4, buying from partner 2) and opens 采购单 from the order tab. */
    private Activity openList() throws Exception {
        Activity main = AppRunner.login("13700000000", "123456");
        click(main.findViewById(R.id.ll_order));
        click(main.findViewById(R.id.tv_purchase_order));
        Activity list = AppRunner.next(main);
        assertEquals(PurchaseOrderActivity.class, list.getClass());
        return list;
    }

    /** A purchase order of partner 4 from partner 2 in the backend's store. */
    private Map<String, Object> order(String num, int prStatus, int isPayment) {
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
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView code = row.findViewById(R.id.item_purchase_code_et);
            if (code != null && num.contentEquals(code.getText())) {
                return row.findViewById(buttonId);
            }
        }
        throw new AssertionError("no row " + num + " in " + screenText(rv));
    }

    /** The view showing text in the popup window shown last. */
    private View popupText(String text) {
        View root = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View v = findText(root, text);
        if (v == null) {
            throw new AssertionError("no " + text + " in popup: " + screenText(root));
        }
        return v;
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
