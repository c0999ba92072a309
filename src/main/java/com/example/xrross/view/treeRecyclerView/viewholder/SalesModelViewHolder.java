/*
 * Shows one model row of the sales tree: the name, the shipment total and the activated and
 * unactivated counts, with an arrow that turns 90 degrees when the row is expanded. The
 * constructor resolves the views once. bind fills them for each item and reinstalls the tap
 * listener on lookClientContainer. A tap reports expand or collapse to the SalesItemListener,
 * flips the item's flag and animates the arrow over 150 ms.
 */
package com.example.xrross.view.treeRecyclerView.viewholder;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xrross.R;
import com.example.xrross.view.treeRecyclerView.listener.SalesItemListener;
import com.example.xrross.view.treeRecyclerView.model.SalesItemData;

public class SalesModelViewHolder extends BaseViewHolder {
    public TextView modelView;
    public TextView totalShipView;
    public TextView activatedView;
    public TextView unactivatedView;
    public LinearLayout lookClientContainer;
    public ImageView lookClientArrow;

    public SalesModelViewHolder(View itemView) {
        super(itemView);
        modelView = itemView.findViewById(R.id.model_tv);
        totalShipView = itemView.findViewById(R.id.total_ship_tv);
        activatedView = itemView.findViewById(R.id.activated_tv);
        unactivatedView = itemView.findViewById(R.id.unactivated_tv);
        lookClientContainer = itemView.findViewById(R.id.look_client_ll);
        lookClientArrow = itemView.findViewById(R.id.look_client_iv);

    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void animateArrow(final float from, final float to) {
        // On devices below API 11 the arrow does not animate on a tap; its rotation is only
        // corrected at the next bind.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
            valueAnimator.setDuration(150);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    lookClientArrow.setRotation((Float) animation.getAnimatedValue());
                }
            });
            valueAnimator.start();
        }
    }

    public void bind(SalesItemData item, int position, SalesItemListener listener) {
        modelView.setText(item.getName());
        // The numbers are wrapped in String.valueOf so that setText takes them as text rather than
        // as string resource ids.
        totalShipView.setText(String.valueOf(item.getShipmentsSum()));
        activatedView.setText(String.valueOf(item.getActivated()));
        unactivatedView.setText(String.valueOf(item.getUnactivated()));
        // The rotation is set directly to match the flag, so a recycled row does not keep its
        // previous item's arrow angle. The 90 here matches the end value of the expand animation.
        if (item.isExpand()) {
            lookClientArrow.setRotation(90);
        } else {
            lookClientArrow.setRotation(0);
        }
        // The listener is called before the flag flips. With a null listener the item and the
        // arrow stay unchanged. The row's position is read at the tap, since rows inserted or
        // removed above it move it without binding it again.
        lookClientContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    if (item.isExpand()) {
                        listener.onCollapse(item, getAdapterPosition());
                        item.setExpand(false);
                        // Collapse animates from 90 to 0 and expand from 0 to 90, the same angles
                        // bind sets for each state.
                        animateArrow(90, 0);
                    } else {
                        listener.onExpand(item, getAdapterPosition());
                        item.setExpand(true);
                        animateArrow(0, 90);
                    }
                }
            }
        });
    }
}
