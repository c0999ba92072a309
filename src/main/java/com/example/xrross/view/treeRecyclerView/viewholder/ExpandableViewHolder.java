/*
 * Binds one tree node (ItemData) to a row: it indents the name by level, shows a text label for
 * the status, tints the first four levels and turns the arrow 180 degrees when the node is
 * expanded. The constructor resolves the row's views and the indent step once. bind runs for each
 * item the row shows and reinstalls both click listeners, so taps always report the item that was
 * bound last. A tap on the arrow container reports expand or collapse to the TreeItemListener,
 * flips the item's flag and animates the arrow. A tap on the container reports onContainerClick.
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
import com.example.xrross.view.treeRecyclerView.listener.TreeItemListener;
import com.example.xrross.view.treeRecyclerView.model.ItemData;

public class ExpandableViewHolder extends BaseViewHolder {
    /**
     * Background colors by tree level: index 0 is the root level, and bind sets no color for
     * levels 4 and deeper.
     */
    private int[] levelColors = {R.color.color_common_color1, R.color.color_common_color2, R.color.color_common_color3, R.color.color_common_color4};
    public TextView nameView;
    private LinearLayout nameContainer;
    public TextView statusView;
    private LinearLayout subordinateContainer;
    public ImageView arrowView;
    public LinearLayout containerView;
    /**
     * Pixel width of one indent step, read once from the dp_8 dimension.
     */
    private int indentPx = 0;

    public ExpandableViewHolder(View itemView) {
        super(itemView);
        nameContainer = itemView.findViewById(R.id.ll_name_parent);
        nameView = itemView.findViewById(R.id.tv_name_parent);
        statusView = itemView.findViewById(R.id.tv_status_parent);
        subordinateContainer = itemView.findViewById(R.id.img_subordinate_parent);
        arrowView = itemView.findViewById(R.id.img_subordinate_parent_iv);
        containerView = itemView.findViewById(R.id.container);
        indentPx = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_8);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void animateArrow(final float from, final float to) {
        // ValueAnimator exists from API 11 on. On older devices no animation runs, and the arrow
        // keeps the rotation set in bind until the next bind.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
            valueAnimator.setDuration(150);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    arrowView.setRotation((Float) animation.getAnimatedValue());
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * Maps status codes 0 to 6 to fixed labels, so 5 gives "正常". Any other code yields an empty
     * string.
     */
    private String statusText(int status) {
        StringBuilder content = new StringBuilder();
        switch (status) {
            case 3:
                content.append("超额");
                break;
            case 4:
                content.append("现金");
                break;
            case 5:
                content.append("正常");
                break;
            case 6:
                content.append("暂停");
                break;
            case 1:
                content.append("待审核");
                break;
            case 0:
                content.append("待回复");
                break;
            case 2:
                content.append("草稿");
                break;
        }
        return content.toString();
    }

    public void bind(ItemData item, int position,TreeItemListener listname) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) nameContainer.getLayoutParams();
        // The margin grows linearly with depth: if dp_8 resolves to 24 px, a level 2 node is
        // indented 48 px.
        layoutParams.leftMargin = indentPx * item.getLevel();
        nameContainer.setLayoutParams(layoutParams);
        nameView.setText(item.getName());
        statusView.setText(statusText(item.getStatus()));
        // The rotation is set directly, without animation, so a recycled row never shows the arrow
        // state of its previous item.
        if (item.isExpand()) {
            arrowView.setRotation(180);
        } else {
            arrowView.setRotation(0);
        }
        if (item.getLevel() < levelColors.length) {
            nameView.setBackgroundColor(itemView.getContext().getResources().getColor(levelColors[item.getLevel()]));
            statusView.setBackgroundColor(itemView.getContext().getResources().getColor(levelColors[item.getLevel()]));
        }
        // The listener is called before the flag flips, so onExpand and onCollapse still see the
        // old isExpand value. The position is the row's current one, as rows inserted above it
        // move it without binding it again.
        subordinateContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listname != null) {
                    if (item.isExpand()) {
                        // While the row's removal is pending, getAdapterPosition returns
                        // RecyclerView.NO_POSITION (-1), and that value is passed on unchanged.
                        listname.onCollapse(item, getAdapterPosition());
                        item.setExpand(false);
                        animateArrow(180, 0);
                    } else {
                        listname.onExpand(item, getAdapterPosition());
                        item.setExpand(true);
                        animateArrow(0, 180);
                    }
                }
            }
        });

        // Reports the row without changing the expand flag or the arrow.
        containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listname != null) {
                    listname.onContainerClick(item, getAdapterPosition());
                }
            }
        });
    }
}
