package android.support.v4.app;

/**
 * Stand-in for the old support library's FragmentActivity (not served by Maven Central), which
 * Glide 3.7.0 names in its API and checks with instanceof. The app's activities are androidx ones,
 * so Glide takes its plain-Activity path.
 */
public class FragmentActivity extends android.app.Activity {
}
