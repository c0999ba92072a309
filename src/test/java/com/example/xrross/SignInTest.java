package com.example.xrross;

import static com.example.xrross.AppRunner.awaitPopup;
import static com.example.xrross.AppRunner.findRecycler;
import static com.example.xrross.AppRunner.row;
import static com.example.xrross.AppRunner.text;
import static com.example.xrross.AppRunner.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.example.xrross.accountModule.GesturePwdActivity;
import com.example.xrross.accountModule.GesturePwdCheckActivity;
import com.example.xrross.accountModule.GesturePwdResetActivity;
import com.example.xrross.accountModule.GesturePwdSettingActivity;
import com.example.xrross.accountModule.SettingActivity;
import com.example.xrross.activity.MainActivity;
import com.example.xrross.activity.ui.BindAccountActivity;
import com.example.xrross.activity.ui.ConfirmPasswordActivity;
import com.example.xrross.activity.ui.LoginActivity;
import com.example.xrross.activity.ui.RegisteredBusinessActivity;
import com.example.xrross.activity.ui.RegisteredBusinessOkActivity;
import com.example.xrross.activity.ui.ResetPasswordActivity;
import com.example.xrross.activity.ui.ResetPasswordOkActivity;
import com.example.xrross.util.ConfigPrefs;
import com.login.wechat.WxEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.zenritia.commonmodule.gesturelock.EasyGestureLockLayout;
import com.zenritia.commonmodule.gesturelock.GestureLockHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends BackendTest {

    @After
    public void tearDown() {
        Tencent.setTestOpenId("STANDIN_QQ_OPENID");
        WXAPIFactory.setTestAuthCode("STANDIN_WX_AUTH_CODE");
    }

    // ---- password login ---------------------------------------------------------------------

    /** One role: the roles lookup leads straight to /user/login, the prefs are stored, main opens. */
    @Test
    public void passwordLoginWithOneRoleOpensMain() throws Exception {
        Activity main = AppRunner.login("13900000000", "123456");
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(ConfigPrefs.loadBoolean(main, "login_status", false));
        assertEquals(1, ConfigPrefs.loadInt(main, "partner_id", 0));
        assertEquals("13900000000", ConfigPrefs.loadString(main, "username", ""));
        assertEquals(1L, backend.Store.lg(user("13900000000"), "currentPartnerId"));
    }

    /** Several roles: the tip, then the role list; the chosen role's partner id is what logs in. */
    @Test
    public void passwordLoginWithSeveralRolesSendsTheChosenRole() throws Exception {
        Activity login = AppRunner.launch();
        type(login, R.id.tv_account, "13800000000");
        type(login, R.id.tv_password, "123456");
        AppRunner.click(login.findViewById(R.id.tv_login));
        pickRole("广州华南贸易有限公司");
        assertTrue(AppRunner.await(login::isFinishing));
        assertEquals(3, ConfigPrefs.loadInt(login, "partner_id", 0));
        assertEquals(3L, backend.Store.lg(user("13800000000"), "currentPartnerId"));
        assertEquals(MainActivity.class, AppRunner.next(login).getClass());
    }

    /** Empty fields are refused before any request; a wrong password shows the server's refusal. */
    @Test
    public void passwordLoginRefusesEmptyFieldsAndWrongPassword() throws Exception {
        Activity login = AppRunner.launch();
        type(login, R.id.tv_account, "");
        AppRunner.click(login.findViewById(R.id.tv_login));
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        type(login, R.id.tv_account, "13900000000");
        type(login, R.id.tv_password, "");
        AppRunner.click(login.findViewById(R.id.tv_login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.tv_password, "654321");
        AppRunner.click(login.findViewById(R.id.tv_login));
        assertTrue(AppRunner.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        assertFalse(ConfigPrefs.loadBoolean(login, "login_status", false));
        assertNull(user("13900000000").get("token"));
    }

    // ---- QQ and WeChat ----------------------------------------------------------------------

    /**
     * QQ hands back an openid: unbound (code 4) it opens the bind screen for QQ (type 2); bound to
     * an account it logs in (type 2) and opens main.
     */
    @Test
    public void qqLoginOpensBindScreenOrLogsIn() throws Exception {
        Tencent.setTestOpenId("QQ-OPENID-1");
        Activity login = AppRunner.launch();
        AppRunner.click(login.findViewById(R.id.qq_login_btn));
        assertTrue(AppRunner.await(() -> peekNext() != null));
        Intent bind = AppRunner.next(login).getIntent();
        assertEquals(BindAccountActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("QQ-OPENID-1", bind.getStringExtra("opendId"));
        assertEquals(2, bind.getIntExtra("type", 0));

        user("13900000000").put("qqOpenId", "QQ-OPENID-1");
        AppRunner.click(login.findViewById(R.id.qq_login_btn));
        assertTrue(AppRunner.await(login::isFinishing));
        assertEquals(MainActivity.class, AppRunner.next(login).getClass());
        assertEquals(1, ConfigPrefs.loadInt(login, "partner_id", 0));
        assertEquals(1, ConfigPrefs.loadInt(login, "is_bind_qq", 0));
    }

    /** WeChat: auth code, the auth server's token and user info, wechatLogin, login type 1, main. */
    @Test
    public void wechatLoginOfBoundAccountOpensMain() throws Exception {
        user("13700000000").put("wxOpenId", "WX-OPENID-1");
        Activity login = AppRunner.launch();
        WXAPIFactory.setTestAuthCode("OPENID-1");
        wechatSignIn(login);
        assertTrue(AppRunner.await(login::isFinishing));
        assertEquals(MainActivity.class, AppRunner.next(login).getClass());
        assertEquals(4, ConfigPrefs.loadInt(login, "partner_id", 0));
        assertEquals(1, ConfigPrefs.loadInt(login, "is_bind_wechat", 0));
    }

    // ---- bind an account --------------------------------------------------------------------

    /**
     * An unbound WeChat openid (code 4) opens the bind screen; captcha by SMS, a wrong captcha is
     * refused, the right one binds the picked role, and the login screen then logs in as it. Nothing is
     * set by the test: the SDK stand-in's auth code and the backend stand-in's auth routes alone.
     */
    @Test
    public void unboundWechatAccountIsBoundThenLogsIn() throws Exception {
        Activity login = AppRunner.launch();
        wechatSignIn(login);
        assertTrue(AppRunner.await(() -> peekNext() != null));
        Intent bindIntent = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(BindAccountActivity.class.getName(), bindIntent.getComponent().getClassName());
        assertEquals("WX-STANDIN_WX_AUTH_CODE", bindIntent.getStringExtra("opendId"));
        assertEquals(1, bindIntent.getIntExtra("type", 0));
        Activity bind = Robolectric.buildActivity(BindAccountActivity.class, bindIntent).setup().get();
        assertEquals("绑定账号", ((TextView) bind.findViewById(R.id.tv_title)).getText().toString());

        type(bind, R.id.et_login_userName, "13300000000");
        AppRunner.click(bind.findViewById(R.id.tv_get_verification_code));
        assertTrue(AppRunner.await(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast())));
        type(bind, R.id.et_login_userName, "13800000000");
        AppRunner.click(bind.findViewById(R.id.tv_get_verification_code));
        assertTrue(AppRunner.await(() -> "验证码发送成功，请注意查收".equals(ShadowToast.getTextOfLatestToast())));
        type(bind, R.id.et_login_password, "123456");
        type(bind, R.id.et_verification_code, wrong(captcha("13800000000")));
        AppRunner.click(bind.findViewById(R.id.btn_forgot_password));
        pickRole("广州华南贸易有限公司");
        assertTrue(AppRunner.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(user("13800000000").get("wxOpenId"));

        type(bind, R.id.et_verification_code, captcha("13800000000"));
        AppRunner.click(bind.findViewById(R.id.btn_forgot_password));
        pickRole("广州华南贸易有限公司");
        assertTrue(AppRunner.await(bind::isFinishing));
        assertEquals("WX-STANDIN_WX_AUTH_CODE", user("13800000000").get("wxOpenId"));
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());

        // The login after the bind sends no partner id: the role bound with the openid (the second) logs in.
        shadowOf(login).receiveResult(bindIntent, Activity.RESULT_OK, shadowOf(bind).getResultIntent());
        assertTrue(AppRunner.await(login::isFinishing));
        assertEquals(MainActivity.class, AppRunner.next(login).getClass());
        assertEquals(3, ConfigPrefs.loadInt(login, "partner_id", 0));
    }

    /** Several roles: the tip, then the role list, where the named role is tapped. */
    private static void pickRole(String name) throws InterruptedException {
        View tip = awaitPopup("该账号关联多个角色");
        AppRunner.click(tip.findViewById(R.id.popup_save_btn_tv));
        AppRunner.click(row(findRecycler(awaitPopup(name)), name));
    }

    // ---- reset password ---------------------------------------------------------------------

    /** Captcha (a wrong one refused), the role, the new password twice; the store holds it. */
    @Test
    public void resetPasswordFromLoginScreen() throws Exception {
        Activity login = AppRunner.launch();
        AppRunner.click(login.findViewById(R.id.tv_resetPassword));
        Activity reset = AppRunner.next(login);
        assertEquals(ResetPasswordActivity.class, reset.getClass());
        type(reset, R.id.ed_account, "13900000000");
        AppRunner.click(reset.findViewById(R.id.tv_get_verification_code));
        assertTrue(AppRunner.await(() -> "您即将获得验证码，请注意查收".equals(ShadowToast.getTextOfLatestToast())));
        String code = captcha("13900000000");

        type(reset, R.id.ed_verification_code, wrong(code));
        AppRunner.click(reset.findViewById(R.id.tv_ok));
        assertTrue(AppRunner.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(reset.isFinishing());

        type(reset, R.id.ed_verification_code, code);
        AppRunner.click(reset.findViewById(R.id.tv_ok));
        assertTrue(AppRunner.await(reset::isFinishing));
        Activity confirm = AppRunner.next(reset);
        assertEquals(ConfirmPasswordActivity.class, confirm.getClass());
        type(confirm, R.id.et_login_psw, "abc999");
        type(confirm, R.id.et_login_psw_again, "abc998");
        AppRunner.click(confirm.findViewById(R.id.tv_confirm));
        assertEquals("两次输入密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        type(confirm, R.id.et_login_psw_again, "abc999");
        AppRunner.click(confirm.findViewById(R.id.tv_confirm));
        assertTrue(AppRunner.await(confirm::isFinishing));
        Activity done = AppRunner.next(confirm);
        assertEquals(ResetPasswordOkActivity.class, done.getClass());
        assertTrue(AppRunner.screenText(done.getWindow().getDecorView()).contains("密码重置成功"));
        assertEquals("abc999", user("13900000000").get("password"));
    }

    // ---- apply for an account ---------------------------------------------------------------

    /** The application form is sent to user/application and the done page opens. */
    @Test
    public void applyForAccountFromLoginScreen() throws Exception {
        Activity login = AppRunner.launch();
        AppRunner.click(login.findViewById(R.id.tv_registered));
        Activity apply = AppRunner.next(login);
        assertEquals(RegisteredBusinessActivity.class, apply.getClass());
        type(apply, R.id.ed_company, "新开数码");
        type(apply, R.id.ed_legal_person, "赵六");
        type(apply, R.id.ed_corporate_Phone, "13300000000");
        AppRunner.click(apply.findViewById(R.id.tv_registered_business));
        assertEquals("请输入留言", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.ed_leave_message, "想代理");
        AppRunner.click(apply.findViewById(R.id.tv_registered_business));
        assertTrue(AppRunner.await(apply::isFinishing));
        assertEquals(RegisteredBusinessOkActivity.class, AppRunner.next(apply).getClass());
        List<Map<String, Object>> apps = Store().t("applications");
        Map<String, Object> last = apps.get(apps.size() - 1);
        assertEquals("新开数码", last.get("name"));
        assertEquals("赵六", last.get("leader"));
        assertEquals("13300000000", last.get("telephone"));
        assertEquals("想代理", last.get("remark"));
    }

    // ---- gesture lock -----------------------------------------------------------------------

    /** Settings → set: a pattern drawn twice (a short one refused) is stored and turns the lock on. */
    @Test
    public void setGesturePatternFromSettings() throws Exception {
        Activity settings = openSettings();
        assertEquals("未开启", text(settings, R.id.set_lock_status_tv));
        AppRunner.click(settings.findViewById(R.id.set_lock_rl));
        Activity set = AppRunner.next(settings);
        assertEquals(GesturePwdSettingActivity.class, set.getClass());
        assertTrue(AppRunner.screenText(set.getWindow().getDecorView()).contains("手势密码"));
        EasyGestureLockLayout pad = set.findViewById(R.id.layout_parent);
        draw(pad, 0, 1, 2);
        assertEquals("至少连接4个点，请重新绘制", text(set, R.id.tv_go));
        draw(pad, 0, 1, 2, 5, 8);
        assertEquals("请再次绘制解锁图案", text(set, R.id.tv_go));
        draw(pad, 0, 1, 2, 5, 8);
        assertTrue(set.isFinishing());
        assertEquals(Arrays.asList(0, 1, 2, 5, 8), GestureLockHelper.getPassword(set));
        assertTrue(GestureLockHelper.isGestureLockEnabled(set));
        Activity settingsAgain = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("已启用", text(settingsAgain, R.id.set_lock_status_tv));
    }

    /** With a pattern stored: the switch turns the one flag off and on; change stores a new pattern. */
    @Test
    public void gestureLockSwitchAndChange() throws Exception {
        Activity settings = openSettings();
        GestureLockHelper.savePassword(settings, Arrays.asList(0, 1, 2, 5, 8));
        GestureLockHelper.setGestureEnabled(settings, true);
        AppRunner.click(settings.findViewById(R.id.set_lock_rl));
        Activity manage = AppRunner.next(settings);
        assertEquals(GesturePwdActivity.class, manage.getClass());
        assertTrue(AppRunner.screenText(manage.getWindow().getDecorView()).contains("手势密码锁定"));
        Switch sw = manage.findViewById(R.id.is_start_gesture_pwd_sw);
        assertTrue(sw.isChecked());
        AppRunner.click(sw);
        assertFalse(GestureLockHelper.isGesturePwdEnabled(manage));
        assertFalse(manage.findViewById(R.id.change_gesture_pwd_tv).isShown());
        AppRunner.click(sw);
        assertTrue(GestureLockHelper.isLockEnabled(manage));

        AppRunner.click(manage.findViewById(R.id.change_gesture_pwd_tv));
        Activity change = AppRunner.next(manage);
        assertEquals(GesturePwdResetActivity.class, change.getClass());
        EasyGestureLockLayout pad = change.findViewById(R.id.layout_parent);
        draw(pad, 6, 7, 8, 5);
        draw(pad, 6, 7, 8, 4);
        assertEquals("与上次绘制不一致，请重新绘制", text(change, R.id.tv_go));
        draw(pad, 6, 7, 8, 4);
        draw(pad, 6, 7, 8, 4);
        assertTrue(change.isFinishing());
        assertEquals(Arrays.asList(6, 7, 8, 4), GestureLockHelper.getPassword(change));
    }

    /**
     * Back to the foreground after more than 3 s: the check opens; within 3 s it doesn't. The right
     * pattern closes the check, leaving the login in place.
     */
    @Test
    public void gestureCheckOnReturnPassesWithTheRightPattern() throws Exception {
        ActivityController<MainActivity> main = loginKeepingController("13900000000");
        GestureLockHelper.savePassword(main.get(), Arrays.asList(0, 4, 8, 7));
        GestureLockHelper.setLockEnabled(main.get(), true);

        main.pause().stop();
        main.restart().resume();
        assertNull(peekNext());

        main.pause().stop();
        Thread.sleep(3100); // MyApplication reads the real clock
        main.restart().resume();
        Activity check = AppRunner.next(main.get());
        assertEquals(GesturePwdCheckActivity.class, check.getClass());
        draw(check.findViewById(R.id.layout_parent), 0, 4, 8, 7);
        assertTrue(check.isFinishing());
        assertTrue(ConfigPrefs.loadBoolean(check, "login_status", false));
        assertFalse(main.get().isFinishing());
    }

    /** Five wrong patterns clear the gesture password and the login and open the login screen. */
    @Test
    public void gestureCheckFailsFiveTimesAndLogsOut() throws Exception {
        ActivityController<MainActivity> main = loginKeepingController("13900000000");
        GestureLockHelper.savePassword(main.get(), Arrays.asList(0, 4, 8, 7));
        GestureLockHelper.setLockEnabled(main.get(), true);
        main.pause().stop();
        Thread.sleep(3100); // MyApplication reads the real clock
        main.restart().resume();
        Activity check = AppRunner.next(main.get());
        EasyGestureLockLayout pad = check.findViewById(R.id.layout_parent);
        for (int i = 1; i <= 4; i++) {
            draw(pad, 0, 1, 2, 3);
            assertEquals("密码错误，还可以再输入" + (5 - i) + "次", text(check, R.id.tv_go));
            assertFalse(check.isFinishing());
        }
        draw(pad, 0, 1, 2, 3);
        assertTrue(check.isFinishing());
        assertTrue(main.get().isFinishing());
        assertFalse(ConfigPrefs.loadBoolean(check, "login_status", false));
        assertFalse(GestureLockHelper.hasGesturePassword(check));
        assertFalse(GestureLockHelper.isGesturePwdEnabled(check));
        assertEquals(LoginActivity.class, AppRunner.next(check).getClass());
    }

    // ---- helpers ----------------------------------------------------------------------------

    private backend.Store Store() {
        return server.store();
    }

    /** The captcha the stand-in sent by "SMS" to the number (the app never shows it). */
    @SuppressWarnings("unchecked")
    private String captcha(String telephone) {
        try {
            Field f = backend.Store.class.getDeclaredField("captchas");
            f.setAccessible(true);
            synchronized (server.store()) {
                return ((Map<String, String>) f.get(server.store())).get(telephone);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    private static Intent peekNext() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Drags a finger over the points (0..8, row by row) of the 3x3 pad, then lifts it. */
    private static void draw(EasyGestureLockLayout pad, int... points) {
        float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
        assertTrue("gesture pad not laid out", cell > 0);
        long t = SystemClock.uptimeMillis();
        float x = 0, y = 0;
        for (int i = 0; i < points.length; i++) {
            x = cell * (points[i] % 3) + cell / 2;
            y = cell * (points[i] / 3) + cell / 2;
            MotionEvent e = MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0);
            pad.dispatchTouchEvent(e);
            e.recycle();
        }
        MotionEvent up = MotionEvent.obtain(t, t + points.length, MotionEvent.ACTION_UP, x, y, 0);
        pad.dispatchTouchEvent(up);
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in with a one-role account, then main → account tab → 设置. */
    private Activity openSettings() throws Exception {
        Activity main = AppRunner.openTab("13900000000", R.id.ll_Account);
        View set = main.findViewById(R.id.set_tv);
        assertNotNull(set);
        AppRunner.click(set);
        Activity settings = AppRunner.next(main);
        assertEquals(SettingActivity.class, settings.getClass());
        return settings;
    }

    /**
     * Logs in as AppRunner.login does, but keeps the main screen's controller and lets the finished
     * login screen stop and go, as Android does, so that the app counts only the main screen.
     */
    private ActivityController<MainActivity> loginKeepingController(String account) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        type(login.get(), R.id.tv_account, account);
        type(login.get(), R.id.tv_password, "123456");
        AppRunner.click(login.get().findViewById(R.id.tv_login));
        assertTrue(AppRunner.await(login.get()::isFinishing));
        Intent intent = shadowOf(login.get()).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        login.pause().stop().destroy();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /**
     * Starts the WeChat sign-in on the login screen and answers it: WeChat (the stand-in) starts
     * the app's wxapi entry with an auth code; the entry asks the auth server (the backend
     * stand-in's two routes, reached through wechat.auth.url) for the token and user info of the
     * openid ("WX-" + code), and hands the user info to the login screen. Returns the entry activity.
     */
    private Activity wechatSignIn(Activity login) throws Exception {
        AppRunner.click(login.findViewById(R.id.wechat_login_btn));
        Intent toWechatEntry = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".wxapi.WXEntryActivity",
                toWechatEntry.getComponent().getClassName());
        // The manifest's activity-alias points that name at WxEntryActivity.
        Activity entry = Robolectric.buildActivity(WxEntryActivity.class, toWechatEntry).setup().get();
        assertTrue(AppRunner.await(entry::isFinishing));
        return entry;
    }
}
