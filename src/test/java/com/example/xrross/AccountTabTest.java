/*
 * Robolectric tests that drive the account tab of the main screen and the screens it opens,
 * against the backend store reached through server.store(). Each test logs in through
 * AppRunner.openTab with a phone number, taps entries, types into forms and answers confirm
 * popups. It then checks both the screen text and the store's user and partner records. Store
 * records come back as live maps: changing them directly, as the refresh test does, alters what
 * the backend serves next. Results that depend on a backend reply are polled with AppRunner.await,
 * while checks that need no request are made at once.
 */
package com.example.xrross;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.example.xrross.AppRunner.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.xrross.accountModule.AccountResetPasswordActivity;
import com.example.xrross.accountModule.AccountSettingsActivity;
import com.example.xrross.accountModule.GesturePwdActivity;
import com.example.xrross.accountModule.GesturePwdSettingActivity;
import com.example.xrross.accountModule.ModifyDataActivity;
import com.example.xrross.accountModule.MySubAccountActivity;
import com.example.xrross.accountModule.MySupplierActivity;
import com.example.xrross.accountModule.SettingActivity;
import com.example.xrross.accountModule.SubAccountFragment;
import com.example.xrross.activity.ui.LoginActivity;
import com.example.xrross.util.ConfigPrefs;
import com.zenritia.commonmodule.gesturelock.GestureLockHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class AccountTabTest extends BackendTest {

    /**
     * Position 4 of the main pager is the account tab. Fragment.getView is null until that
     * fragment has created its view, so callers use this only after the tab is open.
     */
    private static View tabView(Activity main) {
        ViewPager pager = main.findViewById(R.id.vp_viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getView();
    }

    /** Taps an entry of the account tab and starts the screen it asked for. */
    private static Activity open(Activity main, int entry) throws Exception {
        // The tab view is looked up again on every call rather than kept, so the current
        // fragment's view is always used.
        AppRunner.click(tabView(main).findViewById(entry));
        return AppRunner.next(main);
    }

    /**
     * Only the most recent toast counts, and there is no waiting, so callers either check right
     * after a local validation or wrap this in await.
     */
    private static boolean toasted(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** The content of the popup window shown last. */
    private static View popup() {
        // Fails the test when no popup was ever shown or the latest one is already closed.
        PopupWindow window = AppRunner.latestPopup();
        assertNotNull("no popup", window);
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    /** Waits for the confirm popup showing the message and taps its confirm button. */
    private static void confirm(String message) throws InterruptedException {
        // Polls because the popup may appear only after a backend reply. The text must match
        // popup_message_tip_tv exactly, and only then is popup_save_btn_tv tapped.
        assertTrue("no popup saying " + message, AppRunner.await(() -> {
            PopupWindow window = AppRunner.latestPopup();
            // A missing or closed popup counts as not yet shown instead of throwing.
            TextView shown = window == null || !window.isShowing() ? null : window.getContentView().findViewById(R.id.popup_message_tip_tv);
            return shown != null && message.equals(shown.getText().toString());
        }));
        AppRunner.click(popup().findViewById(R.id.popup_save_btn_tv));
    }

    /** Drags the view down by a finger, as a user pulls to refresh. */
    private static void pullDown(View view) {
        // One gesture with a shared down time: press at y=20, twenty moves of 40 px 10 ms apart
        // reach y=820 at t+200, and the finger lifts at y=820 at t+300, an 800 px drag.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 20 + i * 40, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, 820, 0));
        // Advances Robolectric's paused main looper by 500 ms so the refresh callbacks and the
        // request they start can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Returns the stored record itself, so a put on it changes what the backend reports for that
     * partner.
     */
    private Map<String, Object> partner(int id) {
        return server.store().partner(id);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> account(int partnerId) {
        // Payment accounts sit in a nested "account" map inside the partner record; the cast is
        // unchecked.
        return (Map<String, Object>) partner(partnerId).get("account");
    }

    /** The tab shows the company data and the payment accounts (a JSON string read again); pulling it down reloads them. */
    @Test
    public void overviewShowsCompanyAndPaymentAccountsAndRefreshes() throws Exception {
        // Logs in as the user holding the primary role in partner 4, the partner whose records
        // this test edits.
        Activity main = AppRunner.openTab("13700000000", R.id.ll_Account);
        View tab = tabView(main);
        // Both values come from the backend, so each is awaited. The snapshot below is taken once
        // both have appeared.
        assertTrue(AppRunner.await(() -> AppRunner.screenText(tab).contains("西湖数码商行")));
        assertTrue(AppRunner.await(() -> AppRunner.screenText(tab).contains("xihu_sm")));
        String shown = AppRunner.screenText(tab);
        assertTrue(shown, shown.contains("王店长"));
        assertTrue(shown, shown.contains("92330106MA2XXXXX04"));
        assertTrue(shown, shown.contains("浙江省杭州市西湖区龙井路20号"));
        assertTrue(shown, shown.contains("杭州市"));

        // The store is edited behind the app's back, so the new name and payment account can only
        // appear through a reload.
        partner(4).put("name", "西湖数码新店");
        account(4).put("payAccount", "xihu@example.com");
        pullDown(tab.findViewById(R.id.refreshLayout));
        assertTrue(AppRunner.await(() -> AppRunner.screenText(tab).contains("西湖数码新店")));
        assertTrue(AppRunner.await(() -> AppRunner.screenText(tab).contains("xihu@example.com")));
    }

    /** Logout from the account tab: the backend ends the session, the prefs are cleared, the screens close and login shows. */
    @Test
    public void logoutFromAccountTab() throws Exception {
        Activity main = AppRunner.openTab("13700000000", R.id.ll_Account);
        // Establishes that a session token exists, so the null check at the end shows the logout
        // cleared it on the backend.
        assertNotNull(user("13700000000").get("token"));
        AppRunner.click(tabView(main).findViewById(R.id.tv_out_account));
        confirm("你确定退出此账号登录?");
        // Finishing, the cleared prefs and the login screen are checked at once, while the backend
        // token is awaited. The test therefore expects the local logout to happen on confirm,
        // ahead of the server call completing.
        assertTrue(main.isFinishing());
        assertFalse(ConfigPrefs.loadBoolean(main, "login_status", false));
        assertEquals(0, ConfigPrefs.loadInt(main, "user_id", 0));
        assertEquals(LoginActivity.class, AppRunner.next(main).getClass());
        assertTrue(AppRunner.await(() -> user("13700000000").get("token") == null));
    }

    /** A sub-account's tab shows its operator and phone, opens the password change, and logs out the same way. */
    @Test
    public void subAccountTabShowsOperatorAndLogsOut() throws Exception {
        Activity main = AppRunner.openTab("13600000000", R.id.ll_Account);
        ViewPager pager = main.findViewById(R.id.vp_viewpager);
        // For a sub-account, position 4 holds SubAccountFragment instead of the primary account's
        // fragment.
        assertEquals(SubAccountFragment.class, ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getClass());
        String shown = AppRunner.screenText(tabView(main));
        assertTrue(shown, shown.contains("赵助理"));
        assertTrue(shown, shown.contains("13600000000"));
        assertEquals(AccountResetPasswordActivity.class, open(main, R.id.tv_account_reset_password).getClass());

        // The tab is looked up again after returning from the password screen opened above.
        AppRunner.click(tabView(main).findViewById(R.id.tv_out_account));
        confirm("你确定退出此账号登录?");
        assertTrue(main.isFinishing());
        assertFalse(ConfigPrefs.loadBoolean(main, "login_status", false));
        assertEquals(LoginActivity.class, AppRunner.next(main).getClass());
        assertTrue(AppRunner.await(() -> user("13600000000").get("token") == null));
    }

    /** Company data loads into the form and saves to the backend; an empty required field stops the save. */
    @Test
    public void companyDataLoadsAndSaves() throws Exception {
        Activity main = AppRunner.openTab("13700000000", R.id.ll_Account);
        Activity form = open(main, R.id.tv_modify_personal_information);
        assertEquals(ModifyDataActivity.class, form.getClass());
        TextView license = form.findViewById(R.id.myAcount_license_et);
        // The form loads its values from the backend, so the license field is awaited before the
        // other fields are read directly.
        assertTrue(AppRunner.await(() -> "92330106MA2XXXXX04".equals(license.getText().toString())));
        assertEquals("王店长", ((TextView) form.findViewById(R.id.et_account_receiver)).getText().toString());

        // Clearing the receiving phone must block the save: a toast appears and the form stays
        // open, with no backend wait needed.
        type(form, R.id.et_account_receiving_phone, "");
        AppRunner.click(form.findViewById(R.id.tv_save));
        assertTrue(toasted("请输入收货电话"));
        assertFalse(form.isFinishing());

        type(form, R.id.myAcount_license_et, "92330106MA2NEW0004");
        type(form, R.id.et_account_company_address, "浙江省杭州市西湖区龙井路22号");
        type(form, R.id.et_account_delivery_address, "浙江省杭州市西湖区仓库3号");
        type(form, R.id.et_account_receiver, "王二");
        type(form, R.id.et_account_receiving_phone, "13711111111");
        AppRunner.click(form.findViewById(R.id.tv_save));
        // Saving goes through the backend, so the form's closing is awaited before the store is
        // read.
        assertTrue(AppRunner.await(form::isFinishing));
        Map<String, Object> p = partner(4);
        assertEquals("92330106MA2NEW0004", p.get("license"));
        assertEquals("浙江省杭州市西湖区龙井路22号", p.get("address"));
        @SuppressWarnings("unchecked")
        Map<String, Object> address = ((java.util.List<Map<String, Object>>) p.get("addresses")).get(0);
        assertEquals("浙江省杭州市西湖区仓库3号", address.get("address"));
        assertEquals("王二", address.get("consignee"));
        assertEquals("13711111111", address.get("telephone"));
    }

    /** The payment accounts shown on the tab fill the form; saving sends all three kinds to the backend. */
    @Test
    public void paymentAccountsSave() throws Exception {
        Activity main = AppRunner.openTab("13700000000", R.id.ll_Account);
        // The tab must have shown the payment accounts first, because the form's fields are read
        // at once below without waiting for a load.
        assertTrue(AppRunner.await(() -> AppRunner.screenText(tabView(main)).contains("xihu_sm")));
        Activity form = open(main, R.id.tv_modify_account);
        assertEquals(AccountSettingsActivity.class, form.getClass());
        assertEquals("xihu_sm", ((TextView) form.findViewById(R.id.et_we_chat_account)).getText().toString());

        type(form, R.id.et_we_chat_account, "xihu_wx2");
        type(form, R.id.et_alipay_account, "xihu@example.com");
        type(form, R.id.et_bank_name, "工商银行杭州分行");
        type(form, R.id.et_bank_account, "6222000000000000004");
        AppRunner.click(form.findViewById(R.id.tv_modify_account));
        assertTrue(AppRunner.await(form::isFinishing));
        Map<String, Object> account = account(4);
        assertEquals("xihu_wx2", account.get("wechatAccount"));
        assertEquals("xihu@example.com", account.get("payAccount"));
        assertEquals("工商银行杭州分行", account.get("bankName"));
        assertEquals("6222000000000000004", account.get("bankAccount"));
    }

    /** A password change with the right old password stores the new one and leads to a new login. */
    @Test
    public void changePasswordLeadsToNewLogin() throws Exception {
        Activity main = AppRunner.openTab("13700000000", R.id.ll_Account);
        Activity form = open(main, R.id.tv_reset_password);
        // Old password "123456" is the one this user is stored with, as the refusing test below
        // confirms.
        type(form, R.id.et_login_password, "123456");
        type(form, R.id.et_new_password, "654321");
        type(form, R.id.et_confirm_password, "654321");
        AppRunner.click(form.findViewById(R.id.tv_ok));
        assertTrue(AppRunner.await(form::isFinishing));
        assertEquals("654321", user("13700000000").get("password"));
        assertTrue(main.isFinishing());
        assertFalse(ConfigPrefs.loadBoolean(form, "login_status", false));
        assertEquals(LoginActivity.class, AppRunner.next(form).getClass());
    }

    /** New passwords that differ are refused on the screen; a wrong old password shows the backend's message and keeps the session. */
    @Test
    public void changePasswordRefusesMismatchAndWrongOldPassword() throws Exception {
        Activity main = AppRunner.openTab("13700000000", R.id.ll_Account);
        Activity form = open(main, R.id.tv_reset_password);
        type(form, R.id.et_login_password, "123456");
        type(form, R.id.et_new_password, "654321");
        type(form, R.id.et_confirm_password, "654322");
        AppRunner.click(form.findViewById(R.id.tv_ok));
        // Mismatched new passwords are refused on the screen before any request, so the toast is
        // checked without waiting.
        assertTrue(toasted("密码不一致"));

        // The confirm field is set back to "654321" so the local check passes and the wrong old
        // password reaches the backend.
        type(form, R.id.et_login_password, "000000");
        type(form, R.id.et_confirm_password, "654321");
        AppRunner.click(form.findViewById(R.id.tv_ok));
        assertTrue(AppRunner.await(() -> toasted("原密码错误")));
        assertEquals("123456", user("13700000000").get("password"));
        assertFalse(form.isFinishing());
        assertFalse(main.isFinishing());
        // After the refusal the session must survive: the login flag stays set and no activity was
        // started.
        assertTrue(ConfigPrefs.loadBoolean(form, "login_status", false));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** A sub-account added through the form is stored under the partner and listed. */
    @Test
    public void subAccountAddedAndListed() throws Exception {
        Activity main = AppRunner.openTab("13700000000", R.id.ll_Account);
        Activity list = open(main, R.id.my_subaccount_rl);
        assertEquals(MySubAccountActivity.class, list.getClass());
        AppRunner.click(list.findViewById(R.id.fab_add));
        // Adding opens a popup form rather than a new activity, so its fields are found through
        // popup().
        View form = popup();
        ((TextView) form.findViewById(R.id.operator_et)).setText("孙店员");
        ((TextView) form.findViewById(R.id.login_phone_et)).setText("13711112222");
        ((TextView) form.findViewById(R.id.add_account_password_et)).setText("abc123");
        ((TextView) form.findViewById(R.id.add_account_sure_pwd_et)).setText("abc124");
        // Different password and confirmation values must stop the add before any account is
        // created.
        AppRunner.click(form.findViewById(R.id.add_account_save_btn));
        assertTrue(toasted("密码不一致,请重新输入"));
        assertNull(user("13711112222"));

        ((TextView) form.findViewById(R.id.add_account_sure_pwd_et)).setText("abc123");
        AppRunner.click(form.findViewById(R.id.add_account_save_btn));
        // The second save succeeds and shows a success popup that must be confirmed.
        confirm("已成功添加一个账号");
        Map<String, Object> added = user("13711112222");
        assertEquals("孙店员", added.get("name"));
        assertEquals("abc123", added.get("password"));
        // The new user is tied to the primary account's partner 4 through a role record.
        assertNotNull(server.store().role(added, 4));
        RecyclerView rows = list.findViewById(R.id.rv_recycler);
        // The list refreshes only after the backend reply, so the new phone is awaited before the
        // name is checked.
        assertTrue(AppRunner.await(() -> AppRunner.screenText(rows).contains("13711112222")));
        assertTrue(AppRunner.screenText(rows).contains("孙店员"));
    }

    /** A listed sub-account's password is reset and the account deleted, each after confirming. */
    @Test
    public void subAccountPasswordResetAndDelete() throws Exception {
        Store store = server.store();
        // Seeds a non-primary role in partner 4 before login, so the sub-account list loads it
        // when it first opens.
        Map<String, Object> sub = store.add("users", Store.rec("name", "钱店员", "telephone", "13722223333", "password", "secret1",
                "roles", new ArrayList<>(Arrays.asList(Store.rec("partnerId", 4, "isPrimary", 0)))));
        Activity main = AppRunner.openTab("13700000000", R.id.ll_Account);
        Activity list = open(main, R.id.my_subaccount_rl);
        RecyclerView rows = list.findViewById(R.id.rv_recycler);
        assertTrue(AppRunner.await(() -> AppRunner.screenText(rows).contains("13722223333")));

        // Row 0 is expected to be the seeded account, since it is the only sub-account shown.
        AppRunner.click(rows.getChildAt(0).findViewById(R.id.tv_reset_password));
        confirm("你确定要重置此账号的密码?");
        // Each action takes two popups: a question, then a result message.
        confirm("重置成功,新密码已发送到该账号的手机上");
        // sub is the map store.add returned; the reset is expected to have set its password to
        // "123456".
        assertEquals("123456", sub.get("password"));

        AppRunner.click(rows.getChildAt(0).findViewById(R.id.tv_delete));
        confirm("你确定要删除此账号?");
        confirm("删除成功");
        // Deleting removes the sub-account's role in partner 4; the primary account's role must
        // remain, as checked below.
        assertNull(store.role(sub, 4));
        assertTrue(AppRunner.await(() -> !AppRunner.screenText(rows).contains("13722223333")));
        assertNotNull(store.role(user("13700000000"), 4));
    }

    /** The suppliers row lists the partner's suppliers. */
    @Test
    public void suppliersListed() throws Exception {
        Activity main = AppRunner.openTab("13700000000", R.id.ll_Account);
        Activity list = open(main, R.id.my_supplier_rl);
        assertEquals(MySupplierActivity.class, list.getClass());
        // The supplier list loads from the backend, so the client company's name is awaited.
        assertTrue(AppRunner.await(() -> AppRunner.shows(list, "杭州华东贸易有限公司")));
    }

    /** A manufacturer (user type 1) has no suppliers row. */
    @Test
    public void suppliersHiddenForManufacturer() throws Exception {
        Activity main = AppRunner.openTab("13900000000", R.id.ll_Account);
        // Waiting for the company name makes sure the tab has filled in before the row's
        // visibility is judged.
        assertTrue(AppRunner.await(() -> AppRunner.screenText(tabView(main)).contains("星辰智能科技有限公司")));
        // isShown is false when the row or any parent is not visible.
        assertFalse(tabView(main).findViewById(R.id.my_supplier_rl).isShown());
    }

    /** Settings shows the gesture lock state and opens its setup, or its management once a gesture is stored. */
    @Test
    public void settingsOpenGestureLockScreens() throws Exception {
        Activity main = AppRunner.openTab("13700000000", R.id.ll_Account);
        Activity settings = open(main, R.id.set_tv);
        assertEquals(SettingActivity.class, settings.getClass());
        // With no gesture stored, the lock row shows its off state and leads to the setup screen.
        assertTrue(AppRunner.shows(settings, "未开启"));
        AppRunner.click(settings.findViewById(R.id.set_lock_rl));
        assertEquals(GesturePwdSettingActivity.class, AppRunner.next(settings).getClass());

        // A gesture is stored and enabled straight through GestureLockHelper rather than through
        // the UI. Settings is then opened afresh so it reads the new state.
        GestureLockHelper.savePassword(settings, Arrays.asList(0, 1, 2, 5));
        GestureLockHelper.setLockEnabled(settings, true);
        Activity again = open(main, R.id.set_tv);
        assertTrue(AppRunner.shows(again, "已启用"));
        AppRunner.click(again.findViewById(R.id.set_lock_rl));
        assertEquals(GesturePwdActivity.class, AppRunner.next(again).getClass());
    }
}
