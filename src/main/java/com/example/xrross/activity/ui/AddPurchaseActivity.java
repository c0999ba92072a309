/*
 * Screen for creating a purchase order: it loads the order code, delivery details and partner list
 * through PurchasePresenter, lets the user pick a partner and one of its models, asks the
 * presenter to compute the amounts, then submits the order as JSON. initData starts the load;
 * showAddress fills the delivery fields and preselects a partner, and fillModelList turns that
 * partner's sell configuration into RoleItem rows and may preselect a model, which calls
 * requestAmount. showAmountResult fills the money fields and changes the confirm label, and the
 * label doubles as state: editing the quantity sets it back to "计算金额", so a press recalculates
 * instead of submitting. onReset closes the screen with RESULT_OK.
 */
package com.example.xrross.activity.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.activity.contract.PurchaseCodeContract;
import com.example.xrross.activity.presenter.PurchasePresenter;
import com.example.xrross.bean.AddPurchaseModelBean;
import com.example.xrross.bean.AmountResultBean;
import com.example.xrross.bean.PurchaseCodeAndAddressBean;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.JsonUtils;
import com.example.xrross.util.ToastUtils;
import com.google.gson.Gson;
import com.zenritia.commonmodule.base.BaseActivity;
import com.zenritia.commonmodule.base.Presenter;
import com.zenritia.commonmodule.model.RoleItem;
import com.zenritia.commonmodule.util.ScreenUtils;
import com.zenritia.commonmodule.view.ListDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddPurchaseActivity extends BaseActivity<Presenter> implements PurchaseCodeContract.View2 {
  @BindView(R.id.tv_title)
  TextView tvTitle;

  @BindView(R.id.add_purchase_title_tv)
  TextView addPurchaseTitleTv;

  @BindView(R.id.add_purchase_confirm)
  Button mSaveBtn;

  @BindView(R.id.add_purchase_model_tv)
  TextView addPurchaseModelTv;

  @BindView(R.id.add_purchase_merchant_et)
  TextView addPurchaseMerchantEt;

  @BindView(R.id.add_purchase_merchant_merchant_put_account)
  TextView addPurchaseMerchantPutAccountEt;

  @BindView(R.id.add_purchase_debit_tv)
  TextView addPurchaseDebitTv;

  @BindView(R.id.add_purchase_stock_tv)
  TextView addPurchaseStockTv;

  @BindView(R.id.add_purchase_price_tv)
  TextView addPurchasePriceTv;

  @BindView(R.id.add_purchase_billing_period_tv)
  TextView addPurchaseBillingPeriodTv;

  @BindView(R.id.add_purchase_number_tv)
  EditText addPurchaseNumberTv;

  @BindView(R.id.add_purchase_debit_price_tv)
  TextView addPurchaseDebitPriceTv;

  @BindView(R.id.add_purchase_cash_tv)
  TextView addPurchaseCashTv;

  @BindView(R.id.add_purchase_debit_total_price_tv)
  TextView addPurchaseDebitTotalPriceTv;

  @BindView(R.id.add_purchase_debit_address_tv)
  EditText addPurchaseDebitAddressTv;

  @BindView(R.id.add_purchase_debit_receiver_tv)
  EditText addPurchaseDebitReceiverTv;

  @BindView(R.id.add_purchase_debit_phone_tv)
  EditText addPurchaseDebitPhoneTv;

  @BindView(R.id.add_purchase_order_code_tv)
  TextView addPurchaseOrderCodeTv;

  /**
   * Each picker is built on its first use; later uses only replace its rows, so the click listener
   * set at build time stays in effect.
   */
  private ListDialog merchantPicker = null;
  private ListDialog modelPicker = null;

  /**
   * The stored own partner id, sent as partnerId, while the partner chosen on screen is sent as
   * the supplier.
   */
  private int partnerId;

  /**
   * Filled by showAddress; the merchant picker shows nothing while this is null or empty.
   */
  private List<PurchaseCodeAndAddressBean.Partner> partners;

  /**
   * Sell configuration of the currently selected partner and the source rows for fillModelList.
   */
  private List<AddPurchaseModelBean> sellModels;

  /**
   * requestAmount does nothing until selectedModel is set, and a submit reads its id, name,
   * account day and put accounts.
   */
  private RoleItem selectedModel;
  private PurchaseCodeAndAddressBean.Partner selectedPartner;

  /**
   * Stays true until the user taps the model field; while true, fillModelList selects a model
   * without opening the picker.
   */
  private boolean autoSelectFirst = true;

  /**
   * Both come from the intent and default to 0; a modelId of 0 means no model was requested.
   */
  private int productNum;
  private int modelId;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_add_purchase;
  }

  @Override
  protected void getPageName() {
    tvTitle.setText("添加采购单");
    productNum = getIntent().getIntExtra("productNum", 0);
    modelId = getIntent().getIntExtra("modelId", 0);
    // Any change in the trimmed quantity sets the confirm label back so the next press
    // recalculates; changing "3" to "3 " trims to the same text and leaves the label alone.
    addPurchaseNumberTv.addTextChangedListener(new TextWatcher() {
      String previousText;
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        previousText = charSequence.toString().trim();
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        if (!TextUtils.equals(previousText, editable.toString().trim())) {
          mSaveBtn.setText("计算金额");
        }
      }
    });

    // Reacts only to an Enter key-down event; IME actions delivered with a null KeyEvent are
    // ignored. A positive quantity recalculates and hides the keyboard, while zero or below clears
    // the field and shows a hint; false is returned every time, so the editor keeps its default
    // handling.
    addPurchaseNumberTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if ((keyEvent != null) && (KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode())) {
          if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            String amountText = addPurchaseNumberTv.getText().toString().trim();
            if (!TextUtils.isEmpty(amountText)) {
              if (Integer.parseInt(amountText) > 0) {
                requestAmount();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
              } else {
                addPurchaseNumberTv.setText("");
                ToastUtils.show(getApplicationContext(), "请输入大于0的值");
              }
            } else {
              return false;
            }
          }
        }
        return false;
      }
    });
    // A missing or zero productNum starts the quantity at 1; setting the text here also runs the
    // watcher above.
    addPurchaseNumberTv.setText(productNum == 0 ? String.valueOf(1) : String.valueOf(productNum));
  }

  @Override
  protected void initData() {
    // Falls back to 0 when the preference is absent; the presenter call that follows loads the
    // data showAddress receives.
    partnerId = ConfigPrefs.loadInt(this, "partner_id", 0);
    ((PurchasePresenter) presenter).loadPurchaseCode(partnerId);
  }

  @OnClick({R.id.ll_back, R.id.add_purchase_confirm, R.id.add_purchase_cancel, R.id.add_purchase_merchant_et, R.id.add_purchase_model_tv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_back:
      // Back and cancel both just close the screen.
      case R.id.add_purchase_cancel:
        finish();
        break ;
      case R.id.add_purchase_confirm:
        // A merchant, a model and a positive quantity are checked in that order, and the first
        // missing one stops the press with a hint.
        if (TextUtils.isEmpty(addPurchaseMerchantEt.getText().toString().trim())) {
          ToastUtils.show(getApplicationContext(), "请选择商家");
          return;
        }
        if (TextUtils.isEmpty(addPurchaseModelTv.getText().toString().trim())) {
          ToastUtils.show(getApplicationContext(), "请选择型号");
          return;
        }
        String numberInput = addPurchaseNumberTv.getText().toString().trim();
        // The OR short-circuits, so parseInt runs only on non-empty text.
        if (TextUtils.isEmpty(numberInput) || Integer.parseInt(numberInput) <= 0) {
          ToastUtils.show(getApplicationContext(), "请输入大于0的数量");
          return;
        }
        int numberText = Integer.valueOf(numberInput);
        // The label decides the branch: "计算金额" recalculates; any other label submits.
        if (mSaveBtn.getText().toString().trim().equals("计算金额")) {
          requestAmount();
        } else {
          // The money fields are read back from the text that showAmountResult wrote, so they
          // carry the last computed values.
          String address = addPurchaseDebitAddressTv.getText().toString().trim();
          String consignee = addPurchaseDebitReceiverTv.getText().toString().trim();
          double money = Double.valueOf(addPurchaseCashTv.getText().toString().trim());
          String num = addPurchaseOrderCodeTv.getText().toString().trim();
          double price = Double.valueOf(addPurchasePriceTv.getText().toString().trim());
          double putMoney = Double.valueOf(addPurchaseDebitPriceTv.getText().toString().trim());
          String telephone = addPurchaseDebitPhoneTv.getText().toString().trim();
          String totalPrices = addPurchaseDebitTotalPriceTv.getText().toString().trim();
          Map<String, Object> map = new HashMap<>();
          map.put("address", address);
          map.put("amount", numberText);
          map.put("consignee", consignee);
          // managerId falls back to 0 when no user id is stored.
          map.put("managerId", ConfigPrefs.loadInt(this, "user_id", 0));
          map.put("modelId", selectedModel.getId());
          map.put("modelName", selectedModel.getName());
          map.put("money", money);
          map.put("num", num);
          map.put("partnerId", partnerId);
          map.put("partnerName", ConfigPrefs.loadString(this, "partner_name", null));
          // partnerPutAccount comes from the picked partner, while putAccounts and putAccountDay
          // below come from the picked model.
          map.put("partnerPutAccount", selectedPartner.getPutAccounts());
          map.put("price", price);
          map.put("supplierId", selectedPartner.getId());
          map.put("supplierName", selectedPartner.getName());
          map.put("putAccountDay", selectedModel.getPutAccountDay());
          map.put("putAccounts", selectedModel.getPutAccounts());
          map.put("putMoney", putMoney);
          map.put("telephone", telephone);
          map.put("totalPrices", totalPrices);
          Gson gson = new Gson();
          String reqJson = gson.toJson(map);
          ((PurchasePresenter) presenter).submitPurchase(reqJson);
        }
        break;
      case R.id.add_purchase_merchant_et:
        // Rows are rebuilt on every tap, and each partner's sell config is stored as JSON in its
        // row so the click handler can restore the model list.
        if (partners != null && partners.size() > 0) {
          List<RoleItem> data = new ArrayList<>();
          for (int i = 0; i < partners.size(); i++) {
            RoleItem item = new RoleItem();
            item.setId(partners.get(i).getId());
            item.setName(partners.get(i).getName());
            item.setPutAccounts(partners.get(i).getPutAccounts());
            item.setSellConfigJson(JsonUtils.toJson(partners.get(i).getSellConfig()));
            data.add(item);
          }
          if (merchantPicker == null) {
            merchantPicker = new ListDialog.ListDialogBuilder(this)
                .setTitle("商家")
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setItems(data)
                .setHeight((int) (ScreenUtils.getScreenWidth() * 0.6))
                .setOnItemClickListener(new ListDialog.OnItemClickListener() {
                  @Override
                  public void onItemClick(RoleItem item) {
                    // Clears the shown model name, so the confirm check asks for a model again
                    // after a partner change.
                    addPurchaseModelTv.setText("");
                    PurchaseCodeAndAddressBean bean = new PurchaseCodeAndAddressBean();
                    // A new Partner is built from the row; being an inner class, it needs an outer
                    // bean instance. It carries no sell config, which is restored into sellModels
                    // from the row's JSON instead.
                    PurchaseCodeAndAddressBean.Partner partner = bean.new Partner();
                    partner.setId(item.getId());
                    partner.setName(item.getName());
                    partner.setPutAccounts(item.getPutAccounts());
                    selectedPartner = partner;
                    addPurchaseMerchantEt.setText(selectedPartner.getName());
                    addPurchaseMerchantPutAccountEt.setText(selectedPartner.getPutAccounts());
                    sellModels = JsonUtils.fromJsonArray(item.getSellConfigJson(), AddPurchaseModelBean[].class);
                  }
                }).build();
          } else {
            merchantPicker.setData(data);
          }
          merchantPicker.showWithDim();
        }
        break ;
      case R.id.add_purchase_model_tv:
        // Without a selected partner there are no rows to show, so the tap only reports a load
        // failure.
        if (selectedPartner == null) {
          ToastUtils.showResultToast(getApplicationContext(), "数据加载失败", false);
          return ;
        }
        // Marks the call as user driven, so fillModelList opens the picker instead of
        // auto-selecting.
        autoSelectFirst = false;
        fillModelList();
        break ;
    }
  }

  @Override
  public void showMessage(String message) {
    ToastUtils.showResultToast(getApplicationContext(), message, false);
  }

  @Override
  public void showAddress(PurchaseCodeAndAddressBean resp) {
    // A null response leaves every field and list unchanged.
    if (resp == null) {
      return ;
    }
    addPurchaseOrderCodeTv.setText(resp.getNum());
    addPurchaseDebitAddressTv.setText(resp.getAddress());
    addPurchaseDebitReceiverTv.setText(resp.getConsignee());
    addPurchaseDebitPhoneTv.setText(resp.getTelephone());
    partners = resp.getPartner();
    if (partners != null && partners.size() > 0) {
      // With a requested modelId, every partner whose sell config lists it is selected in turn, so
      // the last matching partner stays shown; fillModelList sets selectedModel only on its first
      // match because of its null check.
      if (modelId != 0) {
        for (int i = 0; i < partners.size(); i++) {
          List<AddPurchaseModelBean> sellConfig = partners.get(i).getSellConfig();
          if (sellConfig != null) {
            for (int j = 0; j < sellConfig.size(); j++) {
              if (sellConfig.get(j).getModelid() == modelId) {
                selectedPartner = partners.get(i);
                addPurchaseMerchantEt.setText(selectedPartner.getName());
                addPurchaseMerchantPutAccountEt.setText(selectedPartner.getPutAccounts());
                sellModels = selectedPartner.getSellConfig();
                fillModelList();
              }
            }
          }
        }
      } else {
        // Without a requested model, the first partner is preselected, and fillModelList then
        // picks its first model.
        selectedPartner = partners.get(0);
        addPurchaseMerchantEt.setText(selectedPartner.getName());
        addPurchaseMerchantPutAccountEt.setText(selectedPartner.getPutAccounts() + "");
        sellModels = selectedPartner.getSellConfig();
        fillModelList();
      }
    }
  }

  @Override
  public void showAmountResult(AmountResultBean data) {
    // A null result changes nothing on screen.
    if (data != null) {
      // The new label sends the next confirm press to the submit branch.
      mSaveBtn.setText("确定");
      addPurchaseDebitPriceTv.setText(String.valueOf(data.getPutMoney()));
      addPurchaseCashTv.setText(String.valueOf(data.getCash()));
      addPurchaseDebitTotalPriceTv.setText(String.valueOf(data.getTotalMoney()));
    }
  }

  @Override
  public void onReset() {
    // Reports success, hands RESULT_OK to the calling screen and closes.
    ToastUtils.showResultToast(getApplicationContext(), "添加成功", true);
    setResult(RESULT_OK);
    finish();
  }

  private void requestAmount() {
    // Without a model there is nothing to price, so the call returns silently.
    if (selectedModel == null) {
      return;
    }
    String amountText = addPurchaseNumberTv.getText().toString().trim();
    // The model's unit price, put-accounts value and the current quantity go to the presenter; for
    // example, price 100.0, put accounts 30 and quantity text "3" give calculateAmount(100.0, 3,
    // 30.0).
    Double res = selectedModel.getPrice();
    Double r = Double.valueOf(selectedModel.getPutAccounts());
    // The quantity is read from the field at call time, not from productNum.
    int amount = Integer.parseInt(amountText);
    ((PurchasePresenter) presenter).calculateAmount(res, amount, r);
  }
  private void fillModelList() {
    // A null or empty sell config does nothing: no selection and no picker.
    if (sellModels != null && sellModels.size() > 0) {
      List<RoleItem> data = new ArrayList<>();
      for (int i = 0; i < sellModels.size(); i++) {
        RoleItem item = new RoleItem();
        item.setId(sellModels.get(i).getModelid());
        item.setPrice(sellModels.get(i).getSalesprice());
        item.setPutAccountDay(sellModels.get(i).getPutaccountsday());
        item.setPutAccounts(sellModels.get(i).getPutaccounts());
        item.setPartnerId(sellModels.get(i).getPartnerid());
        item.setInventory(sellModels.get(i).getInventory());
        item.setName(sellModels.get(i).getModelname());
        data.add(item);
        // With a requested modelId, the first matching row is shown and priced; the null check
        // stops later rebuilds from replacing a model that is already selected.
        if (modelId != 0) {
          if (modelId == data.get(i).getId() && selectedModel == null) {
            addPurchaseModelTv.setText(data.get(i).getName());
            addPurchaseDebitTv.setText(data.get(i).getPutAccounts() + "%");
            addPurchasePriceTv.setText(String.valueOf(data.get(i).getPrice()));
            addPurchaseBillingPeriodTv.setText(String.valueOf(data.get(i).getPutAccountDay()));
            addPurchaseStockTv.setText(String.valueOf(data.get(i).getInventory()));
            selectedModel = data.get(i);
            requestAmount();
          }
        }
      }
      // Auto mode selects the first row only when no model was requested; for rows [A, B] and
      // modelId 0, A is shown and priced.
      if (autoSelectFirst) {
        if (modelId == 0) {
          RoleItem item = data.get(0);
          addPurchaseModelTv.setText(item.getName());
          addPurchaseDebitTv.setText(item.getPutAccounts() + "%");
          addPurchasePriceTv.setText(String.valueOf(item.getPrice()));
          addPurchaseBillingPeriodTv.setText(String.valueOf(item.getPutAccountDay()));
          addPurchaseStockTv.setText(String.valueOf(item.getInventory()));
          selectedModel = item;
          requestAmount();
        }
      } else {
        // User mode reuses a single dialog, and setData swaps in the rows of the current partner.
        if (modelPicker == null) {
          modelPicker = new ListDialog.ListDialogBuilder(this)
              .setTitle("型号")
              .setCancelable(true)
              .setGravity(Gravity.CENTER)
              .setItems(data)
              .setHeight((int) (ScreenUtils.getScreenWidth() * 0.6))
              .setOnItemClickListener(new ListDialog.OnItemClickListener() {
                @Override
                public void onItemClick(RoleItem item) {
                  // Picking a row fills the model, debit, price, billing-period and stock fields,
                  // then requests fresh amounts for it.
                  addPurchaseModelTv.setText(item.getName());
                  addPurchaseDebitTv.setText(item.getPutAccounts() + "%");
                  addPurchasePriceTv.setText(String.valueOf(item.getPrice()));
                  addPurchaseBillingPeriodTv.setText(String.valueOf(item.getPutAccountDay()));
                  addPurchaseStockTv.setText(String.valueOf(item.getInventory()));
                  selectedModel = item;
                  requestAmount();
                }
              }).build();
        } else {
          modelPicker.setData(data);
        }
        modelPicker.showWithDim();
      }
    }
  }

  @Override
  protected Presenter createPresenter() {
    return newPresenter();
  }

  /**
   * A subclass can override this to supply a different PurchasePresenter.
   */
  protected PurchasePresenter newPresenter() {
    return new PurchasePresenter(this);
  }
}
