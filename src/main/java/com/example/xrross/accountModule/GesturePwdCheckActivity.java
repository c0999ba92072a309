/*
 * Checks the user's stored gesture: layoutParent runs in verify mode against the saved pattern,
 * and its callback copies the layout's messages into tvGo. If verification fails, the gesture and
 * the saved config are cleared, every activity in ActivityStack is finished and LoginActivity is
 * opened; if it succeeds, this screen just finishes. Back goes to the home screen instead of
 * closing the check, and the password-login link reaches LoginActivity without clearing the
 * gesture.
 */
package com.example.xrross.accountModule;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.activity.base.BaseActivity;
import com.example.xrross.activity.ui.LoginActivity;
import com.example.xrross.util.ActivityStack;
import com.example.xrross.util.ConfigPrefs;
import com.zenritia.commonmodule.gesturelock.EasyGestureLockLayout;
import com.zenritia.commonmodule.gesturelock.GestureLockHelper;

public class GesturePwdCheckActivity extends BaseActivity {

    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.layout_parent)
    EasyGestureLockLayout layoutParent;


    /**
     * 显示错误动画
     */
    protected void shakeView(View view) {
        // Keyframes move the view 20 px left, then right, then left, then back to 0 over 300 ms at
        // constant speed, so it always ends where it started.
        ObjectAnimator shakeAnimator = ObjectAnimator.ofFloat(view, "translationX", -20, 20, -20, 0);
        shakeAnimator.setDuration(300);
        shakeAnimator.setInterpolator(new LinearInterpolator());
        shakeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        shakeAnimator.start();
    }


    protected void setupGestureLock(){
        EasyGestureLockLayout.GestureEventCallback gestureCallback = new EasyGestureLockLayout.GestureEventCallback() {
            @Override
            public void onMessage(String msg, int showColor) {
                tvGo.setText(msg);
                // A color of 0 means none was supplied, so the current text color is kept.
                if (showColor != 0) {
                    tvGo.setTextColor(showColor);
                }
                // Only this exact color value shakes tvGo and reveals tvTip; any other color just
                // recolors the text.
                if (showColor == 0xffff3232) {
                    shakeView(tvGo);
                    tvTip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onGestureFinished(boolean setSuccess) {
                if(!setSuccess){
                    //验证失败，清除手势密码并返回登录页
                    GestureLockHelper.clearPassword(GesturePwdCheckActivity.this);
                    ConfigPrefs.clearConfig(GesturePwdCheckActivity.this);
                    ActivityStack.getInstance().finishAll();
                    startActivity(new Intent(GesturePwdCheckActivity.this,LoginActivity.class));
                }
                // This runs for both outcomes; after a success it is the only step and closes the
                // check screen.
                finish();
            }
        };
        // The callback is attached first, and then the pad enters verify mode with the pattern
        // GestureLockHelper has saved.
        layoutParent.setGestureFinishedCallback(gestureCallback);
        layoutParent.switchToVerifyMode(GestureLockHelper.getPassword(this),5);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gesture_pwd_check);
        // Binding must come after setContentView and before setupGestureLock, which reads tvGo,
        // tvTip and layoutParent.
        ButterKnife.bind(this);
        setupGestureLock();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back opens the launcher home instead. Returning true consumes the key, so the default
        // back handling is skipped and this screen stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回桌面
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.password_login_tv)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.password_login_tv:
                //切换到账号密码登录
                ConfigPrefs.clearConfig(this);
                ActivityStack.getInstance().finishAll();
                startActivity(new Intent(this,LoginActivity.class));
                finish();
        }
    }
}
