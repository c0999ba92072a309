package com.example.xrross;

import android.app.Activity;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the backend stand-in, opens the launcher activity and prints
 * what its first screen shows. Not one of the tests: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(Integer.getInteger("backend.port", 0));
        System.setProperty("backend.url", server.url());
        Activity activity = AppRunner.launch();
        System.out.println("Backend stand-in: " + server.url());
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.print(AppRunner.screenText(activity.getWindow().getDecorView()));
        server.stop();
    }
}
