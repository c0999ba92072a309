/*
 * Shows one client row of the sales tree: the item's name and ship string plus its activated and
 * unactivated counts. The row has no click handling.
 */
package com.example.xrross.view.treeRecyclerView.viewholder;

import android.view.View;
import android.widget.TextView;

import com.example.xrross.R;
import com.example.xrross.view.treeRecyclerView.model.SalesItemData;

public class SalesClientViewHolder extends BaseViewHolder {
    public TextView nameView;
    public TextView shipView;
    public TextView activatedView;
    public TextView unactivatedView;

    public SalesClientViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.client_tv);
        shipView = itemView.findViewById(R.id.ship_number_tv);
        activatedView = itemView.findViewById(R.id.activated_tv);
        unactivatedView = itemView.findViewById(R.id.unactivated_tv);
    }

    public void bind(SalesItemData item, int position) {
        nameView.setText(item.getName());
        shipView.setText(item.getShip());
        // The counts go through String.valueOf because TextView.setText(int) would treat an int as
        // a string resource id and could throw Resources.NotFoundException.
        activatedView.setText(String.valueOf(item.getActivated()));
        unactivatedView.setText(String.valueOf(item.getUnactivated()));
    }
}
