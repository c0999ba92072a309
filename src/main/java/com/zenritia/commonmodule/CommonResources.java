/*
 * Maps short names to generated R values, in nested classes grouped by resource kind. Every field
 * is read from R when its class loads, so a resource renamed or removed in XML has to be changed
 * here as well, or this file no longer builds.
 */
package com.zenritia.commonmodule;

/**
 * The resource names the common module's classes use, pointing at the generated R ids.
 */
public final class CommonResources {

    /**
     * Layout ids; callers reach them through the nested class name Layout2.
     */
    public static final class Layout2 {
        public static final int activity_zxing_scan = R.layout.activity_zxing_scan;
        public static final int dialog_list_item = R.layout.dialog_list_item;
        public static final int dialog_list_layout = R.layout.dialog_list_layout;
        public static final int dialog_multiple_list_item = R.layout.dialog_multiple_list_item;
        public static final int pop_list_layout = R.layout.pop_list_layout;
    }

    /**
     * View ids as declared in those layouts.
     */
    public static final class Id {
        public static final int dialog_item_cb = R.id.dialog_item_cb;
        public static final int dialog_list_item_name = R.id.dialog_list_item_name;
        public static final int dialog_list_listview = R.id.dialog_list_listview;
        public static final int dialog_list_title = R.id.dialog_list_title;
        public static final int empty = R.id.empty;
        public static final int line_view = R.id.line_view;
        public static final int refreshLayout = R.id.refreshLayout;
        public static final int scannerView = R.id.scannerView;
        public static final int zxing_light_iv = R.id.zxing_light_iv;
        public static final int zxing_scan_iv = R.id.zxing_scan_iv;
    }

    /** Drawables. */
    public static final class ColorRes {
        public static final int cb_select = R.drawable.cb_select;
        public static final int cb_unselect = R.drawable.cb_unselect;
        public static final int gray_divider = R.drawable.gray_divider;
        public static final int icon_light_off = R.drawable.icon_light_off;
        public static final int icon_light_on = R.drawable.icon_light_on;
    }

    /**
     * Style id of the dialog theme.
     */
    public static final class StyleRes {
        public static final int CustomDialog = R.style.CustomDialog;
    }

    public static final class StyleableRes {
        /**
         * The attribute array passed to obtainStyledAttributes; it is the same array object as in
         * R, not a copy.
         */
        public static final int[] BubbleLayout = R.styleable.BubbleLayout;
        /**
         * Each BubbleLayout_ entry is an index into that array, used to read one attribute from
         * the resulting TypedArray.
         */
        public static final int BubbleLayout_background_color = R.styleable.BubbleLayout_background_color;
        public static final int BubbleLayout_direction = R.styleable.BubbleLayout_direction;
        public static final int BubbleLayout_offset = R.styleable.BubbleLayout_offset;
        public static final int BubbleLayout_radius = R.styleable.BubbleLayout_radius;
        public static final int BubbleLayout_shadow_color = R.styleable.BubbleLayout_shadow_color;
        public static final int BubbleLayout_shadow_size = R.styleable.BubbleLayout_shadow_size;
    }

    public static final class DimenRes {
        public static final int dp_4 = R.dimen.dp_4;
    }
}
