/*
 * Draws a red pill-shaped badge with white text centred in it, and sizes the badge to the text.
 * onMeasure takes the height from the measure spec and derives the text size and the width from
 * it. onDraw fills a rounded rectangle of that size with half-height corners. setText triggers a
 * new measure because the width depends on the text.
 */
package com.zenritia.commonmodule.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zenritia.commonmodule.CommonResources;

public class IMGRigTopPointView extends View {

    private PaintFlagsDrawFilter drawFilter;
    private Paint shapePaint;
    private RectF rect;
    private String text;
    private Paint textPaint;
    private int width, height;
    private float textSize;

    public IMGRigTopPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMGRigTopPointView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        text = "";
        shapePaint = new Paint();
        shapePaint.setStyle(Paint.Style.FILL);
        shapePaint.setAntiAlias(true);// 设置画笔的锯齿效果
        shapePaint.setColor(Color.RED);
        rect = new RectF();

        textPaint = new Paint(Paint.LINEAR_TEXT_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);// 设置画笔的锯齿效果
        textPaint.setTextAlign(Paint.Align.CENTER);

        // This filter adds anti-aliasing and bitmap filtering to everything drawn on the canvas.
        drawFilter = new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.setDrawFilter(drawFilter);

        rect.set(0, 0, width, height);
        // A corner radius of half the height turns the ends into semicircles, and when the width
        // equals the height the badge is a circle.
        canvas.drawRoundRect(rect, height / 2, height / 2, shapePaint);

        // text
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float ascent = fm.top;
        float descent = fm.bottom;
        // Subtracting half of top and half of bottom centres the text's full box vertically.
        // Example: top -30 and bottom 8 put the baseline 11 pixels below the centre.
        int cy = (int) (rect.centerY() - ascent / 2 - descent / 2);
        canvas.drawText(text, rect.centerX(), cy, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        height = MeasureSpec.getSize(heightMeasureSpec);
        // The text is 4dp shorter than the badge, so it keeps a margin.
        textSize = height
                - getResources().getDimensionPixelSize(
                CommonResources.DimenRes.dp_4);
        textPaint.setTextSize(textSize);
        int textWidth = (int) textPaint.measureText(text);
        if (text.length() > 1) {
            // The width is the height plus the text width minus one average character. Example:
            // height 40 and text "12" measuring 20 give 40 + 20 - 10 = 50. One character or empty
            // text keeps the badge a circle.
            width = (int) (height + textWidth - textWidth / text.length());
        } else {
            width = height;
        }
        setMeasuredDimension(width, height);
    }

    public void setText(String letter) {
        this.text = letter;
        // The width depends on the text, so a new layout pass is needed, not just a redraw.
        requestLayout();

    }

}
