/*
 * Builder-made popup: Builder collects layout, size, animation, dimming and touch settings.
 * create() inflates the layout, builds the PopupDialog and only then calls the layout callback, so
 * the callback wires views of a popup that already exists. The popup keeps a reference to its
 * Builder rather than copying its settings. Showing dims the host activity's window to
 * backgroundAlpha, and every dismissal sets it back to 1.
 */
package com.example.xrross.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a layout. The layout is inflated and handed to the LayoutCallback in
 * create()/build(); touch options and the dimming of the host window apply each time it shows.
 */
public class PopupDialog extends PopupWindow {

    /**
     * One callback under three names: implement any one of them.
     */
    public interface LayoutCallback {
        /**
         * The defaults chain onViewCreated to onLayout to onLayoutCreated, and create() calls
         * onViewCreated, so whichever one is overridden runs. If two are overridden, the one
         * earlier in the chain runs and the later one runs only if it calls on.
         */
        default void onViewCreated(View view, int layoutResId) {
            onLayout(view, layoutResId);
        }

        default void onLayout(View view, int layoutResId) {
            onLayoutCreated(view, layoutResId);
        }

        /**
         * End of the chain; with nothing overridden the callback does nothing.
         */
        default void onLayoutCreated(View view, int layoutResId) {
        }
    }

    /**
     * Only cancelable, outsideTouchable and backgroundAlpha are read again at each show; size and
     * animation are fixed at construction.
     */
    private final Builder builder;

    private PopupDialog(Builder builder, View contentView) {
        // true makes the window focusable, so it takes input focus and key events while shown.
        super(contentView, builder.width, builder.height, true);
        this.builder = builder;
        // 0 keeps the platform's default animation.
        if (builder.animationStyle != 0) {
            setAnimationStyle(builder.animationStyle);
        }
        // Transparent, so only the layout's own background shows.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whatever closed the popup, so the host window does not
                // stay dimmed.
                dim(1f);
            }
        });
    }

    /**
     * Reads the builder's cancelable and outside-touch settings now, so changes made to the
     * builder after create() still count. A popup that may not be cancelled by touch swallows
     * touches outside it.
     */
    private void applyOptions() {
        // Both flags must be true for outside dismissal: cancelable false with outsideTouchable
        // true still blocks it.
        final boolean dismissOutside = builder.cancelable && builder.outsideTouchable;
        setOutsideTouchable(dismissOutside);
        // null removes any earlier interceptor, so the platform handles outside touches and
        // dismisses the popup.
        setTouchInterceptor(dismissOutside ? null : new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the popup's window arrives as ACTION_OUTSIDE; consuming it here
                // keeps the popup open.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                // A down event outside the content bounds, for example x = -4 or y equal to the
                // height, is also consumed; touches inside return false and reach the popup's
                // views.
                return event.getAction() == MotionEvent.ACTION_DOWN
                        && (event.getX() < 0 || event.getX() >= v.getWidth()
                        || event.getY() < 0 || event.getY() >= v.getHeight());
            }
        });
        // Dimming is applied on every show because each dismissal sets alpha back to 1.
        dim(builder.backgroundAlpha);
    }

    private void dim(float alpha) {
        // Only an Activity has a window to dim; with any other context the popup shows without
        // dimming.
        if (builder.context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) builder.context).getWindow().getAttributes();
            // Alpha of the whole host window: 0.5 makes the activity half transparent behind the
            // popup.
            params.alpha = alpha;
            ((Activity) builder.context).getWindow().setAttributes(params);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Options are applied before showing, so the interceptor and dimming are in place from the
        // first touch.
        applyOptions();
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        applyOptions();
        super.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * Holds every setting. Defaults are wrap-content size, no custom animation, no dimming, and
     * dismissal by a touch outside.
     */
    public static class Builder {
        private final Context context;
        /**
         * Must be set before create(): the default 0 is never a valid resource id, so inflate
         * would fail.
         */
        private int layoutResId;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int animationStyle;
        private float backgroundAlpha = 1f;
        private boolean outsideTouchable = true;
        private boolean cancelable = true;
        private LayoutCallback layoutCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        /**
         * Same as setLayout, as are setLayoutId and setContentView.
         */
        public Builder setView(int layoutResId) {
            return setLayout(layoutResId);
        }

        public Builder setLayoutId(int layoutResId) {
            return setLayout(layoutResId);
        }

        public Builder setContentView(int layoutResId) {
            return setLayout(layoutResId);
        }

        /**
         * Takes pixels or the LayoutParams constants WRAP_CONTENT and MATCH_PARENT; they are read
         * once, when the popup is constructed.
         */
        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Same as setSize.
         */
        public Builder setWidthAndHeight(int width, int height) {
            return setSize(width, height);
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        /**
         * Alpha of the host activity's window while the popup shows (1 = not dimmed).
         */
        public Builder setBackgroundAlpha(float backgroundAlpha) {
            this.backgroundAlpha = backgroundAlpha;
            return this;
        }

        /**
         * Whether a touch outside the popup dismisses it.
         */
        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * false: only the popup's own buttons dismiss it (touches outside are swallowed).
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setLayoutCallback(LayoutCallback layoutCallback) {
            this.layoutCallback = layoutCallback;
            return this;
        }

        /**
         * Same as setLayoutCallback.
         */
        public Builder setViewCallback(LayoutCallback layoutCallback) {
            return setLayoutCallback(layoutCallback);
        }

        public PopupDialog create() {
            // Inflated with no parent, so the layout root's own layout_ attributes are not
            // applied; the popup's size comes from setSize instead.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            // The popup exists before the callback runs, though the callback receives only the
            // view and the layout id.
            PopupDialog popup = new PopupDialog(this, view);
            if (layoutCallback != null) {
                layoutCallback.onViewCreated(view, layoutResId);
            }
            return popup;
        }

        /**
         * Same as create(); each call inflates a new view and returns a new popup.
         */
        public PopupDialog build() {
            return create();
        }
    }
}
