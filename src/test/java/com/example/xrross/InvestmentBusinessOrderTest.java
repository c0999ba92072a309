package com.example.xrross;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class InvestmentBusinessOrderTest {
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

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(View root) {
        return AppRunner.screenText(root);
    }

    /** Taps the row at the position in the list dialog shown last. */
    private static void pick(int position) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.dialog_list_listview);
        AppRunner.await(() -> list.getChildCount() > position);
        AppRunner.click(list.getChildAt(position));
    }

    @Test
    public void probe2() throws Exception {
        Map<String, Object> inv1 = Store.rec("partnerId", 1, "partnerName", "星辰智能科技有限公司", "investmentProportion", "0", "investmentAmount", "0", "profitShare", "40", "profitSharing", "240", "isPayment", 1);
        Map<String, Object> inv2 = Store.rec("partnerId", 2, "partnerName", "杭州华东贸易有限公司", "investmentProportion", "100", "investmentAmount", "1000", "profitShare", "60", "profitSharing", "360", "isPayment", 0);
        server.store().add("invests", Store.rec("num", "IV202612010001", "partnerId", 1, "partnerName", "星辰智能科技有限公司", "modelId", 1, "modelName", "X1车载导航",
                "imie", "860000000000001", "cost", "500", "retail", "800", "amount", 2, "profit", "600", "totalPrices", "1000", "status", 0,
                "investors", new java.util.ArrayList<>(java.util.Arrays.asList(inv1, inv2))));
        Activity main = AppRunner.login("13600000000", "123456");
        AppRunner.click(main.findViewById(R.id.ll_order));
        AppRunner.click(main.findViewById(R.id.tv_investment_order));
        Activity list = AppRunner.next(main);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        AppRunner.await(() -> text(rv).contains("IV202612010001"));
        System.out.println("LIST\n" + text(list.getWindow().getDecorView()));
        AppRunner.click(rv.getChildAt(0));
        Activity detail = AppRunner.next(list);
        AppRunner.await(() -> ((android.view.ViewGroup) detail.findViewById(R.id.merchant_layout)).getChildCount() > 0);
        System.out.println("DETAIL\n" + text(detail.getWindow().getDecorView()));
        AppRunner.click(detail.findViewById(R.id.confirm_pay_btn));
        Dialog d = ShadowDialog.getLatestDialog();
        AppRunner.click(d.findViewById(R.id.tv_confirm));
        AppRunner.await(() -> false);
        System.out.println("AFTER ALIPAY " + server.store().t("payments") + " next=" + shadowOf(detail).peekNextStartedActivity());
        AppRunner.click(detail.findViewById(R.id.confirm_pay_btn));
        AppRunner.click(d.findViewById(R.id.ll_pay_weichat));
        AppRunner.click(d.findViewById(R.id.tv_confirm));
        AppRunner.await(() -> false);
        System.out.println("AFTER WX " + server.store().t("payments") + " next=" + shadowOf(detail).peekNextStartedActivity());
    }

    @Test
    public void probe3() throws Exception {
        server.store().partner(6).put("type", 4);
        server.store().add("users", Store.rec("name", "孙店主", "telephone", "13400000000", "password", "123456",
                "roles", new java.util.ArrayList<>(java.util.Collections.singletonList(Store.rec("partnerId", 6, "isPrimary", 1)))));
        Activity main = AppRunner.login("13400000000", "123456");
        AppRunner.click(main.findViewById(R.id.ll_order));
        AppRunner.click(main.findViewById(R.id.tv_business_order));
        Activity list = AppRunner.next(main);
        AppRunner.await(() -> false);
        System.out.println("BLIST\n" + text(list.getWindow().getDecorView()));
        AppRunner.click(list.findViewById(R.id.fab_add));
        Activity add = AppRunner.next(list);
        AppRunner.await(() -> ((TextView) add.findViewById(R.id.order_code_tv)).length() > 0);
        type(add, R.id.number_tv, "3");
        System.out.println("BADD\n" + text(add.getWindow().getDecorView()));
        AppRunner.click(add.findViewById(R.id.confirm_btn));
        AppRunner.await(add::isFinishing);
        System.out.println("BSTORE " + server.store().t("businessOrders"));
        new android.app.Instrumentation().callActivityOnResume(list);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        AppRunner.await(() -> text(rv).contains("BO"));
        System.out.println("BLIST2\n" + text(list.getWindow().getDecorView()));
        AppRunner.click(rv.getChildAt(0));
        Activity detail = AppRunner.next(list);
        AppRunner.await(() -> false);
        System.out.println("BDETAIL\n" + text(detail.getWindow().getDecorView()));
    }

    @Test
    public void probe() throws Exception {
        server.store().partner(1).put("type", 2);
        Activity main = AppRunner.login("13900000000", "123456");
        AppRunner.click(main.findViewById(R.id.ll_order));
        AppRunner.click(main.findViewById(R.id.tv_investment_order));
        Activity list = AppRunner.next(main);
        AppRunner.await(() -> false);
        System.out.println("SCREEN1\n" + text(list.getWindow().getDecorView()));
        AppRunner.click(list.findViewById(R.id.fab_add));
        Activity add = AppRunner.next(list);
        AppRunner.await(() -> ((TextView) add.findViewById(R.id.order_code_tv)).length() > 0);
        AppRunner.click(add.findViewById(R.id.model_tv));
        pick(0);
        AppRunner.click(add.findViewById(R.id.scan_iv));
        Activity scan = AppRunner.next(add);
        ((me.dm7.barcodescanner.zxing.ZXingScannerView) scan.findViewById(R.id.scannerView)).scan("{\"imie\":\"860000000000001\"}");
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        type(add, R.id.cost_price_tv, "500");
        type(add, R.id.retail_price_tv, "800");
        type(add, R.id.number_tv, "2");
        type(add, R.id.profit_scale_tv, "40");
        AppRunner.click(add.findViewById(R.id.add_btn));
        AppRunner.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        System.out.println("DIALOG\n" + text(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        pick(0);
        View row = ((android.view.ViewGroup) add.findViewById(R.id.merchant_layout)).getChildAt(0);
        ((TextView) row.findViewById(R.id.investment_scale_tv)).setText("100");
        ((TextView) row.findViewById(R.id.profit_scale_tv)).setText("60");
        System.out.println("SCREEN2\n" + text(add.getWindow().getDecorView()));
        AppRunner.click(add.findViewById(R.id.confirm_btn));
        AppRunner.await(add::isFinishing);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        System.out.println("STORE " + server.store().t("invests"));
    }
}
