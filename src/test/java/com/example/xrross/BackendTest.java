/*
 * Gives every test its own backend server and points the app's backend and WeChat auth addresses
 * at it through system properties. The @Before/@After pair ties each server's lifetime to one
 * test, and subclasses seed and inspect records through server.store().
 */
package com.example.xrross;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;

import java.util.Map;

import backend.BackendServer;

/** Base of the tests that run the app against the backend stand-in: one fresh server per test. */
public abstract class BackendTest {
    protected BackendServer server;

    @Before
    public final void startBackend() {
        server = BackendServer.start(0);
        // Set anew for each test, so no test reads the address of an earlier server that is
        // already stopped.
        System.setProperty("backend.url", server.url());
        System.setProperty("wechat.auth.url", server.url());
    }

    @After
    public final void stopBackend() {
        server.stop();
    }

    /**
     * Logs in as the manufacturer (13900000000, partner 1) made a brand owner first (type 2, level 0
     * → user_type 2, which no seeded role gives): the user type that may clear and add investments,
     * and whose primary account gets 设置 and the full price edit. Returns the main screen.
     */
    protected Activity loginBrand() throws Exception {
        // Has to run before login, so that the user type is worked out from partner 1 being of
        // type 2.
        server.store().partner(1).put("type", 2);
        return AppRunner.login("13900000000", "123456");
    }

    /** The backend's user record of the telephone number. */
    protected Map<String, Object> user(String telephone) {
        return server.store().userByTel(telephone);
    }
}
