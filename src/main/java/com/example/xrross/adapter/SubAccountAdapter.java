/*
 * Binds sub-accounts into the rows of a load-more list: the name, the telephone and whether the
 * account is linked to WeChat and to QQ. Taps on the delete and reset-password texts both go to
 * one OnSubAccountActionListener with the tapped view and the account, so the receiver tells the
 * actions apart by the view. setSubAccounts keeps the field and the base class's items on the same
 * list.
 */
package com.example.xrross.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.xrross.R;
import com.example.xrross.accountModule.bean.SubAccountEntity;
import com.zenritia.commonmodule.adapter.BaseViewHolder;
import com.zenritia.commonmodule.adapter.LoadMoreAdapter;

import java.util.List;

public class SubAccountAdapter extends LoadMoreAdapter {

    /**
     * The same list handed to the base class, indexed by position in bindContent.
     */
    private List<SubAccountEntity> subAccounts;
    private OnSubAccountActionListener listener;

    public SubAccountAdapter(List<SubAccountEntity> subAccounts) {
        super(subAccounts);
        this.subAccounts = subAccounts;
    }

    public interface OnSubAccountActionListener {
        void onSubAccountAction(View v, SubAccountEntity subAccountEntity);
    }

    public void setListener(OnSubAccountActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindEmpty(BaseViewHolder holder, int position) {

    }

    /**
     * Updates this field together with the base items, so that bindContent reads the list the base
     * class counts.
     */
    public void setSubAccounts(List<SubAccountEntity> subAccounts) {
        this.subAccounts = subAccounts;
        setItems(subAccounts);
    }

    @Override
    public void bindHeader(BaseViewHolder holder, int position) {
    }

    /**
     * The footer needs no binding in this list.
     */
    @Override
    public void bindFooter(BaseViewHolder holder, int position) {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.item_sub_account;
    }

    /**
     * A binding value of 0 shows one label, and any other value (1, for example) shows the other.
     * Both click handlers use the position captured at bind time.
     */
    @Override
    public void bindContent(BaseViewHolder holder, final int position) {
        ((TextView) holder.findView(R.id.tv_name)).setText(subAccounts.get(position).getName());
        ((TextView)holder.findView(R.id.tv_telephone)).setText(subAccounts.get(position).getTelephone());
        ((TextView)holder.findView(R.id.tv_name)).setText(subAccounts.get(position).getName());
        ((TextView)holder.findView(R.id.is_bind_wechat)).setText(subAccounts.get(position).getWeChatBinding()==0?"未绑定":"已绑定");
        ((TextView)holder.findView(R.id.is_bind_qq)).setText(subAccounts.get(position).getQQBinding()==0?"未绑定":"已绑定");

        holder.findView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSubAccountAction(v, subAccounts.get(position));
                }
            }
        });

        holder.findView(R.id.tv_reset_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSubAccountAction(v, subAccounts.get(position));
                }
            }
        });
    }
}
