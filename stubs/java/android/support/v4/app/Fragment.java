package android.support.v4.app;

/**
 * Stand-in for the old support library's Fragment (not served by Maven Central), which Glide 3.7.0
 * names in its API. The app uses androidx; nothing creates this class.
 */
public class Fragment {
}
