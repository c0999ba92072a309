/*
 * Launches the app through AppRunner and checks where its launcher leads. With no stored login it
 * stays on LoginActivity and shows the account, password and login views. With login_status saved
 * as true in ConfigPrefs, it finishes itself and starts MainActivity.
 */
package com.example.xrross;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.example.xrross.activity.MainActivity;
import com.example.xrross.activity.ui.LoginActivity;
import com.example.xrross.util.ConfigPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    /** A stored login takes the launcher straight on to the main screen. */
    @Test
    public void storedLoginGoesOnToMainScreen() throws Exception {
        // Saved before launch, so the launcher finds the flag already set when it starts.
        ConfigPrefs.saveBoolean(RuntimeEnvironment.getApplication(), "login_status", true);
        Activity activity = AppRunner.launch();
        // The launcher closing itself, together with the started intent naming MainActivity, shows
        // it forwarded rather than showed the form.
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
