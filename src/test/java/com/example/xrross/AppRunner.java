package com.example.xrross;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;

import com.login.wechat.WxApiManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app the way Android does and drives it for the tests and the start command. */
public final class AppRunner {

    private AppRunner() {
    }

    /** Starts the launcher activity that the manifest names. */
    public static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        rebindWeChat();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * WxApiManager is a process-wide singleton whose IWXAPI keeps the Application of the test that
     * first used it, while Robolectric makes a new Application for each test; points the IWXAPI at
     * this test's Application so that WeChat's answers (the entry activities it starts) arrive here.
     */
    private static void rebindWeChat() throws ReflectiveOperationException {
        IWXAPI api = WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), WxApiManager.APP_ID, true);
        api.registerApp(WxApiManager.APP_ID);
        Field field = WxApiManager.class.getDeclaredField("api");
        field.setAccessible(true);
        field.set(WxApiManager.getInstance(), api);
    }

    /** Starts the activity that the given one asked for last, as Android would, and returns it. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps a view, then lets the main looper run (ButterKnife re-enables its clicks there). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in on the login screen with an account that has one role and returns the main screen. */
    public static Activity login(String account, String password) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA");
        Activity login = launch();
        ((TextView) login.findViewById(R.id.tv_account)).setText(account);
        ((TextView) login.findViewById(R.id.tv_password)).setText(password);
        click(login.findViewById(R.id.tv_login));
        if (!await(login::isFinishing)) {
            throw new AssertionError("login did not finish: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        return next(login);
    }

    /** Runs the main looper until the condition holds or ten seconds pass (HTTP answers arrive on it). */
    public static boolean await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (System.currentTimeMillis() < end) {
            looper.idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Runs the main looper until the app's HTTP client has no request left, then once more. */
    public static void settle() throws InterruptedException {
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getOkHttpClient().dispatcher();
        if (!await(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0)) {
            throw new AssertionError("HTTP requests still running");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the views that are shown, one a line. */
    public static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence value = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (value != null && value.length() > 0) {
                out.append(value).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
