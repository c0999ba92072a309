/*
 * Shows product records in a RecyclerView as item_product rows with a photo, name, cost and sales
 * price. bindProduct fills the row and picks the row background from the product status. It then
 * forwards taps on that background to the ProductClickListener, using the holder's current adapter
 * position. Data arrives through setProducts, which replaces the list and redraws every row.
 */
package com.example.xrross.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xrross.R;
import com.example.xrross.bean.ProductEntity;
import com.example.xrross.util.ImageLoader;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter{

    /**
     * Null until setProducts is called; getItemCount then reports zero rows.
     */
    private List<ProductEntity> products;

    private ProductClickListener clickListener;

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindProduct((ProductViewHolder) holder, position);
    }

    public void setClickListener(ProductClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        private final ImageView photoView;
        private final TextView modelField;
        private final TextView incomingPriceField;
        private final TextView sellingPriceField;
        private final LinearLayout backgroundLayout;

        public ProductViewHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.iv_image);
            modelField = (TextView) itemView.findViewById(R.id.tv_model);
            incomingPriceField = (TextView) itemView.findViewById(R.id.tv_incomingPrice);
            sellingPriceField = (TextView) itemView.findViewById(R.id.tv_sellingPrice);
            backgroundLayout = (LinearLayout) itemView.findViewById(R.id.ll_background);
        }
    }

    public void bindProduct(final ProductViewHolder holder, final int position) {
        ImageLoader.getInstance().loadImage(holder.itemView.getContext(), products.get(position).getPhoto(),holder.photoView, R.drawable.no_image);

        holder.modelField.setText(products.get(position).getName());

        // Concatenating with an empty string converts the value to its String form before it
        // reaches setText.
        holder.incomingPriceField.setText(products.get(position).getToCost() + "");

        holder.sellingPriceField.setText(products.get(position).getSalesPrice()+ "");

        // Status 0 selects the white shape and 1 the gray one. Any other status leaves the
        // background untouched, so a recycled row keeps the background its previous product set.
        switch (products.get(position).getStatus()){
            case 0:
                holder.backgroundLayout.setBackgroundResource(R.drawable.shape_white);
                break;

            case 1 :
                holder.backgroundLayout.setBackgroundResource(R.drawable.shape_gray);
                break;

            default:
                break;
        }

        holder.backgroundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads getAdapterPosition at click time instead of the bind-time position, so the
                // index matches the row's current place. RecyclerView returns NO_POSITION (-1)
                // while it cannot compute it. The click listener must already be set.
                clickListener.onProductClick(v, holder.getAdapterPosition());
            }
        });
    }

    public void setProducts(List<ProductEntity> list) {
        this.products = list;
        notifyDataSetChanged();
    }

    public ProductViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product, parent, false);
        return new ProductViewHolder(view);
    }

    public interface ProductClickListener {
        void onProductClick(View view, int position);
    }
}
