/*
 * A custom View that draws a 3x3 grid of dots and records, in order, the dots a finger passes
 * over. Touch events fill selected, and ACTION_UP hands a copy to onPatternDrawn, which checks it
 * against the rules of the current mode and reports through the single GestureEventCallback.
 * onDraw paints dots, joining lines and a trailing line to the finger from the same state. Touches
 * are handled only after switchToSetMode or switchToVerifyMode.
 */
package com.zenritia.commonmodule.gesturelock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 gesture pattern pad; points are numbered 0..8 row by row. In set mode a pattern is drawn
 * twice and, when both match, handed to onGestureSet. In verify mode each pattern is compared with
 * the given password; onGestureFinished(true) on a match, onGestureFinished(false) once the tries
 * are used up. Otherwise (no mode) it only shows the points given to showPoints.
 */
public class EasyGestureLockLayout extends View {

    private static final int MODE_NONE = 0;
    private static final int MODE_SET = 1;
    private static final int MODE_VERIFY = 2;
    /**
     * Set mode rejects patterns with fewer dots than this; verify mode does not check length.
     */
    private static final int MIN_POINTS = 4;
    /**
     * Fully opaque ARGB colors: gray for idle dots, blue for the active pattern, red after a
     * rejected one.
     */
    private static final int COLOR_NORMAL = 0xff999999;
    private static final int COLOR_SELECTED = 0xff3d8bff;
    private static final int COLOR_ERROR = 0xffff3232;

    private int mode = MODE_NONE;
    /**
     * Dot numbers in entry order; no duplicates, because addPoint skips them.
     */
    private List<Integer> selected = new ArrayList<>();
    /**
     * First accepted pattern in set mode; null means the next pattern counts as the first.
     */
    private List<Integer> firstPattern;
    private List<Integer> password;
    private int triesLeft;
    /**
     * Turns the active color red until the next ACTION_DOWN or mode switch clears it.
     */
    private boolean error;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; only then is the line to the finger
     * drawn.
     */
    private boolean drawing;
    private float touchX, touchY;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GestureEventCallback callback;

    public EasyGestureLockLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGestureFinishedCallback(GestureEventCallback callback) {
        this.callback = callback;
    }

    public void switchToSetMode() {
        mode = MODE_SET;
        firstPattern = null;
        clearPattern();
    }

    public void switchToVerifyMode(List<Integer> password, int maxTries) {
        mode = MODE_VERIFY;
        // The list is kept as given and compared with List.equals, so order matters: 0,1,2,5 does
        // not match 5,2,1,0.
        this.password = password;
        triesLeft = maxTries;
        clearPattern();
    }

    public void showPoints(List<Integer> points) {
        selected = new ArrayList<>(points);
        error = false;
        invalidate();
    }

