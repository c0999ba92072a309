/*
 * Drives the app under Robolectric the way a user would. launch resolves the launcher activity
 * through the package manager and builds it fully set up, next builds whatever an activity
 * started, and login chains the two with typed credentials. HTTP answers land on the main looper,
 * so click, await and settle all idle that looper, and await's ten-second loop is how every step
 * waits. The find, layout and text helpers read the screen by walking the view tree. The popup and
 * dialog helpers lay a window out before searching it, so that its lists have built their rows.
 */
package com.example.xrross;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

import com.login.wechat.WxApiManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app the way Android does and drives it for the tests and the start command. */
public final class AppRunner {

    /**
     * Only static helpers; the class is never instantiated.
     */
    private AppRunner() {
    }

    /** Starts the launcher activity that the manifest names. */
    public static Activity launch() throws Exception {
        // The intent comes from the manifest's launcher entry, so the test starts the same
        // activity a device would without naming its class here.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws ClassCastException if the launcher component is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Runs before setup, so the activity's create and resume callbacks already see the IWXAPI
        // bound to this test's Application.
        rebindWeChat();
        // setup drives the activity through create, start, post-create, resume and visible, so the
        // returned activity is on screen.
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
        // Reached by reflection, so renaming the api field of WxApiManager makes every launch
        // throw NoSuchFieldException.
        Field field = WxApiManager.class.getDeclaredField("api");
        field.setAccessible(true);
        field.set(WxApiManager.getInstance(), api);
    }

