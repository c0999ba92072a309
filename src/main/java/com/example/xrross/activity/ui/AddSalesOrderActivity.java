/*
 * Lets the user enter a sales order for the logged-in partner, using AddSupperOrderPresenter and
 * receiving its replies through the View2 callbacks. Tapping the merchant field fetches merchants
 * into showOrderList, whose picker stores the chosen merchant, that merchant's model list and its
 * delivery address. Tapping the model field builds a second picker from that list. Choosing a
 * model, or pressing Enter in the quantity field, requests an amount; showAmountResult writes the
 * amount into the form and relabels the confirm button. Confirm then either recalculates or
 * submits the order as JSON, and onReset closes the screen.
 */
package com.example.xrross.activity.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.activity.contract.AddSupperOrderContract;
import com.example.xrross.activity.presenter.AddSupperOrderPresenter;
import com.example.xrross.bean.AddPurchaseModelBean;
import com.example.xrross.bean.AddSupperOrderModel;
import com.example.xrross.bean.AmountResultBean;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.JsonUtils;
import com.example.xrross.util.ToastUtils;
import com.google.gson.Gson;
import com.zenritia.commonmodule.base.BaseActivity;
import com.zenritia.commonmodule.model.RoleItem;
import com.zenritia.commonmodule.util.ScreenUtils;
import com.zenritia.commonmodule.view.ListDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddSalesOrderActivity extends BaseActivity<AddSupperOrderPresenter> implements AddSupperOrderContract.View2 {
    /**
     * The button's label doubles as state: "计算金额" means the shown amounts are stale and the next
     * confirm recalculates, while any other label lets confirm submit.
     */
    @BindView(R.id.sales_bottom_comfirm)
    Button mSaveBtn;
    /**
     * Holds the models offered by the most recently chosen merchant, parsed from that merchant's
     * model JSON. It stays null until such a merchant is picked, and it is left unchanged when a
     * later merchant carries no model JSON.
     */
    private List<AddPurchaseModelBean> modelList;
    /**
     * Loaded in initData with a default of 0; used both for the merchant query and as partnerId in
     * the submitted order.
     */
    private int partnerId;
    @BindView(R.id.sales_bottom_add_ll)
    LinearLayout salesBottomAddLl;
    @BindView(R.id.sales_bottom_change_ll)
    LinearLayout salesBottomChangeLl;
    @BindView(R.id.sales_detail_billing_period_ll)
    LinearLayout salesDetailBillingPeriodLl;
    @BindView(R.id.sales_detail_billing_period_tv)
    EditText salesDetailBillingPeriodTv;
    @BindView(R.id.sales_detail_billing_period_view)
    TextView salesDetailBillingPeriodView;
    @BindView(R.id.sales_detail_cash_tv)
    TextView salesDetailCashTv;
    @BindView(R.id.sales_detail_cash_view)
    TextView salesDetailCashView;
    @BindView(R.id.sales_detail_change)
    Button salesDetailChange;
    @BindView(R.id.sales_detail_confirm_payment)
    Button salesDetailConfirmPayment;
    @BindView(R.id.sales_detail_debit_address_tv)
    TextView salesDetailDebitAddressTv;
    @BindView(R.id.sales_detail_debit_address_view)
    TextView salesDetailDebitAddressView;
    @BindView(R.id.sales_detail_debit_ll)
    LinearLayout salesDetailDebitLl;
    @BindView(R.id.sales_detail_debit_phone_tv)
    TextView salesDetailDebitPhoneTv;
    @BindView(R.id.sales_detail_debit_phone_view)
    TextView salesDetailDebitPhoneView;
    @BindView(R.id.sales_detail_debit_price_tv)
    TextView salesDetailDebitPriceTv;
    @BindView(R.id.sales_detail_debit_price_view)
    TextView salesDetailDebitPriceView;
    @BindView(R.id.sales_detail_debit_receiver_tv)
    TextView salesDetailDebitReceiverTv;
    @BindView(R.id.sales_detail_debit_receiver_view)
    TextView salesDetailDebitReceiverView;
    @BindView(R.id.sales_detail_debit_total_price_tv)
    TextView salesDetailDebitTotalPriceTv;
    @BindView(R.id.sales_detail_debit_total_price_view)
    TextView salesDetailDebitTotalPriceView;
    @BindView(R.id.sales_detail_debit_tv)
    EditText salesDetailDebitTv;
    @BindView(R.id.sales_detail_debit_view)
    TextView salesDetailDebitView;
    @BindView(R.id.sales_detail_merchant_put_account)
    TextView salesDetailMerchantPutAccountTv;
    @BindView(R.id.sales_detail_merchant_tv)
    TextView salesDetailMerchantTv;
    @BindView(R.id.sales_detail_merchant_view)
    TextView salesDetailMerchantView;
    @BindView(R.id.sales_detail_model_tv)
    TextView salesDetailModelTv;
    @BindView(R.id.sales_detail_model_view)
    TextView salesDetailModelView;
    @BindView(R.id.sales_detail_number_ll)
    LinearLayout salesDetailNumberLl;
    @BindView(R.id.sales_detail_number_tv)
    EditText salesDetailNumberTv;
    @BindView(R.id.sales_detail_number_view)
    TextView salesDetailNumberView;
    @BindView(R.id.sales_detail_order_code_tv)
    TextView salesDetailOrderCodeTv;
    @BindView(R.id.sales_detail_order_code_view)
    TextView salesDetailOrderCodeView;
    @BindView(R.id.sales_detail_price_tv)
    TextView salesDetailPriceTv;
    @BindView(R.id.sales_detail_price_view)
    TextView salesDetailPriceView;
    @BindView(R.id.sales_detail_stock_ll)
    LinearLayout salesDetailStockLl;
    @BindView(R.id.sales_detail_stock_tv)
    TextView salesDetailStockTv;
    @BindView(R.id.sales_detail_stock_view)
    TextView salesDetailStockView;
    @BindView(R.id.sales_detail_title_tv)
    TextView salesDetailTitleTv;
    /**
     * Set by the merchant picker; its id, name and put-accounts value go into the submitted order.
     */
    private RoleItem selectedMerchant;
    /**
     * Set by the model picker and read by calculateAmount and by submission. It is not cleared
     * when the merchant changes, but confirm refuses to proceed until the model text, which that
     * change empties, is filled again.
     */
    private RoleItem selectedModel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Each picker is built on first use and then reused, receiving only fresh items through
     * setData, so its item listener stays the one attached at creation.
     */
    private ListDialog merchantPicker = null;
    private ListDialog modelPicker = null;

    /**
     * Does nothing until a model is chosen and a quantity typed. The result arrives later through
     * showAmountResult.
     */
    private void calculateAmount() {
        RoleItem roleItem = this.selectedModel;
        if (roleItem == null) {
            return;
        }
        String trim = this.salesDetailNumberTv.getText().toString().trim();
        // No quantity typed yet: nothing to calculate, as the Enter handler and confirm check.
        if (TextUtils.isEmpty(trim)) {
            return;
        }
        // Example: a price of 100.0, quantity "3" and put-accounts "30" lead to
        // calculateSupperAmount(100.0, 3, 30.0); the put-accounts string must parse as a number.
        Double d = roleItem.getPrice();
        Double valueOf = Double.valueOf(this.selectedModel.getPutAccounts());
        int parseInt = Integer.parseInt(trim);
        ((AddSupperOrderPresenter) this.presenter).calculateSupperAmount(d.doubleValue(), parseInt, valueOf.doubleValue());
    }

    @Override
    public void onReset() {
        ToastUtils.showResultToast(getApplicationContext(), "添加成功", true);
        // -1 is Activity.RESULT_OK, which is reported to whichever activity started this one for a
        // result.
        setResult(-1);
        finish();
    }

    @Override
    public void showAmountResult(AmountResultBean amountResultBean) {
        // A null result leaves both the amounts and the button label untouched.
        if (amountResultBean != null) {
            // Changing the label is what lets the next confirm submit; the three amounts written
            // here are read back from these views when the order is built.
            this.mSaveBtn.setText("确定");
            this.salesDetailDebitPriceTv.setText(String.valueOf(amountResultBean.getPutMoney()));
            this.salesDetailCashTv.setText(String.valueOf(amountResultBean.getCash()));
            this.salesDetailDebitTotalPriceTv.setText(String.valueOf(amountResultBean.getTotalMoney()));
        }
    }

    @Override
    public void showMessage(String str) {
        // Whatever text arrives here fills the order-code field, and that field is later submitted
        // as the order's num value.
        this.salesDetailOrderCodeTv.setText(str);
    }

    @Override
    public void showOrderList(List<AddSupperOrderModel> list) {
        // A null or empty list opens no picker at all.
        if (list == null || list.size() <= 0) {
            return;
        }
        // Each merchant becomes a RoleItem that carries its model list and address as JSON
        // strings, so the picker callback can rebuild them from the chosen item alone.
        ArrayList<RoleItem> arrayList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            RoleItem roleItem = new RoleItem();
            roleItem.setId(list.get(i).getId());
            roleItem.setName(list.get(i).getName());
            roleItem.setPutAccounts(list.get(i).getPartnerputaccount());
            roleItem.setModelJson(JsonUtils.toJson2(list.get(i).getModel()));
            roleItem.setAddressJson(JsonUtils.toJson2(list.get(i).getAddress()));
            arrayList.add(roleItem);
        }
        if (this.merchantPicker == null) {
            // Gravity 17 is Gravity.CENTER; the dialog height is 60% of the screen height, so a
            // 1920 px screen gives 1152 px.
            ListDialog build = new ListDialog.ListDialogBuilder(this).setTitle("型号").setCancelable(true).setGravity(17).setItems(arrayList).setHeight((int) (ScreenUtils.getScreenHeight() * 0.6d)).setOnItemClickListener(new ListDialog.OnItemClickListener() {
                @Override
                public void onItemClick(RoleItem roleItem2) {
                    // Clearing the model text forces a new model choice for this merchant, because
                    // confirm checks that text.
                    AddSalesOrderActivity.this.salesDetailModelTv.setText("");
                    AddSalesOrderActivity.this.salesDetailMerchantTv.setText(roleItem2.getName());
                    AddSalesOrderActivity.this.salesDetailMerchantPutAccountTv.setText(roleItem2.getPutAccounts());
                    // Skipped when the JSON string is empty, which leaves the previous merchant's
                    // models in place.
                    if (!TextUtils.isEmpty(roleItem2.getModelJson())) {
                        AddSalesOrderActivity.this.modelList = JsonUtils.fromJsonArray(roleItem2.getModelJson(), AddPurchaseModelBean[].class);
                    }
                    // The merchant's stored address prefills the receiver, address and phone
                    // fields, which are later read back for submission.
                    if (!TextUtils.isEmpty(roleItem2.getAddressJson())) {
                        AddSupperOrderModel.Address address = JsonUtils.fromJson2(roleItem2.getAddressJson(), AddSupperOrderModel.Address.class);
                        AddSalesOrderActivity.this.salesDetailDebitReceiverTv.setText(address.getConsignee());
                        AddSalesOrderActivity.this.salesDetailDebitAddressTv.setText(address.getAddress());
                        AddSalesOrderActivity.this.salesDetailDebitPhoneTv.setText(address.getTelephone());
                    }
                    AddSalesOrderActivity.this.selectedMerchant = roleItem2;
                }
            }).build();
            this.merchantPicker = build;
            build.showWithDim();
            return;
        }
        // On later taps the existing dialog only receives the freshly built list.
        this.merchantPicker.setData(arrayList);
        this.merchantPicker.showWithDim();
    }

    @Override
    public void showError(String str) {
        ToastUtils.showResultToast(getApplicationContext(), str, false);
    }

    @Override
    public void showWarning(String str) {
        ToastUtils.showResultToast(getApplicationContext(), str, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_sales_order;
    }

    @Override
    protected void getPageName() {
        this.tvTitle.setText("添加销售单");
        // The watcher only relabels the button and never starts a calculation itself.
        this.salesDetailNumberTv.addTextChangedListener(new TextWatcher() {
            private String previousText;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // The text is captured trimmed, so edits that only add or remove surrounding
                // spaces compare as equal below and leave the label alone.
                this.previousText = charSequence.toString().trim();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.equals(this.previousText, editable.toString().trim())) {
                    return;
                }
                // Any real change marks the amounts as stale; for example, changing "3" to "4"
                // makes the next confirm recalculate instead of submitting the old totals.
                AddSalesOrderActivity.this.mSaveBtn.setText("计算金额");
            }
        });
        this.salesDetailNumberTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Reacts only to an Enter key press: 66 is KeyEvent.KEYCODE_ENTER and action 0 is
                // ACTION_DOWN. IME action buttons that deliver a null event are ignored, and
                // returning false lets the default editor handling run as well.
                if (keyEvent == null || 66 != keyEvent.getKeyCode() || keyEvent.getAction() != 0) {
                    return false;
                }
                String trim = AddSalesOrderActivity.this.salesDetailNumberTv.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    return false;
                }
                // A value of zero or below is wiped from the field and refused, so no calculation
                // is requested.
                if (Integer.parseInt(trim) <= 0) {
                    AddSalesOrderActivity.this.salesDetailNumberTv.setText("");
                    ToastUtils.show(AddSalesOrderActivity.this.getApplicationContext(), "请输入大于0的值");
                    return false;
                }
                // calculateAmount still returns early if no model has been chosen yet.
                AddSalesOrderActivity.this.calculateAmount();
                ((InputMethodManager) AddSalesOrderActivity.this.getSystemService("input_method")).hideSoftInputFromWindow(AddSalesOrderActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // Must run before any merchant tap or submission, because both read partnerId; 0 is used
        // when no partner id has been saved.
        this.partnerId = ConfigPrefs.loadInt(this, "partner_id", 0);
        ((AddSupperOrderPresenter) this.presenter).loadSupperOrderStatus(this.partnerId);
    }

    @Override
    protected AddSupperOrderPresenter createPresenter() {
        return new AddSupperOrderPresenter(this);
    }

    /**
     * Back and cancel close the screen without saving, confirm validates and then recalculates or
     * submits, and the merchant and model fields open their pickers. sales_detail_change,
     * sales_detail_confirm_payment and sales_bottom_change_ll are registered here but fall through
     * to the default branch and do nothing.
     */
    @OnClick({R.id.ll_back, R.id.sales_bottom_cancel, R.id.sales_bottom_comfirm, R.id.sales_detail_merchant_tv, R.id.sales_detail_model_tv,
            R.id.sales_detail_change, R.id.sales_detail_confirm_payment, R.id.sales_bottom_change_ll})
    public void onViewClicked(View view) {
        String str;
        switch (view.getId()) {
            case R.id.ll_back:
            case R.id.sales_bottom_cancel:
                finish();
                return;
            case R.id.sales_bottom_comfirm:
                // The checks run in the order merchant, model, quantity, and the message of the
                // first one that fails is shown as a toast at the end of the case.
                if (TextUtils.isEmpty(this.salesDetailMerchantTv.getText().toString().trim())) {
                    str = "请选择商家";
                } else if (TextUtils.isEmpty(this.salesDetailModelTv.getText().toString().trim())) {
                    str = "请选择型号";
                } else {
                    String numberText = this.salesDetailNumberTv.getText().toString().trim();
                    // an empty quantity counts as zero so it is rejected below
                    int intValue = TextUtils.isEmpty(numberText) ? 0 : Integer.valueOf(numberText);
                    if (intValue <= 0) {
                        str = "请输入大于0的数量";
                    } else if (this.mSaveBtn.getText().toString().trim().equals("计算金额")) {
                        calculateAmount();
                        return;
                    } else {
                        // Every value is read back from the views rather than from the amount
                        // result, so the order carries exactly what is shown; cash, price and
                        // debit price are parsed as doubles, while the total is sent as text.
                        String trim = this.salesDetailDebitAddressTv.getText().toString().trim();
                        String trim2 = this.salesDetailDebitReceiverTv.getText().toString().trim();
                        double doubleValue = Double.valueOf(this.salesDetailCashTv.getText().toString().trim());
                        String trim3 = this.salesDetailOrderCodeTv.getText().toString().trim();
                        double doubleValue2 = Double.valueOf(this.salesDetailPriceTv.getText().toString().trim());
                        double doubleValue3 = Double.valueOf(this.salesDetailDebitPriceTv.getText().toString().trim());
                        String trim4 = this.salesDetailDebitPhoneTv.getText().toString().trim();
                        String trim5 = this.salesDetailDebitTotalPriceTv.getText().toString().trim();
                        HashMap hashMap = new HashMap();
                        // managerId comes from the saved user id, with 0 used if none is stored.
                        hashMap.put("managerId", ConfigPrefs.loadInt(this, "user_id", 0));
                        hashMap.put("address", trim);
                        hashMap.put("amount", intValue);
                        hashMap.put("consignee", trim2);
                        hashMap.put("modelId", this.selectedModel.getId());
                        hashMap.put("modelName", this.selectedModel.getName());
                        hashMap.put("money", doubleValue);
                        hashMap.put("num", trim3);
                        // partnerId and partnerName describe the logged-in partner, while
                        // purchasingId and purchasingName describe the merchant chosen in the
                        // picker.
                        hashMap.put("partnerId", this.partnerId);
                        hashMap.put("partnerName", ConfigPrefs.loadString((Context) this, "partner_name", (String) null));
                        hashMap.put("partnerPutAccount", this.selectedMerchant.getPutAccounts());
                        hashMap.put("price", doubleValue2);
                        hashMap.put("putAccountDay", this.selectedModel.getPutAccountDay());
                        hashMap.put("putAccounts", this.selectedModel.getPutAccounts());
                        hashMap.put("putMoney", doubleValue3);
                        hashMap.put("purchasingId", this.selectedMerchant.getId());
                        hashMap.put("purchasingName", this.selectedMerchant.getName());
                        hashMap.put("telephone", trim4);
                        hashMap.put("totalPrices", trim5);
                        ((AddSupperOrderPresenter) this.presenter).submitAddSupperOrder(new Gson().toJson(hashMap));
                        return;
                    }
                }
                ToastUtils.show(getApplicationContext(), str);
                return;
            case R.id.sales_detail_merchant_tv:
                ((AddSupperOrderPresenter) this.presenter).loadAddSupperOrders(this.partnerId);
                return;
            case R.id.sales_detail_model_tv:
                // This checks the merchant text rather than selectedMerchant before offering
                // models.
                if (TextUtils.isEmpty(this.salesDetailMerchantTv.getText().toString().trim())) {
                    ToastUtils.show(getApplicationContext(), "请先选择客户");
                    return;
                }
                List<AddPurchaseModelBean> list = this.modelList;
                // A null list means no merchant with model JSON has been picked yet; an empty list
                // still opens an empty picker.
                if (list != null) {
                    // Each model becomes a RoleItem that holds the sales price, billing days,
                    // put-accounts and inventory, which are the values the picker callback copies
                    // into the form.
                    ArrayList<RoleItem> arrayList = new ArrayList<>();
                    for (int i = 0; i < this.modelList.size(); i++) {
                        RoleItem roleItem = new RoleItem();
                        roleItem.setId(this.modelList.get(i).getModelid());
                        roleItem.setPrice(this.modelList.get(i).getSalesprice());
                        roleItem.setPutAccountDay(this.modelList.get(i).getPutaccountsday());
                        roleItem.setPutAccounts(this.modelList.get(i).getPutaccounts());
                        roleItem.setPartnerId(this.modelList.get(i).getPartnerid());
                        roleItem.setInventory(this.modelList.get(i).getInventory());
                        roleItem.setName(this.modelList.get(i).getModelname());
                        arrayList.add(roleItem);
                    }
                    if (this.modelPicker == null) {
                        ListDialog build = new ListDialog.ListDialogBuilder(this).setTitle("型号").setCancelable(true).setGravity(17).setItems(arrayList).setHeight((int) (ScreenUtils.getScreenHeight() * 0.6d)).setOnItemClickListener(new ListDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(RoleItem roleItem2) {
                                AddSalesOrderActivity.this.salesDetailModelTv.setText(roleItem2.getName());
                                // Put-accounts is shown with a percent sign, so "30" appears as
                                // "30%".
                                AddSalesOrderActivity.this.salesDetailDebitTv.setText(roleItem2.getPutAccounts() + "%");
                                AddSalesOrderActivity.this.salesDetailPriceTv.setText(String.valueOf(roleItem2.getPrice()));
                                AddSalesOrderActivity.this.salesDetailBillingPeriodTv.setText(String.valueOf(roleItem2.getPutAccountDay()));
                                AddSalesOrderActivity.this.salesDetailStockTv.setText(String.valueOf(roleItem2.getInventory()));
                                AddSalesOrderActivity.this.selectedModel = roleItem2;
                                // Choosing a model triggers a calculation at once if a quantity is
                                // already typed, so the amounts follow the new price.
                                AddSalesOrderActivity.this.calculateAmount();
                            }
                        }).build();
                        this.modelPicker = build;
                        build.showWithDim();
                        return;
                    }
                    this.modelPicker.setData(arrayList);
                    this.modelPicker.showWithDim();
                    return;
                }
                ToastUtils.show(getApplicationContext(), "未查询到相关型号");
                return;
            default:
                return;
        }
    }
}
