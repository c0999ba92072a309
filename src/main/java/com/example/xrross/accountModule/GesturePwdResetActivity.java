/*
 * Lets the user draw a new gesture pattern and store it as the gesture password. onCreate binds
 * the views and then setupGestureLock wires the large lock layout's callbacks: its messages go to
 * tvGo, each drawn pattern is mirrored on the small layout, and a completed set saves the pattern,
 * turns gestures on and closes the screen. The redraw button empties the small preview and puts
 * the large layout back into set mode.
 */
package com.example.xrross.accountModule;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.activity.base.BaseActivity;
import com.zenritia.commonmodule.gesturelock.EasyGestureLockLayout;
import com.zenritia.commonmodule.gesturelock.GestureLockHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：修改手势密码（重新绘制并保存新的手势）
 */
public class GesturePwdResetActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_small)
    EasyGestureLockLayout layoutSmall;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.layout_parent)
    EasyGestureLockLayout layoutParent;
    @BindView(R.id.tv_redraw)
    TextView tvRedraw;

    private void setupGestureLock() {
        tvTitle.setText("修改手势密码");
        layoutParent.setGestureFinishedCallback(new EasyGestureLockLayout.GestureEventCallback() {
            @Override
            public void onMessage(String msg, int showColor) {
                tvGo.setText(msg);
                // A colour of 0 leaves tvGo's current text colour, so a callback can change only
                // the message.
                if (showColor != 0) {
                    tvGo.setTextColor(showColor);
                }
            }

            @Override
            public void onGestureDrawn(List<Integer> listPoints) {
                layoutSmall.showPoints(listPoints);
            }

            @Override
            public void onGestureFinished(boolean showNext) {
                if (showNext) {
                    // A finished gesture that reports showNext puts the layout back into set mode
                    // for another drawing.
                    layoutParent.switchToSetMode();
                }
            }

            @Override
            public void onGestureSet(List<Integer> selectedList) {
                // The pattern is saved and gestures enabled before finish, so the screen closes
                // only after both calls.
                GestureLockHelper.savePassword(GesturePwdResetActivity.this, selectedList);
                GestureLockHelper.setGestureEnabled(GesturePwdResetActivity.this, true);
                finish();
            }
        });
        // The layout enters set mode as soon as its callback is attached.
        layoutParent.switchToSetMode();
        //重新绘制
        tvRedraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list clears the small preview before the large layout starts over.
                layoutSmall.showPoints(new ArrayList<Integer>());
                layoutParent.switchToSetMode();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_pwd_reset);
        // Binding must follow setContentView and come before setupGestureLock, which uses the
        // bound fields.
        ButterKnife.bind(this);
        setupGestureLock();
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        // The method is registered only for ll_back, so this check always passes.
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }
}
