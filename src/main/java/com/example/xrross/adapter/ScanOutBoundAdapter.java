/*
 * Backs the editable list of numbered input rows for the outbound screen, sharing
 * ScanInBoundEntity and the row view ids with the inbound list but inflating item_scan_out_bound_.
 * Typed text goes back into the entity for its row. The last row appends a new blank "#n" row and
 * the others delete themselves, after which all names are renumbered from "#1". Image taps and
 * each add are reported to OnOutBoundImeiActionListener. setEntities must be called before
 * clearImeiValues, which reads the list directly.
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

public class ScanOutBoundAdapter extends RecyclerView.Adapter<ScanOutBoundAdapter.ScanOutBoundViewHolder> {
    /**
     * Owned by the adapter, created on the first setEntities, and changed in place by the add and
     * delete icons.
     */
    private List<ScanInBoundEntity> entities;
    private OnOutBoundImeiActionListener listener;

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public ScanOutBoundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ScanOutBoundViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public interface OnOutBoundImeiActionListener {
        void onImeiAction(ScanInBoundEntity inBoundEntity, View v, int position);
    }

    public void setListener(OnOutBoundImeiActionListener listener) {
        this.listener = listener;
    }

    /**
     * The previous watcher is removed before setText so that loading this row's value is not
     * written into the entity the holder showed earlier. A fresh watcher is then added for the
     * current position.
     */
    public void bindHolder(final ScanOutBoundViewHolder holder, final int position) {
        holder.imieName.setText(entities.get(position).getImieName());
        if (holder.textWatcher != null) {
            holder.imieValue.removeTextChangedListener(holder.textWatcher);
        }
        holder.imieValue.setText(entities.get(position).getImieValue());
        // The last position gets the add icon, and every earlier one gets the delete icon.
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
                // Tapping add on the last of 2 rows appends "#3". The listener gets the entity at
                // the tapped position, which is still the old last row.
                if(position == entities.size() - 1){
                    entities.add(new ScanInBoundEntity("#" + (entities.size() + 1), ""));
                    ScanOutBoundAdapter.this.notifyDataSetChanged();
                    if (listener != null) {
                        listener.onImeiAction(entities.get(position), v, position);
                    }
                }else{
                    // Deleting any row but the last shifts later rows up, and renumberImeiNames
                    // then renames them in order and refreshes.
                    entities.remove(position);
                    renumberImeiNames();
                }
            }
        });

        if(position == entities.size() - 1){
            holder.imieValue.setFocusable(true);
        }

        // The position tag lets the watcher confirm the EditText still shows the row it was
        // created for.
        holder.imieValue.setTag(position);

        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // only store input typed into the row this watcher was bound for
                if ((Integer) (holder.imieValue.getTag()) == position) {
                    // Only input typed while the field has focus is saved. Values set from code on
                    // an unfocused field are not copied back.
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
     * Rewrites each name from its index, so 3 rows after a deletion read "#1", "#2", "#3".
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
     * The given elements are copied into the adapter's list, so adding or removing rows later does
     * not change the caller's list. The entity objects themselves are shared.
     */
    public void setEntities(List<ScanInBoundEntity> entities) {

        if (this.entities == null) {
            this.entities = new ArrayList<>();
        }
        this.entities.clear();
        this.entities.addAll(entities);
        this.notifyDataSetChanged();
    }

    public ScanOutBoundViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scan_out_bound_, parent, false);
        return new ScanOutBoundViewHolder(itemView);
    }

    class ScanOutBoundViewHolder extends RecyclerView.ViewHolder {
        private TextView imieName;
        private EditText imieValue;
        private ImageView imieImage;
        private ImageView addDeleteImage;
        private TextWatcher textWatcher;

        public ScanOutBoundViewHolder(View itemView) {
            super(itemView);
            imieName = (TextView) itemView.findViewById(R.id.item_scan_inbound_detail_imie_name);
            imieValue = (EditText) itemView.findViewById(R.id.item_scan_inbound_detail_imie_value);
            imieImage = (ImageView) itemView.findViewById(R.id.item_scan_inbound_detail_imie_img);
            addDeleteImage = (ImageView) itemView.findViewById(R.id.item_scan_inbound_detail_add);
        }
    }

    /**
     * Returns the live list, including rows added or removed through the icons.
     */
    public List<ScanInBoundEntity> getEntities() {
        return entities;
    }

    /**
     * Blanks the value of every row, leaves the names as they are, and redraws the list.
     */
    public void clearImeiValues() {
        for (int i = 0; i < entities.size(); i++) {
            entities.get(i).setImieValue("");

        }
        this.notifyDataSetChanged();
    }
}