    private void clearPattern() {
        selected = new ArrayList<>();
        error = false;
        drawing = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces a square, using the smaller measured side.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    private float cellSize() {
        // A 600 px square gives 200 px cells.
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int point) {
        // The column is point % 3 and the row is point / 3, so in a 600 px view point 5 (column 2,
        // row 1) is centered at (500, 300).
        return cellSize() * (point % 3) + cellSize() / 2;
    }

    private float centerY(int point) {
        return cellSize() * (point / 3) + cellSize() / 2;
    }

    private int hitPoint(float x, float y) {
        // The hit radius is a third of a cell, twice the drawn dot radius, so a touch up to about
        // 66 px from the center counts when cells are 200 px.
        float radius = cellSize() / 3;
        for (int i = 0; i < 9; i++) {
            float dx = x - centerX(i), dy = y - centerY(i);
            if (dx * dx + dy * dy <= radius * radius) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false in MODE_NONE lets the parent take touches.
        if (mode == MODE_NONE) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new stroke drops the old pattern and any red error state first.
                clearPattern();
                drawing = true;
                addPoint(hitPoint(touchX, touchY));
                break;
            case MotionEvent.ACTION_MOVE:
                addPoint(hitPoint(touchX, touchY));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                // A stroke that touched no dot yields nothing and costs no try.
                if (!selected.isEmpty()) {
                    // A copy is passed, so the list kept as firstPattern is never the one touch
                    // handling fills.
                    onPatternDrawn(new ArrayList<>(selected));
                }
                break;
        }
        invalidate();
        return true;
    }

    private void addPoint(int point) {
        // A negative value means the touch missed every dot; a dot already in the pattern is not
        // added again.
        if (point >= 0 && !selected.contains(point)) {
            selected.add(point);
        }
    }

    private void onPatternDrawn(List<Integer> pattern) {
        if (mode == MODE_SET) {
            // A short pattern stays on screen in red, and firstPattern is left unchanged.
            if (pattern.size() < MIN_POINTS) {
                error = true;
                message("至少连接" + MIN_POINTS + "个点，请重新绘制", COLOR_ERROR);
                return;
            }
            if (callback != null) {
                callback.onGestureDrawn(pattern);
            }
            // onGestureDrawn has already received every long-enough pattern, including this first
            // one.
            if (firstPattern == null) {
                firstPattern = pattern;
                clearPattern();
                message("请再次绘制解锁图案", COLOR_NORMAL);
            } else if (firstPattern.equals(pattern)) {
                clearPattern();
                if (callback != null) {
                    callback.onGestureSet(pattern);
                }
            } else {
                // firstPattern is kept, so the next pattern is compared with the first again.
                error = true;
                message("与上次绘制不一致，请重新绘制", COLOR_ERROR);
                if (callback != null) {
                    callback.onGestureFinished(true);
                }
            }
        } else if (mode == MODE_VERIFY) {
            if (pattern.equals(password)) {
                clearPattern();
                if (callback != null) {
                    callback.onGestureFinished(true);
                }
                return;
            }
            error = true;
            // With maxTries 3, the first two misses report 2 and 1 tries left; the third reaches
            // 0, sets MODE_NONE so later touches are ignored, and reports false.
            triesLeft--;
            if (triesLeft > 0) {
                message("密码错误，还可以再输入" + triesLeft + "次", COLOR_ERROR);
            } else {
                message("密码错误次数过多，请重新登录", COLOR_ERROR);
                mode = MODE_NONE;
                if (callback != null) {
                    callback.onGestureFinished(false);
                }
            }
        }
    }

    /**
     * Messages are dropped when no callback is set.
     */
    private void message(String msg, int color) {
        if (callback != null) {
            callback.onMessage(msg, color);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The dot radius is a sixth of a cell, about 33 px for 200 px cells, and the stroke is at
        // least 2 px.
        float radius = cellSize() / 6;
        int activeColor = error ? COLOR_ERROR : COLOR_SELECTED;
        paint.setStrokeWidth(Math.max(2f, radius / 4));
        for (int i = 0; i < 9; i++) {
            boolean on = selected.contains(i);
            paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(on ? activeColor : COLOR_NORMAL);
            canvas.drawCircle(centerX(i), centerY(i), radius, paint);
        }
        paint.setColor(activeColor);
        // Lines join consecutive entries of selected in the order they were drawn.
        for (int i = 1; i < selected.size(); i++) {
            canvas.drawLine(centerX(selected.get(i - 1)), centerY(selected.get(i - 1)),
                    centerX(selected.get(i)), centerY(selected.get(i)), paint);
        }
        if (drawing && !selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, paint);
        }
    }

    /**
     * Every method does nothing unless overridden.
     */
    public abstract static class GestureEventCallback {
        public void onMessage(String msg, int showColor) {
        }

        public void onGestureDrawn(List<Integer> listPoints) {
        }

        public void onGestureFinished(boolean success) {
        }

        public void onGestureSet(List<Integer> selectedList) {
        }
    }
}
