/*
 * A RecyclerView whose extra behaviour comes from an adapter that also implements ItemStyle.
 * onMeasure sizes the view to the visible rows, findSelectedChild picks the child nearest the
 * selection slot, applyStates restyles the rows around it, and an idle scroll snaps that child
 * into the slot. With any other adapter, the overrides add nothing.
 */
package com.zenritia.commonmodule.pickerLibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenritia.commonmodule.pickerLibrary.ItemStyle;

/**
 * A list that shows getVisibleCount rows of its adapter and selects the row in slot getOffset
 * (counted from the top). Scrolling stops with a row in that slot; the adapter styles each row
 * through applyState, and two lines in getDividerColor frame the slot.
 */
public class ScrollPickerView extends RecyclerView {

    private Paint dividerPaint = new Paint();
    /**
     * Height of the first measured row; it stays 0 until children exist, which keeps the dividers
     * from drawing.
     */
    private int itemHeight;
    /**
     * Adapter position last styled as selected; starting at NO_POSITION makes the first layout
     * style the rows.
     */
    private int selectedPosition = NO_POSITION;

    public ScrollPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ItemStyle getItemStyle() {
        return getAdapter() instanceof ItemStyle ? (ItemStyle) getAdapter() : null;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        ItemStyle style = getItemStyle();
        if (style != null && getChildCount() > 0) {
            itemHeight = getChildAt(0).getMeasuredHeight();
            // All rows are taken to share the first child's height: 40 px rows with
            // getVisibleCount 5 make the view 200 px tall.
            setMeasuredDimension(getMeasuredWidth(), itemHeight * style.getVisibleCount());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View center = findSelectedChild();
        // Restyling changes the rows' minimum size, which asks for another layout; only a new
        // selection is styled here so that does not repeat.
        if (center != null && getChildAdapterPosition(center) != selectedPosition) {
            applyStates(center);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Restyling runs on every scroll step, so the highlight follows the row crossing the slot.
        View center = findSelectedChild();
        if (center != null) {
            applyStates(center);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            // Snap the nearest row into the selection slot.
            View center = findSelectedChild();
            if (center != null) {
                // If the nearest row's top is 70 and the slot top is 80, dy is -10 and the list
                // scrolls back 10 px to put that row in the slot; at 0 nothing moves, which ends
                // the snapping.
                int dy = center.getTop() - getSlotTop();
                if (dy != 0) {
                    smoothScrollBy(0, dy);
                }
            }
        }
    }

    private int getSlotTop() {
        ItemStyle style = getItemStyle();
        // getOffset counts rows from the top: offset 2 with 40 px rows puts the slot top at 80.
        return style == null ? 0 : style.getOffset() * itemHeight;
    }

    private View findSelectedChild() {
        ItemStyle style = getItemStyle();
        if (style == null || getChildCount() == 0) {
            return null;
        }
        int slotTop = getSlotTop();
        View nearest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // On a tie the first child found wins, because only a strictly smaller distance
            // replaces nearest.
            int distance = Math.abs(child.getTop() - slotTop);
            if (distance < best) {
                best = distance;
                nearest = child;
            }
        }
        return nearest;
    }

    private void applyStates(View center) {
        ItemStyle style = getItemStyle();
        selectedPosition = getChildAdapterPosition(center);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every attached child is restyled, and only the selected one gets true.
            style.applyState(child, child == center);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ItemStyle style = getItemStyle();
        if (style != null && itemHeight > 0) {
            dividerPaint.setColor(style.getDividerColor());
            int top = getSlotTop();
            // The two lines mark the slot's top and bottom, at 80 and 120 px in that example.
            canvas.drawLine(0, top, getWidth(), top, dividerPaint);
            canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, dividerPaint);
        }
    }
}
