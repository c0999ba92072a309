/*
 * Shows a list of PickerItem entries in a focusable PopupWindow over an activity and reports taps
 * and cancel. The Builder inflates the layout and wires the picker and cancel view, setItems
 * attaches the adapter, and build wraps the content in the popup. show dims the activity window to
 * the configured alpha, and the dismiss listener restores it. A tapped row reaches
 * ItemSelectListener through its tag.
 */
package com.zenritia.commonmodule.pickerLibrary;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenritia.commonmodule.R;
import com.zenritia.commonmodule.pickerLibrary.adapter.PickerAdapter;
import com.zenritia.commonmodule.pickerLibrary.view.ScrollPickerView;

import java.util.List;

public class PickerPopup {
    private PopupWindow popupWindow;
    private Builder builder;
    private float alpha ;

    private PickerPopup(final Builder builder) {
        this.builder = builder;
        // If setAlpha was never called this is 1f, which leaves the activity window fully
        // opaque while the popup shows.
        alpha = builder.alpha;
        View contentView = builder.contentView;
        // Width matches the parent and height wraps the content; the final true makes the window
        // focusable.
        popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(contentView);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.update();
        // Runs on every dismissal, whether through dismiss() or the platform closing the focused
        // popup, and returns the activity window to alpha 1.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                builder.setBackgroundAlpha(1f);
            }
        });
    }

    public void show(View root, int gravity, int x, int y) {
        // Gravity and the x/y offsets go straight to showAtLocation; showing is skipped once the
        // activity is finishing.
        builder.setBackgroundAlpha( alpha);
        if (!this.builder.activity.isFinishing()) {
            this.popupWindow.showAtLocation(root, gravity, x,y);
        }
    }

    public void dismiss() {
        // Returns early when the popup is not showing, so a second call does nothing.
        if (!popupWindow.isShowing()) {
            return;
        }
        popupWindow.dismiss();
    }

    /**
     * setItems must run before build, or the picker has no adapter and shows no rows.
     */
    public static class Builder {
        private Activity activity;
        private View contentView;
        private ScrollPickerView pickerView;
        private PickerAdapter adapter;
        private float alpha = 1f;
        private ItemSelectListener selectListener;
        private CancelListener cancelListener;
        private TextView cancelView;

        public Builder(Activity activity) {
            this.activity = activity;
            contentView = LayoutInflater.from(activity).inflate(R.layout.pop_picker_layout, null, true);
            pickerView = contentView.findViewById(R.id.scroll_picker_view);
            cancelView = contentView.findViewById(R.id.poppicker_cancel_tv);
            pickerView.setLayoutManager(new LinearLayoutManager(activity));
            bindCancel();
        }

        private void bindCancel(){
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at tap time, so setCancelListener can be called
                    // any time before the tap. The popup is not closed here.
                    if(cancelListener != null){
                        cancelListener.onCancel();
                    }
                }
            });
        }

        /**
         * Window alpha while shown, from 0 transparent to 1 opaque; 0.5f dims the activity to half
         * until dismissal restores 1.
         */
        public Builder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public Builder setCancelListener(CancelListener cancelListener){
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setSelectListener(ItemSelectListener selectListener){
            this.selectListener = selectListener;
            return this;
        }

        /**
         * Fixed settings: offset 1 and five visible rows, so build adds one null row before the
         * data and 5 - 1 - 1 = 3 after.
         */
        public Builder setItems(List<PickerItem> items) {
            this.adapter = new PickerAdapter.AdapterBuilder<PickerItem>(activity)
                    .setItems(items)
                    .setOffset(1)
                    .setVisibleCount(5)
                    .setDividerColor("#E5E5E5")
                    .setBinder(new PickerItemBinder())
                    .setItemClickListener( new PickerAdapter.ItemClickListener() {
                        @Override
                        public void onItemClick(View parent) {
                            // selectListener is read when the tap happens, so setSelectListener
                            // can be called before or after setItems.
                            if(selectListener != null){
                                 // PickerItemBinder stored this row's PickerItem as the view tag,
                                 // which the cast recovers.
                                 PickerItem item = (PickerItem) parent.getTag();
                                selectListener.onItemSelected(item);
                            }
                        }
                    })
                    .build();
            this.pickerView.setAdapter(adapter);
            return this;
        }


        public PickerPopup build() {
            return new PickerPopup(this);
        }

        //设置屏幕透明度
        public void setBackgroundAlpha(float alpha) {
            // Changes to the returned attributes take effect only once passed back through
            // setAttributes.
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = alpha;
            window.setAttributes(lp);
        }
    }

    public interface ItemSelectListener{
        public void onItemSelected(PickerItem item);
    }

    /**
     * Fired when the cancel view is tapped; closing the popup is left to the listener.
     */
    public interface CancelListener{
        public void onCancel();
    }
}
