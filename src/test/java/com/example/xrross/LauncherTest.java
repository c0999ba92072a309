package com.example.xrross;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.xrross.activity.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /** The manifest's launcher starts as Android starts it and shows the login form. */
    @Test
    public void launcherShowsLoginForm() throws Exception {
        Activity activity = AppRunner.launch();
        assertEquals(LoginActivity.class, activity.getClass());
        assertTrue(activity.findViewById(R.id.tv_account).isShown());
        assertTrue(activity.findViewById(R.id.tv_password).isShown());
        assertTrue(activity.findViewById(R.id.tv_login).isShown());
    }
}
