/*
 * Custom view that draws one step of a horizontal progress row: a label, a status dot at a quarter
 * of the width, connecting lines toward the left and right edges, and optional extra icons. Flags
 * and text come from AuditProgressView XML attributes read at construction or from the setters.
 * onDraw reads them on each pass, picking the dot bitmap from isReceipt and leaving out the left
 * line for the first step and the right line for the last. onMeasure sizes the view to the screen
 * width divided by the step count unless the parent fixes the size.
 */
package com.example.xrross.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.example.xrross.R;

public class StepProgressView extends View {

    private int viewWidth, viewHeight;
    private boolean isFirstStep; //是否是第一步
    private boolean isLastStep;  //是否是最后一步
    /**
     * isMySelf and isReceipt have no XML attribute; only the setters change them.
     */
    private boolean isMySelf;    //是否是我自己
    private boolean isReceipt;    //是否已执行
    private int margin;
    /**
     * Used only when the width is not EXACTLY, as the divisor of the screen width, so it must not
     * be zero.
     */
    private int stepCount; //步骤总数
    private String text;

    private Bitmap startIcon; //中间icon
    private Bitmap stepIcon;  //步骤icon
    private Bitmap tipIcon;   //提示icon

    private Paint paint;

    public StepProgressView(Context context) {
        this(context, null);
    }

    public StepProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AuditProgressView, defStyleAttr, 0);
        // Attributes are read by raw index into the AuditProgressView styleable, so these indices
        // must match that declaration's order.
        isFirstStep = typedArray.getBoolean(1, false);
        isLastStep = typedArray.getBoolean(2, false);
        // Defaults to 2 when unset, which gives each view half the screen width in onMeasure.
        stepCount = typedArray.getInteger(4, 2);
        text = typedArray.getString(5);

        //初始化icon
        startIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_left);
        tipIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_tip);

        typedArray.recycle();

        //初始化margin
        margin = dipToPx(getContext(), 0);

        paint = new Paint();
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm;
    }

    public static int dipToPx(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int spToPx(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    private void drawText(String content, TextPaint paint, Canvas canvas, Point localPoint,
                          int maxWidth, Layout.Alignment align, float lineSpacingMultiplier,
                          float lineSpacingExtra, boolean includePadding) {
        StaticLayout textLayout = new StaticLayout(content, paint, maxWidth, align, lineSpacingMultiplier, lineSpacingExtra, includePadding);
        canvas.save();
        // Centres the layout horizontally on localPoint.x and raises it by a quarter of its height
        // above localPoint.y before drawing at the shifted origin.
        canvas.translate(-textLayout.getWidth() / 2 + localPoint.x, -textLayout.getHeight() / 4 + localPoint.y);
        textLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //初始化步骤icon
        stepIcon = BitmapFactory.decodeResource(getResources(), isReceipt ? R.drawable.icon_circle_green : R.drawable.icon_circle_gray);

        viewWidth = getWidth();
        viewHeight = getHeight();
        //画步骤文字
        String text = this.text;
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.parseColor("#181818"));
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // The label is centred at the same x as the step dot, a quarter of the width, 10 dp from
        // the top, and wrapped to 57 dp.
        Point localPoint = new Point(viewWidth / 4, dipToPx(getContext(), 10));
        textPaint.setTextSize(spToPx(getContext(), 10));
        drawText(text, textPaint, canvas, localPoint, dipToPx(getContext(), 57), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
        //画连线
        paint.setStrokeWidth(dipToPx(getContext(), 2));
        // The left line runs from the left edge to the dot's left side, so it is left out for the
        // first step.
        if (!isFirstStep) {
            paint.setColor(Color.parseColor("#03A9F5"));
            //画头尾线
            canvas.drawLine(0, viewHeight / 2, viewWidth / 4 - stepIcon.getWidth() / 2, viewHeight / 2, paint);
        }
        if (!isLastStep) {
            // The start icon sits right of centre, at half the width plus its own width; the right
            // line is drawn after it, from the dot's right side to the edge.
            paint.setColor(Color.parseColor("#03A9F5"));
            //画头尾线
            canvas.drawBitmap(startIcon, viewWidth / 2 + startIcon.getWidth(), viewHeight / 2 - startIcon.getHeight() / 2, paint);
            canvas.drawLine(viewWidth / 4 + stepIcon.getWidth() / 2, viewHeight / 2, viewWidth, viewHeight / 2, paint);
        }
        //画步骤icon
        canvas.drawBitmap(stepIcon, viewWidth / 4 - stepIcon.getWidth() / 2, viewHeight / 2 - stepIcon.getHeight() / 2, paint);
        //画提示icon
        if (isMySelf) {
            // The tip icon sits directly below the dot and shares its left edge.
            canvas.drawBitmap(tipIcon, viewWidth / 4 - stepIcon.getWidth() / 2, viewHeight / 2 + stepIcon.getHeight() / 2, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int resultWidth = MeasureSpec.getSize(widthMeasureSpec);
        int resultHeight = MeasureSpec.getSize(heightMeasureSpec);

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        if (widthSpecMode != MeasureSpec.EXACTLY) {
            // Example: on a 1080 px wide screen with stepCount 4 the width becomes 270 px; a
            // height that is not EXACTLY becomes 55 dp.
            resultWidth = getDisplayMetrics(getContext()).widthPixels / stepCount;
        }
        if (heightSpecMode != MeasureSpec.EXACTLY) {
            resultHeight = dipToPx(getContext(), 55);
        }
        setMeasuredDimension(resultWidth, resultHeight);
    }

    public void setIsFirstStep(boolean isFirstStep) {
        // Setters only store the value; none calls invalidate, so the change shows on the next
        // draw.
        this.isFirstStep = isFirstStep;
    }

    public void setIsLastStep(boolean isLastStep) {
        this.isLastStep = isLastStep;
    }

    public void setmIsMySelf(boolean isMySelf) {
        this.isMySelf = isMySelf;
    }


    public void setmIsReceipt(boolean isReceipt) {
        this.isReceipt = isReceipt;
    }


    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public void setText(String text) {
        this.text = text;
    }

}