    /** Starts the activity that the given one asked for last, as Android would, and returns it. */
    public static Activity next(Activity from) throws Exception {
        // getNextStartedActivity takes the intent off the shadow's started list, so each start is
        // handed out once and a later call no longer sees it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        // The intent is passed to buildActivity unchanged, so its extras reach the new activity as
        // the caller set them.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps a view, then lets the main looper run (ButterKnife re-enables its clicks there). */
    public static void click(View view) {
        view.performClick();
        // Idling runs every task already due on the main looper but does not move its clock, so
        // work posted with a delay is still pending afterwards.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in on the login screen with an account that has one role and returns the main screen. */
    public static Activity login(String account, String password) throws Exception {
        // Granted before launch, so permission checks made while the login screen is created
        // already pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA");
        Activity login = launch();
        // A stored login forwards to the main screen at once; that start is dropped, so the screen
        // returned is the one the typed login's own answer opens.
        shadowOf(login).clearNextStartedActivities();
        ((TextView) login.findViewById(R.id.tv_account)).setText(account);
        ((TextView) login.findViewById(R.id.tv_password)).setText(password);
        // After this tap, the only sign of success is a new started activity. On timeout, the text
        // of the latest plain toast goes into the failure message.
        click(login.findViewById(R.id.tv_login));
        if (!await(() -> shadowOf(login).peekNextStartedActivity() != null)) {
            throw new AssertionError("login did not finish: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        // Consumes the main screen's intent from the login activity and builds that screen.
        return next(login);
    }

    /** Runs the main looper until the condition holds or ten seconds pass (HTTP answers arrive on it). */
    public static boolean await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time. With 20 ms sleeps this allows roughly 500 rounds, and
        // the condition is always checked after an idle, even when it already holds on entry.
        long end = System.currentTimeMillis() + 10000;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (System.currentTimeMillis() < end) {
            looper.idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            // The sleep gives the HTTP threads time to post their callbacks before the next idle
            // picks them up.
            Thread.sleep(20);
        }
        // Returns false rather than throwing; each caller either asserts on it or throws its own
        // AssertionError with context.
        return false;
    }

    /** Runs the main looper until the app's HTTP client has no request left, then once more. */
    public static void settle() throws InterruptedException {
        // A queued call has not started running yet, so both the running count and the queued
        // count must reach zero.
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getOkHttpClient().dispatcher();
        if (!await(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0)) {
            throw new AssertionError("HTTP requests still running");
        }
        // A response callback can be posted just after the dispatcher counts drop to zero; this
        // last idle runs it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in with the account (password 123456), taps the tab of the main screen and returns the main screen. */
    public static Activity openTab(String account, int tab) throws Exception {
        // tab is a view id and is tapped like a user would. No wait follows, so callers await the
        // tab's own first load.
        Activity main = login(account, "123456");
        click(main.findViewById(tab));
        return main;
    }

    /** The text of the TextView with the id. */
    public static String text(Activity activity, int id) {
        // Throws NullPointerException if the id is not in the activity, and ClassCastException if
        // that view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the text into the TextView with the id. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Whether the activity's window shows the text (in a shown view). */
    public static boolean shows(Activity activity, String text) {
        // Matches a substring of the joined texts. Empty fields contribute their hint, so hint
        // text also counts as shown.
        return screenText(activity.getWindow().getDecorView()).contains(text);
    }

    /** The text of the toast shown last, plain or built from toast_layout (its toast_tip); null if none. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast built with a custom view has no plain text, so the text is then read from its
        // toast_tip view. A toast with neither text nor view yields null.
        String plain = ShadowToast.getTextOfLatestToast();
        return plain != null || toast.getView() == null ? plain
                : ((TextView) toast.getView().findViewById(R.id.toast_tip)).getText().toString();
    }

    /** The popup window shown last (showing or not), or null. */
    public static PopupWindow latestPopup() {
        // Robolectric keeps the last popup even after it is dismissed, so callers check isShowing
        // themselves.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Waits for the popup window shown last to be up and show the text, and returns its content. */
    public static View awaitPopup(String text) throws InterruptedException {
        // A one-element array lets the lambda pass the found view back, because captured locals
        // must be effectively final.
        final View[] found = new View[1];
        if (!await(() -> {
            PopupWindow w = latestPopup();
            // A substring match over the popup's shown texts, unlike popupShows, which needs one
            // TextView equal to the whole text.
            if (w != null && w.isShowing() && screenText(w.getContentView()).contains(text)) {
                found[0] = w.getContentView();
                return true;
            }
            return false;
        })) {
            throw new AssertionError("no popup with " + text);
        }
        return found[0];
    }

    /** Whether the popup window shown last is up and has a TextView whose text is exactly the text. */
    public static boolean popupShows(String text) {
        // 2000 px is the default height limit shared by the layout, popup and dialog helpers.
        return popupShows(text, 2000);
    }

    /** As popupShows(text), laying the popup out at most maxHeight px high. */
    public static boolean popupShows(String text, int maxHeight) {
        PopupWindow popup = latestPopup();
        if (popup == null || !popup.isShowing()) {
            return false;
        }
        // Laying out first makes any list in the popup create its rows. Otherwise findText would
        // find only static views.
        layOut(popup.getContentView(), maxHeight);
        return findText(popup.getContentView(), text) != null;
    }

    /** The list dialog (ListDialog picker) shown last and still up, or null. */
    public static Dialog listDialog() {
        Dialog found = null;
        // Scans every dialog shown so far and keeps the last one that is a ListDialog and still
        // up, so earlier, closed pickers are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof com.zenritia.commonmodule.view.ListDialog && d.isShowing()) {
                found = d;
            }
        }
        return found;
    }

    /** The tappable row showing exactly the text in the list dialog shown last. */
    public static View listDialogRow(String text) {
        return listDialogRow(text, 2000);
    }

    /** As listDialogRow(text), laying the dialog out at most maxHeight px high. */
    public static View listDialogRow(String text, int maxHeight) {
        // listDialog() is null when no picker is up, and this line then throws
        // NullPointerException; pick waits for a dialog before calling it.
        View decor = listDialog().getWindow().getDecorView();
        layOut(decor, maxHeight);
        View v = findText(decor, text);
        if (v == null) {
            throw new AssertionError("no " + text + " in dialog: " + screenText(decor));
        }
        // Climbs from the matched TextView to its nearest clickable ancestor, usually the row. It
        // stops at the root, whose parent is not a View, so the root is returned when nothing on
        // the way is clickable.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps a picker field, then the row showing the text in the list dialog it opens; checks the field shows it. */
    public static void pick(Activity screen, int field, String text) throws Exception {
        pick(screen, field, text, 2000);
    }

    /** As pick(screen, field, text), laying the dialog out at most maxHeight px high. */
    public static void pick(Activity screen, int field, String text, int maxHeight) throws Exception {
        click(screen.findViewById(field));
        // The picker may open only after an answer from the server, hence the wait instead of a
        // direct check.
        if (!await(() -> listDialog() != null)) {
            // getResourceEntryName turns the field id into its resource name for the failure
            // message.
            throw new AssertionError("no list dialog after " + screen.getResources().getResourceEntryName(field));
        }
        click(listDialogRow(text, maxHeight));
        // The field must show exactly the picked text afterwards; a prefix or a reformatted value
        // fails.
        org.junit.Assert.assertEquals(text, text(screen, field));
    }

    /** The row of the list that shows the text (anywhere in it), after laying the list out 720 px wide. */
    public static View row(RecyclerView list, String text) {
        // RecyclerView creates only the rows that fit. A row lying beyond 2400 px of content is
        // never created and is reported as missing.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches any shown text inside the row, as a substring, not only its title.
            if (screenText(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Measures and lays out the view 1000 px wide and at most 2000 px high, so that lists make their rows. */
    public static void layOut(View root) {
        layOut(root, 2000);
    }

    /** Measures and lays out the view 1000 px wide and at most maxHeight px high. */
    public static void layOut(View root, int maxHeight) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
        // Lays the view out at the origin with the height it just measured, which is at most
        // maxHeight.
        root.layout(0, 0, 1000, root.getMeasuredHeight());
    }

    /** The first TextView under the view whose text is exactly the text, or null. */
    public static View findText(View view, String text) {
        // contentEquals compares against the CharSequence without copying it. The search is
        // depth-first in child order, so the earliest match in the tree wins, and hidden views can
        // match, unlike in screenText.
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

    /** The first RecyclerView under the view, or null. */
    public static RecyclerView findRecycler(View v) {
        // Same depth-first order as findText, so an outer RecyclerView is found before any nested
        // one.
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findRecycler(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** The texts of the views that are shown, one a line. */
    public static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // isShown is false when the view or any ancestor is not visible, so a whole hidden subtree
        // is skipped at its top.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field contributes its hint instead, so placeholders appear in the collected
            // text.
            CharSequence value = text.getText().length() > 0 ? text.getText() : text.getHint();
            // The hint can be null, and an empty value adds no blank line.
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
