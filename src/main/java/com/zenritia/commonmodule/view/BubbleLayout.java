/*
 * Draws a filled, shadowed rounded rectangle with a small triangular arrow on one edge behind its
 * children, giving a speech-bubble background. Styled attributes read in init set the colours,
 * corner radius, arrow side and arrow offset. onSizeChanged places the rectangle inside the
 * padding and puts the arrow point on the chosen edge, and onDraw combines both shapes into one
 * path. The padding on the arrow side is also the arrow's room: the arrow sticks out by half that
 * padding, and with zero padding nothing is drawn.
 */
package com.zenritia.commonmodule.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.zenritia.commonmodule.CommonResources;

/**
 * 自定义一个绘图时带气泡效果的Layout容器
 */
public class BubbleLayout extends FrameLayout {

    /**
     * Corner radius in pixels, from the radius attribute; the default 0 gives square corners.
     */
    private int radius;
    /**
     * Arrow side: 1 left, 2 top, 3 right, 4 bottom (the default); onDraw has no case for any other
     * value, so nothing is drawn then.
     */
    private int direction;
    private Paint paint;
    private Path path;
    /**
     * Point where the arrow meets the rectangle edge, in view coordinates; it stays at 0,0 until
     * onSizeChanged runs, and onDraw draws nothing while either coordinate is 0.
     */
    private Point arrowPoint;
    private RectF rect;
    /**
     * Shift of the arrow along its edge in pixels, added to the edge midpoint; positive values
     * move it right on top or bottom edges and down on left or right edges.
     */
    private int offset;

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * 确定圆角矩形画布中小三角形的位置(肯定是在某条边上)
     */
    private void adjustArrowPoint() {
        // Only the coordinate running along the arrow's edge moves, so the tip stays on that edge.
        // Example: direction 4, width 200 and offset 30 put the arrow at x 130 instead of 100.
        switch (direction) {
            case 1: // 左
            case 3: // 右
                arrowPoint.y += offset;
                break;
            case 2: // 上
            case 4: // 下
                arrowPoint.x += offset;
                break;
        }
    }

