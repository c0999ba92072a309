/*
 * Shows supplier records in a paged list built on LoadMoreAdapter. Each item_my_supplier row is
 * filled with company details and, when the record has one, its delivery address. Rows are bound
 * from the suppliers field, which only setSuppliers fills. That method also passes the list to
 * LoadMoreAdapter, so both index the same data.
 */
package com.example.xrross.adapter;

import android.widget.TextView;

import com.example.xrross.R;
import com.example.xrross.accountModule.bean.SupplierEntity;
import com.zenritia.commonmodule.adapter.BaseViewHolder;
import com.zenritia.commonmodule.adapter.LoadMoreAdapter;

import java.util.List;

public class SupplierAdapter extends LoadMoreAdapter{

    /**
     * Separate from the list given to the constructor; bindContent reads only this field.
     */
    private List<SupplierEntity> suppliers;

    public SupplierAdapter(List items) {
        super(items);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.item_my_supplier;
    }

    @Override
    public void bindHeader(BaseViewHolder holder, int position) {

    }

    @Override
    public void bindContent(BaseViewHolder holder, int position) {
        SupplierEntity supplier = suppliers.get(position);

        TextView companyNameView = (TextView) holder.findView(R.id.tv_company_name);
        TextView legalPersonView = (TextView) holder.findView(R.id.tv_legal_person);
        TextView corporatePhoneView = (TextView) holder.findView(R.id.tv_corporate_phone);
        TextView businessLicenseView = (TextView) holder.findView(R.id.tv_business_license);
        TextView companyAddressView = (TextView) holder.findView(R.id.tv_company_address);
        TextView deliveryAddressView = (TextView) holder.findView(R.id.tv_delivery_address);
        TextView receiverView = (TextView) holder.findView(R.id.tv_receiver);
        TextView receivingPhoneView = (TextView) holder.findView(R.id.tv_receiving_phone);

        companyNameView.setText(supplier.getName());
        legalPersonView.setText(supplier.getLeader());
        corporatePhoneView.setText(supplier.getTelephone());
        businessLicenseView.setText(supplier.getLicense());
        companyAddressView.setText(supplier.getAddress());

        // Without an address object, all three delivery fields are set to empty text, so a
        // recycled row never keeps the previous supplier's address.
        if(null != supplier.getAddressDto()) {
            // Concatenating with "" turns a null value into the text "null" rather than an empty
            // field.
            deliveryAddressView.setText(""+supplier.getAddressDto().getAddress());
            receiverView.setText(""+supplier.getAddressDto().getConsignee());
            receivingPhoneView.setText(""+supplier.getAddressDto().getTelephone());
        } else {
            deliveryAddressView.setText("");
            receiverView.setText("");
            receivingPhoneView.setText("");
        }
    }

    @Override
    public void bindFooter(BaseViewHolder holder, int position) {

    }

    @Override
    public void bindEmpty(BaseViewHolder holder, int position) {

    }

    public void setSuppliers(List<SupplierEntity> suppliers) {
        this.suppliers = suppliers;
        setItems(suppliers);
    }
}
