/*
 * Base screen for the presenter pattern: onCreate locks portrait, hides the action bar, sets the
 * subclass layout, binds views, creates the presenter, then calls getPageName and initData in that
 * order. onDestroy detaches the presenter from its view. Each touch-down is checked first, and a
 * tap outside the focused text field hides the soft keyboard and clears the focus.
 */
package com.zenritia.commonmodule.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity<P extends Presenter> extends AppCompatActivity {

    protected P presenter;

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Only a focused EditText can count as outside; the bounds check is strict, so with a field at
     * left 10 and width 100, x of 10 or 110 counts as outside.
     */
    private boolean isOutsideEditText(View view, MotionEvent event) {
        if (view != null && (view instanceof EditText)) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + view
                    .getHeight(), right = left + view.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isOutsideEditText(view, event)) {
                hideKeyboard(view.getWindowToken());
                view.clearFocus();
            }
        }
        // The event is passed on in every case, so the tap still reaches the view under the
        // finger.
        return super.dispatchTouchEvent(event);
    }

    /**
     * 返回布局ID
     *
     * @return 布局ID
     */
    protected abstract int getLayoutId();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Views must be bound after setContentView and before initData, and the presenter exists
        // by the time initData runs.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        this.presenter = createPresenter();
        getPageName();
        initData();
    }

    protected abstract void initData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }

    }

    protected abstract void getPageName();

    public AppCompatActivity getHostActivity() {
        return BaseActivity.this;
    }

    public AppCompatActivity getViewContext() {
        return getHostActivity();
    }

    protected abstract P createPresenter();
}