    private void init(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, CommonResources.StyleableRes.BubbleLayout);
        int bgColor = a.getColor(CommonResources.StyleableRes.BubbleLayout_background_color, Color.WHITE);
        int shadowColor = a.getColor(CommonResources.StyleableRes.BubbleLayout_shadow_color, Color.parseColor("#999999"));
        // COMPLEX_UNIT_PX returns the value unchanged, so the default shadow blur is 4 pixels on
        // any screen density.
        int defaultShadowSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 4, context.getResources().getDisplayMetrics());
        int shadowSize = a.getDimensionPixelSize(CommonResources.StyleableRes.BubbleLayout_shadow_size, defaultShadowSize);

        radius = a.getDimensionPixelSize(CommonResources.StyleableRes.BubbleLayout_radius, 0);
        direction = a.getInt(CommonResources.StyleableRes.BubbleLayout_direction, 4);
        offset = a.getDimensionPixelOffset(CommonResources.StyleableRes.BubbleLayout_offset, 0);
        a.recycle();

        //画笔(画圆角矩形)
        paint = new Paint();
        paint.setAntiAlias(true);  //抗锯齿
        paint.setColor(bgColor);   //画笔的颜色
        // A zero x and y offset spreads the shadow evenly around the rectangle and the arrow,
        // since both share one path.
        paint.setShadowLayer(shadowSize, 0, 0, shadowColor);

        path = new Path();
        rect = new RectF();
        arrowPoint = new Point();

        // FrameLayout skips onDraw by default; clearing this flag lets the bubble be painted.
        setWillNotDraw(false);
        // A software layer is used so that the paint's shadow layer is rendered on the path.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * 画左边的箭头
     */
    private void drawLeftArrow(Canvas canvas) {
        int padding = getPaddingLeft();
        // No left padding leaves no room for the arrow; returning here also leaves the rectangle
        // undrawn.
        if (padding == 0) {
            return;
        }
        // The rectangle and the triangle go into one path and are drawn once, so the fill and
        // shadow form a single outline.
        path.addRoundRect(rect, radius, radius, Path.Direction.CCW); //CW:顺时针 , CCW:逆时针
        int halfPadding = padding / 2;
        // The triangle's base runs along the left edge, one padding long and centred on the arrow
        // point, and its tip sits halfPadding to the left. Example: padding 20 gives a base from
        // y-10 to y+10 and a tip 10 pixels out.
        path.moveTo(arrowPoint.x, arrowPoint.y - halfPadding); //起点(终点)
        path.lineTo(arrowPoint.x - halfPadding, arrowPoint.y);
        path.lineTo(arrowPoint.x, arrowPoint.y + halfPadding);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * 话上边箭头
     */
    private void drawTopArrow(Canvas canvas) {
        int padding = getPaddingTop();
        if (padding == 0) {
            return;
        }

        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
        int halfPadding = padding / 2;
        // The base lies along the top edge, and the tip points up by half the top padding.
        path.moveTo(arrowPoint.x + halfPadding, arrowPoint.y); //起点(终点)
        path.lineTo(arrowPoint.x, arrowPoint.y - halfPadding);
        path.lineTo(arrowPoint.x - halfPadding, arrowPoint.y);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * 画右边箭头
     */
    private void drawRightArrow(Canvas canvas) {
        int padding = getPaddingRight();
        if (padding == 0) {
            return;
        }
        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
        int halfPadding = padding / 2;
        path.moveTo(arrowPoint.x, arrowPoint.y - halfPadding); //起点(终点)
        path.lineTo(arrowPoint.x + halfPadding, arrowPoint.y);
        path.lineTo(arrowPoint.x, arrowPoint.y + halfPadding);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * 画下边箭头
     */
    private void drawBottomArrow(Canvas canvas) {
        int padding = getPaddingBottom();
        if (padding == 0) {
            return;
        }
        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
        int halfPadding = padding / 2;
        // The base lies along the bottom edge, and the tip points down while staying inside the
        // bottom padding.
        path.moveTo(arrowPoint.x + halfPadding, arrowPoint.y); //起点(终点)
        path.lineTo(arrowPoint.x, arrowPoint.y + halfPadding);
        path.lineTo(arrowPoint.x - halfPadding, arrowPoint.y);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears the previous frame's shapes, because every draw helper appends to this shared
        // path.
        path.reset();
        //根据箭头位置画
        if (arrowPoint.x > 0 && arrowPoint.y > 0) {
            switch (direction) {
                case 1:
                    drawLeftArrow(canvas);
                    break;
                case 2:
                    drawTopArrow(canvas);
                    break;
                case 3:
                    drawRightArrow(canvas);
                    break;
                case 4:
                    drawBottomArrow(canvas);
                    break;
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The rectangle fills the view minus its padding, which leaves the padding free for the
        // arrow and the shadow.
        rect.left = getPaddingLeft();
        rect.top = getPaddingTop();
        rect.right = w - getPaddingRight();
        rect.bottom = h - getPaddingBottom();
        //根据箭头方向,作出相应矩形
        switch (direction) {
            case 1:
                arrowPoint.x = getPaddingLeft();
                arrowPoint.y = h / 2;
                break;
            case 2:
                arrowPoint.x = w / 2;
                arrowPoint.y = getPaddingTop();
                break;
            case 3:
                arrowPoint.x = w - getPaddingRight();
                arrowPoint.y = h / 2;
                break;
            case 4:
                arrowPoint.x = w / 2;
                arrowPoint.y = h - getPaddingBottom();
                break;
        }

        //正常情况下箭头会从所在边的中间位置出现
        //但是如果设置了偏移量，会从偏移一段的位置出现
        if (offset != 0) {
            adjustArrowPoint();
        }

    }

    /**
     * Stores the new offset, adds it to the arrow point's current position through
     * adjustArrowPoint, and redraws. The next onSizeChanged recomputes the point from the edge
     * midpoint plus this offset.
     */
    public void setTriangleOffset(int offset) {
        this.offset = offset;
        adjustArrowPoint();
        invalidate();
    }
}
