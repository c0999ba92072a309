/*
 * Backs an editable list of numbered input rows, one ScanInBoundEntity per row, where typed text
 * is written straight back into the entity for that row. The last row shows an add icon and the
 * others a delete icon. Adding appends a blank entity, and deleting removes the row and renumbers
 * every name as "#1", "#2" and so on. Taps on a row's image, and each add, are reported to
 * OnImeiActionListener with the entity, view and position. setEntities must run before
 * clearImeiValues, which iterates the list without a null check.
 */
package com.example.xrross.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xrross.R;
import com.example.xrross.bean.ScanInBoundEntity;

import java.util.ArrayList;
import java.util.List;

public class ScanInBoundAdapter extends RecyclerView.Adapter<ScanInBoundAdapter.ScanInBoundViewHolder> {
    /**
     * The adapter's own list, filled by setEntities and changed in place by the add and delete
     * taps. getEntities hands out this same list.
     */
    private List<ScanInBoundEntity> entities;
    private OnImeiActionListener listener;

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public ScanInBoundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ScanInBoundViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public interface OnImeiActionListener {
        void onImeiAction(ScanInBoundEntity inBoundEntity, View v, int position);
    }

    public void setListener(OnImeiActionListener listener) {
        this.listener = listener;
    }

    /**
     * The order matters here. The old watcher is detached before setText, so loading this row's
     * value cannot be written by a watcher into the row the holder showed before. The new watcher
     * is attached only after the tag is set.
     */
    public void bindHolder(final ScanInBoundViewHolder holder, final int position) {
        holder.imieName.setText(entities.get(position).getImieName());
        if (holder.textWatcher != null) {
            holder.imieValue.removeTextChangedListener(holder.textWatcher);
        }
        holder.imieValue.setText(entities.get(position).getImieValue());
        // Only the last row acts as the add button. Every other row's icon deletes that row.
        if(position == entities.size() - 1){
            holder.addDeleteImage.setImageResource(R.drawable.icon_add);
        }else{
            holder.addDeleteImage.setImageResource(R.drawable.icon_del);
        }
        holder.imieImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImeiAction(entities.get(position), v, position);
                }
            }
        });

        holder.addDeleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 3 rows, tapping the add icon on index 2 appends "#4". The listener then
                // receives the tapped row at index 2, not the new one.
                if(position == entities.size() - 1){
                    entities.add(new ScanInBoundEntity("#" + (entities.size() + 1), ""));
                    ScanInBoundAdapter.this.notifyDataSetChanged();
                    if (listener != null) {
                        listener.onImeiAction(entities.get(position), v, position);
                    }
                }else{
                    // Removing index 1 of 4 rows leaves 3, which renumberImeiNames renames "#1" to
                    // "#3" before refreshing the list.
                    entities.remove(position);
                    renumberImeiNames();
                }
            }
        });

        if(position == entities.size() - 1){
            holder.imieValue.setFocusable(true);
        }

        // The tag records which position this EditText currently shows, and the watcher compares
        // it with its own position.
        holder.imieValue.setTag(position);

        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // only store input typed into the row this watcher was bound for
                if ((Integer) (holder.imieValue.getTag()) == position) {
                    // Requiring focus means only text the user types is stored. Programmatic
                    // setText on an unfocused field leaves the entity unchanged.
                    if(holder.imieValue.hasFocus()){
                        entities.get(position).setImieValue(s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        holder.imieValue.addTextChangedListener(mTextWatcher);
        holder.textWatcher = mTextWatcher;

    }

    /**
     * Names are rebuilt from list order after a removal, so the numbering stays continuous.
     */
    private void renumberImeiNames() {
        if (entities != null) {
            for (int i = 0; i < entities.size(); i++) {
                entities.get(i).setImieName("#" + (i + 1));
            }
            notifyDataSetChanged();
        }
    }

    /**
     * The incoming elements are copied into the adapter's own list, so later adds and removals
     * change that list and not the caller's. Edits to values still reach the shared entity
     * objects.
     */
    public void setEntities(List<ScanInBoundEntity> entities) {

        if (this.entities == null) {
            this.entities = new ArrayList<>();
        }
        this.entities.clear();
        this.entities.addAll(entities);
        this.notifyDataSetChanged();
    }

    public ScanInBoundViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scan_receipt, parent, false);
        return new ScanInBoundViewHolder(itemView);
    }

    class ScanInBoundViewHolder extends RecyclerView.ViewHolder {
        private TextView imieName;
        private EditText imieValue;
        private ImageView imieImage;
        private ImageView addDeleteImage;
        private TextWatcher textWatcher;

        public ScanInBoundViewHolder(View itemView) {
            super(itemView);
            imieName = (TextView) itemView.findViewById(R.id.item_scan_inbound_detail_imie_name);
            imieValue = (EditText) itemView.findViewById(R.id.item_scan_inbound_detail_imie_value);
            imieImage = (ImageView) itemView.findViewById(R.id.item_scan_inbound_detail_imie_img);
            addDeleteImage = (ImageView) itemView.findViewById(R.id.item_scan_inbound_detail_add);
        }
    }

    public List<ScanInBoundEntity> getEntities() {
        return entities;
    }

    /**
     * Empties every row's value but keeps the rows and their names.
     */
    public void clearImeiValues() {
        for (int i = 0; i < entities.size(); i++) {
            entities.get(i).setImieValue("");

        }
        this.notifyDataSetChanged();
    }
}
