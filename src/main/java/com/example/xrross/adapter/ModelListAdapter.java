/*
 * Shows model records in a RecyclerView. Each item_setting row holds a photo, three text fields, a
 * details area and copy, modify and delete actions. bindModel loads the photo through ImageLoader
 * with a no_image placeholder and fills the fields from the record at that position. It also
 * attaches fresh click handlers that pass the tapped view and the bound position to the
 * ModelClickListener. The owner supplies data with setModels, and must set the click listener
 * before any row is tapped, because the handlers call it without a null check.
 */
package com.example.xrross.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xrross.R;
import com.example.xrross.bean.ModelListEntity;
import com.example.xrross.util.ImageLoader;

import java.util.List;

public class ModelListAdapter extends RecyclerView.Adapter {

    /**
     * Null until setModels is called; getItemCount then reports zero rows.
     */
    private List<ModelListEntity> models;

    /**
     * Single receiver for all four row actions; the view argument tells it which control was
     * tapped.
     */
    private ModelClickListener clickListener;

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindModel((ModelViewHolder) holder, position);
    }

    public void setClickListener(ModelClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class ModelViewHolder extends RecyclerView.ViewHolder {
        private final ImageView photoView;
        private final EditText nameField;
        private final EditText hardwareField;
        private final EditText solutionField;
        private final TextView copyView;
        private final TextView modifyView;
        private final TextView deleteView;
        private final LinearLayout detailsLayout;

        public ModelViewHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.iv_photo);
            nameField = (EditText) itemView.findViewById(R.id.et_modelName);
            hardwareField = (EditText) itemView.findViewById(R.id.et_hardwareName);
            solutionField = (EditText) itemView.findViewById(R.id.et_solutionProviderName);
            copyView = (TextView) itemView.findViewById(R.id.tv_copy);
            modifyView = (TextView) itemView.findViewById(R.id.tv_modify);
            deleteView = (TextView) itemView.findViewById(R.id.tv_delete);
            detailsLayout = (LinearLayout) itemView.findViewById(R.id.ll_modelDetails);
        }
    }

    /**
     * Each call builds new listeners that replace those from the row's previous binding, so a
     * recycled row reports the position it was just bound to.
     */
    public void bindModel(ModelViewHolder holder, final int position) {
        // Passes the row's own Context and a placeholder drawable; how the placeholder is shown is
        // decided inside ImageLoader.
        ImageLoader.getInstance().loadImage(holder.itemView.getContext(), models.get(position).getPhoto(), holder.photoView, R.drawable.no_image);

        holder.nameField.setText(models.get(position).getName());

        holder.hardwareField.setText(models.get(position).getHardwarePatform());

        holder.solutionField.setText(models.get(position).getSchemeProvider());

        // A tap on the details area reports the same bound position as the three action views
        // below.
        holder.detailsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onDetailsClick(v, position);
            }
        });

        holder.copyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onCopyClick(v, position);
            }
        });

        holder.modifyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onModifyClick(v, position);
            }
        });

        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onDeleteClick(v, position);
            }
        });
    }

    public void setModels(List<ModelListEntity> list) {
        this.models = list;
        notifyDataSetChanged();
    }

    public ModelViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_setting, parent, false);
        return new ModelViewHolder(view);
    }

    /**
     * Each method receives the tapped view and the position the row had when it was last bound;
     * the receiver looks up the record itself, for example in the list it passed to setModels.
     */
    public interface ModelClickListener {
        void onDetailsClick(View view, int position);
        void onCopyClick(View view, int position);
        void onModifyClick(View view, int position);
        void onDeleteClick(View view, int position);
    }
}
