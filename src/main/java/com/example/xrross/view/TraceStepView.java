/*
 * A custom View for one step of an order trace. onDraw picks a green or gray dot from the confirm
 * and payment flags, writes the step text above it and a state word below it, and draws connector
 * lines toward the neighbouring steps. Each instance is configured through the setters before it
 * is measured and drawn. Sizes come from StepProgressView's dp and sp helpers.
 */
package com.example.xrross.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import com.example.xrross.R;

/**
 * 订单追踪的一步（确认/付款进度）：与 StepProgressView 同样的画法，圆点按确认与付款状态着色，
 * 圆点下方写出待确认/待付款/已付款。
 */
public class TraceStepView extends View {

    /**
     * Refreshed from getWidth and getHeight at the start of every draw.
     */
    private int viewWidth, viewHeight;
    private boolean isFirstStep; //是否是第一步
    private boolean isLastStep;  //是否是最后一步
    private boolean isMySelf;    //是否是我自己
    private boolean isToBeConfirmed; //是否待确认
    private boolean isPendingPayment; //是否待付款
    private int stepCount; //步骤总数
    private String text;

    private Bitmap startIcon; //中间icon
    private Bitmap stepIcon;  //步骤icon
    private Bitmap tipIcon;   //提示icon

    private Paint paint;

    /**
     * Only a code constructor exists, so the view is built in code rather than inflated; the two
     * fixed icons are decoded once here, while stepIcon is decoded on every draw.
     */
    public TraceStepView(Context context) {
        super(context);
        startIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_left);
        tipIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_tip);
        paint = new Paint();
    }

    /**
     * StaticLayout wraps content at maxWidth and centers each line; the translate shifts it left
     * by half its width so the block centers on localPoint.x, and up by a quarter of its height.
     */
    private void drawText(String content, TextPaint paint, Canvas canvas, Point localPoint, int maxWidth) {
        StaticLayout textLayout = new StaticLayout(content, paint, maxWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
        canvas.save();
        canvas.translate(-textLayout.getWidth() / 2 + localPoint.x, -textLayout.getHeight() / 4 + localPoint.y);
        textLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //已确认且已付款为绿色，否则为灰色
        boolean done = !isToBeConfirmed && !isPendingPayment;
        stepIcon = BitmapFactory.decodeResource(getResources(), done ? R.drawable.icon_circle_green : R.drawable.icon_circle_gray);

        viewWidth = getWidth();
        viewHeight = getHeight();
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.parseColor("#181818"));
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(StepProgressView.spToPx(getContext(), 10));
        int maxWidth = StepProgressView.dipToPx(getContext(), 57);
        //步骤文字
        drawText(text, textPaint, canvas, new Point(viewWidth / 4, StepProgressView.dipToPx(getContext(), 10)), maxWidth);
        //状态文字
        String state = isToBeConfirmed ? "待确认" : (isPendingPayment ? "待付款" : "已付款");
        // The state word checks confirmation first, so a step with both flags set shows the
        // confirmation word; green is used only when neither flag is set.
        textPaint.setColor(done ? Color.parseColor("#4CAF50") : Color.parseColor("#FF5722"));
        drawText(state, textPaint, canvas, new Point(viewWidth / 4, viewHeight - StepProgressView.dipToPx(getContext(), 10)), maxWidth);
        //连线
        paint.setStrokeWidth(StepProgressView.dipToPx(getContext(), 2));
        paint.setColor(Color.parseColor("#03A9F5"));
        // The left connector runs from the view's left edge to the dot's left side, meeting the
        // right connector of the previous step; the first step has none.
        if (!isFirstStep) {
            canvas.drawLine(0, viewHeight / 2, viewWidth / 4 - stepIcon.getWidth() / 2, viewHeight / 2, paint);
        }
        if (!isLastStep) {
            // For every step but the last, startIcon sits right of the horizontal center and a
            // line runs from the dot's right side to the right edge.
            canvas.drawBitmap(startIcon, viewWidth / 2 + startIcon.getWidth(), viewHeight / 2 - startIcon.getHeight() / 2, paint);
            canvas.drawLine(viewWidth / 4 + stepIcon.getWidth() / 2, viewHeight / 2, viewWidth, viewHeight / 2, paint);
        }
        //步骤icon
        canvas.drawBitmap(stepIcon, viewWidth / 4 - stepIcon.getWidth() / 2, viewHeight / 2 - stepIcon.getHeight() / 2, paint);
        //提示icon
        if (isMySelf) {
            // The tip icon sits just below the dot and shares its left edge.
            canvas.drawBitmap(tipIcon, viewWidth / 4 - stepIcon.getWidth() / 2, viewHeight / 2 + stepIcon.getHeight() / 2, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int resultWidth = MeasureSpec.getSize(widthMeasureSpec);
        int resultHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            // A 1080 px screen with stepCount 4 gives each step 270 px; stepCount must be set
            // before measuring, since zero divides by zero.
            resultWidth = StepProgressView.getDisplayMetrics(getContext()).widthPixels / stepCount;
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            resultHeight = StepProgressView.dipToPx(getContext(), 55);
        }
        setMeasuredDimension(resultWidth, resultHeight);
    }

    /**
     * The setters only store values and neither invalidate nor request layout, so they belong
     * before the first layout or need a redraw afterwards; text must be non-null by the first draw
     * because StaticLayout needs content.
     */
    public void setIsFirstStep(boolean isFirstStep) {
        this.isFirstStep = isFirstStep;
    }

    public void setIsLastStep(boolean isLastStep) {
        this.isLastStep = isLastStep;
    }

    public void setmIsMySelf(boolean isMySelf) {
        this.isMySelf = isMySelf;
    }

    public void setmIsToBeConfirmed(boolean isToBeConfirmed) {
        this.isToBeConfirmed = isToBeConfirmed;
    }

    public void setmIsPendingPayment(boolean isPendingPayment) {
        this.isPendingPayment = isPendingPayment;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public void setText(String text) {
        this.text = text;
    }
}
