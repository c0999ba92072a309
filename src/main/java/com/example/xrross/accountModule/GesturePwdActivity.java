/*
 * A screen for switching the gesture lock on or off and for opening the screen that resets the
 * pattern. The switch starts from GestureLockHelper.isLockEnabled, and each toggle is written
 * straight back through setLockEnabled. The change-pattern link is visible only while the lock is
 * on. Back returns RESULT_OK to the caller.
 */
package com.example.xrross.accountModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.activity.base.BaseActivity;
import com.zenritia.commonmodule.gesturelock.GestureLockHelper;

public class GesturePwdActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.set_lock_rl)
    RelativeLayout setLockRl;
    @BindView(R.id.is_start_gesture_pwd_sw)
    Switch isStartPwdSw;
    @BindView(R.id.change_gesture_pwd_tv)
    TextView changeGesturePwdTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_pwd);
        ButterKnife.bind(this);
        tvTitle.setText("手势密码锁定");
        boolean isOpen = GestureLockHelper.isLockEnabled(this);
        isStartPwdSw.setChecked(isOpen);
        changeGesturePwdTv.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        // The listener is attached after setChecked so that the initial state is not written back.
        // If it were attached first, setChecked(true) would fire onCheckedChanged and store the
        // value that had just been read.
        isStartPwdSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                changeGesturePwdTv.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                GestureLockHelper.setLockEnabled(GesturePwdActivity.this, isChecked);
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.change_gesture_pwd_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // RESULT_OK is returned whatever the switch shows, because each change has already
                // been saved when it was toggled.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.change_gesture_pwd_tv:
                startActivity(new Intent(this, GesturePwdResetActivity.class));
                break;
        }
    }
}
