/*
 * Drives the main screen after a login, against the backend server that BackendTest provides. It
 * taps and pages through the five tabs and the entries on the order and accounting pages. It
 * follows MessageService's pending-order counts while the test changes orders in the store between
 * scheduled runs. It also denies the permissions the screen requests. started and page read
 * Robolectric's record of started activities and the ViewPager's adapter, and runScheduledService
 * advances the main looper and then starts by hand the service that was asked for.
 */
package com.example.xrross;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.xrross.BusinessOrderModule.ui.BusinessOrderListActivity;
import com.example.xrross.accountModule.AccountFragment;
import com.example.xrross.activity.ui.CheckDataActivity;
import com.example.xrross.activity.ui.InvestmentAnalysisActivity;
import com.example.xrross.activity.ui.InvestmentOrderActivity;
import com.example.xrross.activity.ui.PurchaseOrderActivity;
import com.example.xrross.activity.ui.SalesAnalysisActivity;
import com.example.xrross.activity.ui.SalesOrderActivity;
import com.example.xrross.clientmodule.ui.ClientListFragment;
import com.example.xrross.fragment.AccountingFragment;
import com.example.xrross.fragment.OrderFragment;
import com.example.xrross.managemodule.ui.ManageFragment;
import com.example.xrross.service.MessageService;
import com.example.xrross.util.ConfigPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends BackendTest {

    /** The class of the activity the given one started last (the entry's target). */
    private static Class<?> started(Activity from) throws Exception {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call answers
        // the next started activity and successive clicks are checked one at a time; the
        // component's class name becomes a Class to compare with the expected screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return Class.forName(intent.getComponent().getClassName());
    }

    private static Fragment page(ViewPager pager, int position) {
        // The test relies on getItem handing back the fragment the pager actually holds, since it
        // reads that fragment's view and visible hint.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /** Lets the main looper's clock run, then starts the service ServiceScheduler asked for, as Android would. */
    private static MessageService runScheduledService(int seconds) {
        // Robolectric only records startService calls, so the service is built and started from
        // the recorded intent; idling first lets the scheduled delay run out, and startCommand(0,
        // 1) gives no flags and start id 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("no service started", intent);
        assertEquals(MessageService.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildService(MessageService.class, intent).create().startCommand(0, 1).get();
    }

    /** Each tab, tapped or swiped to, shows its page and restyles the bar; the order and accounting entries open their screens. */
    @Test
    public void fiveTabsOpenAndTheirEntriesStartScreens() throws Exception {
        Activity main = AppRunner.login("13700000000", "123456");
        ViewPager pager = main.findViewById(R.id.vp_viewpager);
        int[] tabs = {R.id.ll_order, R.id.ll_willRemember, R.id.ll_management, R.id.ll_llclient, R.id.ll_Account};
        int[] texts = {R.id.tv_order_text, R.id.tv_willRemember_text, R.id.tv_managment_text, R.id.tv_llclient_text, R.id.tv_account_text};
        Class<?>[] pages = {OrderFragment.class, AccountingFragment.class, ManageFragment.class, ClientListFragment.class, AccountFragment.class};
        String[] titles = {"订单", "记账", "管理", "我的客户", "我的账户"};
        // After each click, the chosen tab's text must be this blue and the other four tabs' text
        // black.
        int blue = Color.rgb(0x32, 0x88, 0xFF);
        // Going from the last tab down, every click after the first leaves the page the previous
        // click chose, so the pager's position can only match because of this click.
        for (int i = tabs.length - 1; i >= 0; i--) {
            AppRunner.click(main.findViewById(tabs[i]));
            assertEquals(i, pager.getCurrentItem());
            Fragment fragment = page(pager, i);
            assertEquals(pages[i], fragment.getClass());
            assertTrue(fragment.getUserVisibleHint());
            assertTrue(AppRunner.screenText(fragment.getView()).startsWith(titles[i]));
            for (int j = 0; j < texts.length; j++) {
                assertEquals(j == i ? blue : Color.BLACK, ((TextView) main.findViewById(texts[j])).getCurrentTextColor());
            }
        }
        // Setting the item on the pager directly and idling the looper stands for a swipe: the bar
        // must follow a page change, not only a tab tap.
        pager.setCurrentItem(3); // a swipe
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.ll_llclient).isSelected());
        assertFalse(main.findViewById(R.id.ll_order).isSelected());

        View order = page(pager, 0).getView();
        int[] orderEntries = {R.id.tv_sales_order, R.id.tv_purchase_order, R.id.tv_business_order, R.id.tv_investment_order};
        Class<?>[] orderScreens = {SalesOrderActivity.class, PurchaseOrderActivity.class, BusinessOrderListActivity.class, InvestmentOrderActivity.class};
        // Each click starts one screen, which started takes off the queue at once, so the next
        // iteration sees only its own.
        for (int i = 0; i < orderEntries.length; i++) {
            AppRunner.click(order.findViewById(orderEntries[i]));
            assertEquals(orderScreens[i], started(main));
        }
        View accounting = page(pager, 1).getView();
        int[] accountingEntries = {R.id.tv_check_data, R.id.tv_sales_analysis, R.id.tv_investment_analysis};
        Class<?>[] accountingScreens = {CheckDataActivity.class, SalesAnalysisActivity.class, InvestmentAnalysisActivity.class};
        for (int i = 0; i < accountingEntries.length; i++) {
            AppRunner.click(accounting.findViewById(accountingEntries[i]));
            assertEquals(accountingScreens[i], started(main));
        }
    }

    /** MessageService, started from the main screen, polls the waiting orders; the order tab shows each count, the tab bar its dot and a rise a notification, following the backend. */
    @Test
    public void pendingCountsFollowTheBackend() throws Exception {
        Store store = server.store();
        // partner 4 buys two orders waiting for its confirmation and sells one waiting to be shipped
        store.add("orders", Store.rec("num", "PR-T1", "purchasingId", 4, "supplierId", 2, "prStatus", 0, "soStatus", 0));
        store.add("orders", Store.rec("num", "PR-T2", "purchasingId", 4, "supplierId", 2, "prStatus", 3, "soStatus", 0));
        // The record is kept so its soStatus can be changed in place later; the test relies on the
        // backend reading these same maps.
        Map<String, Object> so = store.add("orders", Store.rec("num", "SO-T1", "purchasingId", 6, "supplierId", 4, "prStatus", 3, "soStatus", 1, "sent", 1));
        Activity main = AppRunner.login("13700000000", "123456");
        View order = page(main.findViewById(R.id.vp_viewpager), 0).getView();
        TextView purchase = order.findViewById(R.id.tv_purchase_order_num);
        TextView sales = order.findViewById(R.id.tv_sales_order_num);
        View dot = main.findViewById(R.id.order_message_num);
        assertFalse(dot.isShown());

        // Two seconds on, the first poll runs: PR-T1 and PR-T2 give a purchase count of 2 and
        // SO-T1 a sales count of 1; their sum 3 is stored as messageTotalKey, and the business and
        // investment counts stay hidden.
        runScheduledService(2);
        assertTrue(AppRunner.await(() -> dot.isShown()));
        assertEquals("2", purchase.getText().toString());
        assertTrue(purchase.isShown());
        assertEquals("1", sales.getText().toString());
        assertTrue(sales.isShown());
        assertFalse(order.findViewById(R.id.tv_business_order_num).isShown());
        assertFalse(order.findViewById(R.id.tv_investment_order_num).isShown());
        assertEquals(3, ConfigPrefs.loadInt(main, "messageTotalKey", 0));

        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        // The first poll, going from nothing to 3, leaves no notification; only the later rise
        // raises one.
        assertEquals(0, shadowOf(notifications).size());

        // one more order waits: the next run (five seconds on) raises the count and notifies
        store.add("orders", Store.rec("num", "PR-T3", "purchasingId", 4, "supplierId", 2, "prStatus", 4, "soStatus", 0));
        runScheduledService(5);
        assertTrue(AppRunner.await(() -> "3".equals(purchase.getText().toString())));
        // The total rises from 3 to 4 (3 purchase plus 1 sales), and the notification text carries
        // the new total.
        assertEquals(4, ConfigPrefs.loadInt(main, "messageTotalKey", 0));
        Notification notice = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("您有4条待处理事项", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // all are dealt with: the counts and the dot go
        store.find("orders", o -> String.valueOf(o.get("num")).startsWith("PR-T")).forEach(o -> o.put("prStatus", 6));
        so.put("soStatus", 6);
        runScheduledService(5);
        assertTrue(AppRunner.await(() -> !dot.isShown()));
        assertFalse(purchase.isShown());
        assertFalse(sales.isShown());
        // The default of -1 proves the 0 was written by the poll rather than read from a missing
        // key.
        assertEquals(0, ConfigPrefs.loadInt(main, "messageTotalKey", -1));
    }

    /** Refusing the permissions shows the failure dialog, and confirming it closes the main screen. */
    @Test
    public void permissionDenialShowsDialogAndCloses() throws Exception {
        // The login form is filled and tapped by hand, and the main screen is taken as what the
        // login screen started once it is finishing.
        Activity login = AppRunner.launch();
        ((TextView) login.findViewById(R.id.tv_account)).setText("13700000000");
        ((TextView) login.findViewById(R.id.tv_password)).setText("123456");
        AppRunner.click(login.findViewById(R.id.tv_login));
        assertTrue(AppRunner.await(login::isFinishing));
        Activity main = AppRunner.next(login);

        // Four permissions are asked for, and the request code is read back from the same recorded
        // request so the answer matches it.
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(4, asked.length);
        int[] denied = new int[asked.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Robolectric does not answer permission requests itself, so a denial of every permission
        // is delivered by calling the callback directly; idling then runs whatever it posted
        // before the dialog is looked for.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, asked, denied);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        assertTrue(AppRunner.screenText(dialog.getWindow().getDecorView()).contains("权限获取失败"));
        // The screen stays open while the dialog shows; only the positive button finishes it.
        assertFalse(main.isFinishing());
        AppRunner.click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(main.isFinishing());
    }
}
