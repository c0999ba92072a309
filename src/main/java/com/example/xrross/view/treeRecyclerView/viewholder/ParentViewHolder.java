/*
 * Holds the views of a parent row, plus indent and padding sizes that the constructor reads from
 * the dp_8 and dp_10 dimensions. bind writes no data into the views; it only installs a click
 * listener with an empty body on the container.
 */
package com.example.xrross.view.treeRecyclerView.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xrross.R;
import com.example.xrross.view.treeRecyclerView.model.ItemData;

public class ParentViewHolder extends BaseViewHolder {

    public TextView nameView;
    public TextView statusView;
    public ImageView arrowView;
    public LinearLayout containerView;
    private int indentPx;
    private int paddingPx;

    public ParentViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.tv_name_parent);
        statusView = itemView.findViewById(R.id.tv_status_parent);
        arrowView = itemView.findViewById(R.id.img_subordinate_parent_iv);
        containerView = itemView.findViewById(R.id.container);
        indentPx =itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_8);
        paddingPx = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
    }

    public void bind(ItemData item, int position) {
        // Setting any click listener marks the container clickable, so the container takes taps
        // instead of its parent.
        containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }
}
