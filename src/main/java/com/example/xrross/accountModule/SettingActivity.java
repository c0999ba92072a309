/*
 * Settings screen that shows whether a gesture lock is set and enabled, and opens the matching
 * gesture screen. onResume recomputes the status line each time the screen comes back into view,
 * so changes made in the gesture screens show up on return. Tapping the lock row opens
 * GesturePwdActivity when a gesture password exists, and GesturePwdSettingActivity otherwise.
 */
package com.example.xrross.accountModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.activity.base.BaseActivity;
import com.zenritia.commonmodule.gesturelock.GestureLockHelper;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.set_lock_status_tv)
    TextView setLockStatusTv;
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.set_lock_rl)
    RelativeLayout setLockRl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Must follow setContentView: the bound fields are null until this runs, and the title
        // line below uses one of them.
        ButterKnife.bind(this);

        tvTitle.setText("设置");


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Three outcomes: no gesture password gives 未开启; a stored password gives 已启用 or 未启用,
        // depending on whether the lock is enabled.
        if(GestureLockHelper.hasGesturePassword(SettingActivity.this)){
            //判断是否启用手势密码
            String lockStatus = GestureLockHelper.isGestureLockEnabled(SettingActivity.this)? "已启用":"未启用";
            setLockStatusTv.setText(lockStatus);
        } else {
            setLockStatusTv.setText("未开启");
        }


    }

    @OnClick({R.id.ll_back, R.id.set_lock_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.set_lock_rl:
                Intent toLoginPwdIntent = null;
                // Checked at tap time, so a password created or removed elsewhere changes which
                // screen opens.
                if(GestureLockHelper.hasGesturePassword(SettingActivity.this)){
                    toLoginPwdIntent = new Intent(SettingActivity.this, GesturePwdActivity.class);
                } else{
                    toLoginPwdIntent = new Intent(SettingActivity.this, GesturePwdSettingActivity.class);
                }
                startActivity(toLoginPwdIntent);
                break;
        }
    }

}
