/*
 * Base activity for screens. It forces portrait, installs a base layout, hides the action bar when
 * one exists, and records the concrete subclass's simple name as pageName. It also intercepts
 * touches: on a finger-down outside the currently focused EditText, it hides the soft keyboard and
 * clears that field's focus, then dispatch continues as normal.
 */
package com.example.xrross.activity.base;

import android.content.pm.ActivityInfo;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.example.xrross.R;

public class BaseActivity extends AppCompatActivity {

    /**
     * Null until onCreate runs. After that it holds the runtime class's simple name, so a subclass
     * named Foo yields "Foo".
     */
    private String pageName;

    public String getPageName() {
        return pageName;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //强制竖屏 也可以在清单文件指定
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_base_layout);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        pageName = this.getClass().getSimpleName();
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard(IBinder token){
        // A view that is not attached to a window has a null token, so there is no keyboard to
        // hide from it.
        if (token != null){
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token,InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its bounds in window
     * coordinates. The comparisons are strict, so edges count as outside. For example, a field at
     * (100, 200) sized 300×80 contains a touch only when 100 < x < 400 and 200 < y < 280. A null
     * focus or a non-EditText focus returns false.
     */
    private boolean isOutsideEditText(View v, MotionEvent event){
        if (v != null && v instanceof EditText){
            int [] leftTop = {0,0};
            v.getLocationInWindow(leftTop);

            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            if (event.getX() > left
                    && event.getX() < right
                    && event.getY() > top
                    && event.getY() < bottom){
                return false;
            }else {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so each tap runs the check once. The event is always passed
        // to super afterwards, so the tap still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();
            if (isOutsideEditText(v,ev)){
                // v is non-null here because isOutsideEditText returns false for null.
                hideKeyboard(v.getWindowToken());
                v.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
