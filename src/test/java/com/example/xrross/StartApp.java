package com.example.xrross;

import android.app.Activity;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README): starts the backend stand-in, opens the launcher activity and prints
 * what its first screen shows; with -Daccount and -Dpassword it logs in and prints the next screen. Not one of the tests: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(Integer.getInteger("backend.port", 0));
        System.setProperty("backend.url", server.url());
        System.setProperty("wechat.auth.url", server.url());
        Activity activity = AppRunner.launch();
        System.out.println("Backend stand-in: " + server.url());
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.print(AppRunner.screenText(activity.getWindow().getDecorView()));
        String account = System.getProperty("account");
        if (account != null) {
            // -Daccount=... -Dpassword=...: types them into the login form and taps 登录.
            ((TextView) activity.findViewById(R.id.tv_account)).setText(account);
            ((TextView) activity.findViewById(R.id.tv_password)).setText(System.getProperty("password", ""));
            AppRunner.click(activity.findViewById(R.id.tv_login));
            AppRunner.await(activity::isFinishing);
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            // Checked again because the login activity may stay open, for example when the toast
            // reports a failure; then no next screen is printed.
            if (activity.isFinishing()) {
                Activity next = AppRunner.next(activity);
                System.out.println("Screen: " + next.getClass().getName());
                System.out.print(AppRunner.screenText(next.getWindow().getDecorView()));
            }
        }
        server.stop();
    }
}
