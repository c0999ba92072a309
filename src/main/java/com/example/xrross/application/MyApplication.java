/*
 * Sets up app-wide state at launch and follows activity lifecycles to detect when the app comes
 * back from the background. A counter of started activities marks the move to the background when
 * it falls to zero, and the time is recorded then. When the next activity starts with the counter
 * at zero, and the check conditions hold, the gesture-password check screen is opened on top.
 * Created activities are pushed onto the shared ActivityStack and destroyed ones are removed from
 * it.
 */
package com.example.xrross.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.social.sdk.SocialConfig;
import com.example.xrross.accountModule.GesturePwdCheckActivity;
import com.example.xrross.activity.ui.LoginActivity;
import com.example.xrross.util.ActivityStack;
import com.zenritia.commonmodule.gesturelock.GestureLockHelper;

public class MyApplication extends Application {

  public static Context appContext;
  private Activity currentActivity;
  private int startedCount = 0;
  /**
   * Stays 0 until the app first goes to the background, so on a cold start the elapsed time equals
   * the full clock value and the timeout counts as expired.
   */
  private long lastStopTime;

  private boolean isTimeoutExpired() {
    return System.currentTimeMillis() - lastStopTime
        > 3 * 1000; // 3s
  }

  private boolean isGestureEnabled() {
    return true;
  }

  /**
   * 判断是否需要进行手势密码校验
   */
  private boolean needsGestureCheck(Activity activity) {
    // Example: returning 2000 ms after going to the background gives 2000 > 3000 false, so no
    // check; after 5000 ms the remaining conditions decide.
    if (!isTimeoutExpired()) {
      return false;
    }
    if (activity instanceof GesturePwdCheckActivity) {
      return false;
    }
    if (activity instanceof LoginActivity) {
      return false;
    }
    if (!GestureLockHelper.isGesturePwdEnabled(activity)) {
      return false;
    }
    if (!isGestureEnabled()) {
      return false;
    }
    return true;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    appContext = getApplicationContext();
    SocialConfig.getInstance().init(this).setQqAppId("YOUR_QQ_APP_ID").setWechatAppId("YOUR_WECHAT_APP_ID").setWechatAppSecret("YOUR_WECHAT_APP_SECRET");
    registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Activity 入栈
        ActivityStack.getInstance().push(activity);
      }

      @Override
      public void onActivityStarted(Activity activity) {
        // The test runs before the increment, so only the first activity started while the count
        // is zero can trigger the check. Moving between activities does not bring the count to
        // zero, because Android starts the new activity before stopping the old one.
        if (startedCount == 0) { // 应用从后台切入前台后
          if (needsGestureCheck(activity)) {
            activity.startActivity(new Intent(activity, GesturePwdCheckActivity.class));
          }
        }
        startedCount++;
        currentActivity = activity;
      }

      @Override
      public void onActivityResumed(Activity activity) {
      }

      @Override
      public void onActivityPaused(Activity activity) {
      }

      @Override
      public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount == 0) { // 应用切入后台
          lastStopTime = System.currentTimeMillis();
        }
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      }

      @Override
      public void onActivityDestroyed(Activity activity) {
        // Activity 出栈
        ActivityStack.getInstance().remove(activity);
      }
    });
  }
}
