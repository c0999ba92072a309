/*
 * Lets the user draw a new gesture. layoutParent runs in set mode, each drawn pattern is echoed on
 * the small preview layoutSmall, and the layout's messages appear in tvGo. When the layout reports
 * a completed set, the points are saved through GestureLockHelper, the gesture flag is switched on
 * and the screen closes. ll_back leaves without saving.
 */
package com.example.xrross.accountModule;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.activity.base.BaseActivity;
import com.zenritia.commonmodule.gesturelock.EasyGestureLockLayout;
import com.zenritia.commonmodule.gesturelock.GestureLockHelper;

import java.util.List;

/**
 * 功能：手势密码设置
 *
 */
public class GesturePwdSettingActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_small)
    EasyGestureLockLayout layoutSmall;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.layout_parent)
    EasyGestureLockLayout layoutParent;

    /**
     * 显示错误动画
     */
    protected void shakeView(View view) {
        // Moves the view 20 px left, right and left, then back to 0 over 300 ms, so it ends where
        // it started.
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

    private void setupGestureLock(){
        tvTitle.setText("手势密码");
        EasyGestureLockLayout.GestureEventCallback gestureCallback = new EasyGestureLockLayout.GestureEventCallback() {
            @Override
            public void onMessage(String msg, int showColor) {
                tvGo.setText(msg);
                // A color of 0 means none was supplied and the current text color is kept; only
                // the exact value below also shakes tvGo.
                if (showColor != 0) {
                    tvGo.setTextColor(showColor);
                }
                if (showColor == 0xffff3232) {
                    shakeView(tvGo);
                }
            }

            //小的落/数点视图
            @Override
            public void onGestureDrawn(List<Integer> listPoints) {
                layoutSmall.showPoints(listPoints);
            }

            @Override
            public void onGestureFinished(boolean showNext) {
                // A true result puts the pad back into set mode; false leaves it as it is.
                if (showNext) {
                    layoutParent.switchToSetMode();
                }
            }

            // Both the pattern and the enabled flag are stored before finish closes the screen.
            @Override
            public void onGestureSet(List<Integer> selectedList) {
                //设置成功/保存/成功后，将标志位设置为true
                GestureLockHelper.savePassword(GesturePwdSettingActivity.this, selectedList);
                GestureLockHelper.setGestureEnabled(GesturePwdSettingActivity.this, true);
                finish();
            }
        };
        layoutParent.setGestureFinishedCallback(gestureCallback);
        layoutParent.switchToSetMode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_pwd_setting);
        // Fields are bound before setupGestureLock, which uses all four of them.
        ButterKnife.bind(this);
        setupGestureLock();
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        if(view.getId() == R.id.ll_back){
            finish();
        }
    }
}
