/*
 * Collects a new customer in two steps. The Next button validates the company basics and posts
 * them through HttpApi.getPartnerRecord, which returns the new client id and then reveals the
 * business-settings and button sections. Send and save post level, area and billing values through
 * HttpApi.addPartnerCustomer, together with that id and the phone and password kept from step one;
 * they differ only in the status value, and the screen finishes with RESULT_OK on success. The
 * province picker fetches the partner's provinces, caches them and seeds selectedCities, and the
 * city picker reads that cache and fills the matching selectedCities entry, which is sent as the
 * area JSON.
 */
package com.example.xrross.clientmodule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xrross.R;
import com.example.xrross.activity.base.BaseActivity;
import com.example.xrross.activity.ui.ProductManagementActivity;
import com.example.xrross.bean.AreaBean;
import com.example.xrross.bean.NewCustomerEntity;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.example.xrross.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zenritia.commonmodule.model.AreaItem;
import com.zenritia.commonmodule.model.RoleItem;
import com.zenritia.commonmodule.dialog.LoadingDialog;
import com.zenritia.commonmodule.util.ScreenUtils;
import com.zenritia.commonmodule.view.ListDialog;
import com.zenritia.commonmodule.view.ListPickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the one click listener for every tappable view; onClick dispatches on the view id.
 */
public class AddCustomerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the "partner_id" preference (0 when absent) in initViews and sent with each of the
     * three requests.
     */
    private int partnerId;

    /**
     * Set by the send or save button just before submitDetails runs: true sends status 0, false
     * sends status 2.
     */
    private boolean sendMode = true;

    /**
     * Id from the last province pick; tv_city passes it to showCityPicker, so before any pick it
     * is 0 and only matches a province whose id is 0.
     */
    private int provinceId;

    private TextView saveButton;

    private EditText companyEdit, legalPersonEdit, phoneEdit, abbreviationEdit, passwordEdit,
            confirmPasswordEdit, billingRateEdit, billingPeriodEdit, creditLimitEdit;

    /**
     * Snapshot of the step-one fields taken by submitBasicInfo; submitDetails reuses telephone and
     * confirmPassword from here, so edits made after Next are not sent unless Next is pressed
     * again.
     */
    private String companyName, legalPerson, telephone, abbreviation, loginPassword, confirmPassword;

    private ListDialog levelDialog;

    private TextView nextButton, sendButton, levelText, productText, provinceText, cityText, titleText;

    private LinearLayout backButton, businessSettingsLayout, stateButtonLayout;

    /**
     * Each loading dialog is created in its request's onStart and hidden in onError or onSuccess,
     * so those hide calls depend on onStart having already run for the same request.
     */
    private LoadingDialog detailsDialog;

    private LoadingDialog basicInfoDialog;

    private LoadingDialog areaDialog;

    /**
     * Options for the level dialog; the picked RoleItem id becomes level, with -1, 0 and 1 as
     * built in initViews.
     */
    private List<RoleItem> roleItems = new ArrayList<>();

    /**
     * clientId comes from the step-one response and stays 0 until that succeeds; level holds the
     * picked RoleItem id and starts at 0.
     */
    private int clientId, level = 0;

    /**
     * Every province with its nested cities from the last fetch, replaced on each fetch and read
     * by showCityPicker.
     */
    private List<AreaBean> provinces = new ArrayList<>();

    /**
     * Area selection sent as JSON: one AreaBean per picked province, whose city list the city
     * picker fills in later.
     */
    private List<AreaBean> selectedCities = new ArrayList<>();

    private void initViews() {
        partnerId = ConfigPrefs.loadInt(this, "partner_id", 0);
        roleItems.add(new RoleItem(-1, "工厂"));
        roleItems.add(new RoleItem(0, "零售商"));
        roleItems.add(new RoleItem(1, "代理商"));
        // User type 3 drops the -1 option, leaving ids 0 and 1. For user type 6, the first remove
        // drops -1 and shifts the list to [0, 1], so remove(1) then drops id 1 and only id 0
        // remains.
        if (ConfigPrefs.loadInt(this, "user_type", 0) == 3) {
            roleItems.remove(0);
        } else if (ConfigPrefs.loadInt(this, "user_type", 0) == 6) {
            roleItems.remove(0);
            roleItems.remove(1);
        }
        backButton = findViewById(R.id.ll_back);
        backButton.setOnClickListener(this);
        titleText = findViewById(R.id.tv_title);
        titleText.setText("新增客户");
        sendButton = findViewById(R.id.tv_send);
        sendButton.setOnClickListener(this);
        saveButton = findViewById(R.id.tv_save);
        saveButton.setOnClickListener(this);
        companyEdit = findViewById(R.id.et_company);
        legalPersonEdit = findViewById(R.id.et_legalPerson);
        nextButton = findViewById(R.id.tv_next);
        nextButton.setOnClickListener(this);
        phoneEdit = findViewById(R.id.et_corporatePhone);
        abbreviationEdit = findViewById(R.id.et_companyAbbreviation);
        passwordEdit = findViewById(R.id.et_loginPassword);
        confirmPasswordEdit = findViewById(R.id.et_confirmPassword);

        levelText = findViewById(R.id.tv_level);
        levelText.setOnClickListener(this);
        productText = findViewById(R.id.tv_product);
        productText.setOnClickListener(this);

        billingRateEdit = findViewById(R.id.et_billingRate);
        creditLimitEdit = findViewById(R.id.et_creditLimit);
        provinceText = findViewById(R.id.tv_province);
        provinceText.setOnClickListener(this);
        cityText = findViewById(R.id.tv_city);
        cityText.setOnClickListener(this);

        businessSettingsLayout = findViewById(R.id.ll_businessSettings);
        stateButtonLayout = findViewById(R.id.ll_state_button);
        billingPeriodEdit = findViewById(R.id.et_billingPeriod);

        // Both sections stay hidden until step one succeeds in submitBasicInfo.
        businessSettingsLayout.setVisibility(View.GONE);
        stateButtonLayout.setVisibility(View.GONE);
    }


    /**
     * Builds picker items from the cached cities of each province whose id equals provinceId; if
     * the cache is empty or has no match, the picker opens with no items.
     */
    public void showCityPicker(final int provinceId) {
        final List<AreaItem> items = new ArrayList<>();
        List<AreaBean.City> cities = new ArrayList<>();
        for (int i = 0; i < provinces.size(); i++) {
            AreaBean bean = provinces.get(i);
            if (bean.getId() == provinceId) {
                cities.addAll(bean.getCity());
            }
        }
        for (int i = 0; i < cities.size(); i++) {
            AreaItem area = new AreaItem();
            area.setId(cities.get(i).getId());
            area.setName(cities.get(i).getName());
            items.add(area);
        }

        new ListPickerDialog.Builder(this)
                .setTitle("市")
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setItems(items)
                .setSelectedName(cityText.getText().toString().trim())
                .setWidth((int) (ScreenUtils.getScreenWidth() * 0.9))
                .setHeight((int) (ScreenUtils.getScreenHeight() * 0.7))
                .setOnItemPickedListener(new ListPickerDialog.OnItemPickedListener() {
                    @Override
                    public void onItemPicked(List<AreaItem> areaItems, String name, int index) {
                        cityText.setText(name);
                        List<AreaBean.City> cities = new ArrayList<>();
                        for (int i = 0; i < areaItems.size(); i++) {
                            AreaBean bean = new AreaBean();
                            // City is an inner class of AreaBean, so a throwaway AreaBean serves
                            // as its enclosing instance.
                            AreaBean.City city = bean.new City();
                            city.setId(areaItems.get(i).getId());
                            city.setName(areaItems.get(i).getName());
                            cities.add(city);
                        }
                        for (int i = 0; i < selectedCities.size(); i++) {
                            if (selectedCities.get(i).getId() == provinceId) {
                                selectedCities.get(i).setCity(cities);
                            }
                        }
                    }
                })
                .build()
                .showPicker();
    }

    /**
     * Step one. Checks the fields in a fixed order and stops at the first problem with a toast, so
     * each tap shows one message; the passwords must match exactly after trimming.
     */
    public void submitBasicInfo() {
        companyName = companyEdit.getText().toString().trim();
        legalPerson = legalPersonEdit.getText().toString().trim();
        telephone = phoneEdit.getText().toString().trim();
        abbreviation = abbreviationEdit.getText().toString().trim();
        loginPassword = passwordEdit.getText().toString().trim();
        confirmPassword = confirmPasswordEdit.getText().toString().trim();

        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.show(this, "请输入公司名称");
            return;
        } else if (TextUtils.isEmpty(legalPerson)) {
            ToastUtils.show(this, "请输入法人名字");
            return;
        } else if (TextUtils.isEmpty(telephone)) {
            ToastUtils.show(this, "请输入法人电话");
            return;
        } else if (TextUtils.isEmpty(abbreviation)) {
            ToastUtils.show(this, "请输入公司简称");
            return;
        } else if (TextUtils.isEmpty(loginPassword)) {
            ToastUtils.show(this, "请输入密码");
            return;
        } else if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.show(this, "再一次输入密码");
            return;
        } else if (!loginPassword.equals(confirmPassword)) {
            ToastUtils.show(this, "密码不一致");
            return;
        }

        // Only the company basics go in this request; the password stays local until submitDetails
        // sends it.
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        params.put("name", companyName);
        params.put("leader", legalPerson);
        params.put("letter", abbreviation);
        params.put("telephone", telephone);

        HttpApi.getPartnerRecord(this, this, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                basicInfoDialog.hide();
                ToastUtils.show(AddCustomerActivity.this, "服务器请求错误");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                basicInfoDialog = new LoadingDialog(AddCustomerActivity.this,
                        getString(R.string.dialog_send_ing));
                basicInfoDialog.show();
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse restResponse = new ApiResponse(response.body());
                if (restResponse.isSuccess()) {
                    // The returned entity id becomes the clientId that submitDetails sends, and
                    // opening the hidden sections here is what lets the user go on to step two.
                    NewCustomerEntity customer = JsonUtils.fromJson(restResponse.getData(), NewCustomerEntity.class);
                    clientId = customer.getId();
                    basicInfoDialog.hide();
                    businessSettingsLayout.setVisibility(View.VISIBLE);
                    stateButtonLayout.setVisibility(View.VISIBLE);
                    ToastUtils.show(AddCustomerActivity.this, "操作成功");
                } else {
                    ToastUtils.show(AddCustomerActivity.this, restResponse.getMsg());
                    basicInfoDialog.hide();
                }
            }
        });
    }

    /**
     * Step two, run by send or save. Validates level, area and the three billing fields, then
     * posts them with the step-one values; clientId is whatever step one stored, 0 if it never
     * succeeded.
     */
    public void submitDetails() {
        String billingRate = billingRateEdit.getText().toString().trim();
        String billingPeriod = billingPeriodEdit.getText().toString().trim();
        String creditLimit = creditLimitEdit.getText().toString().trim();
        String province = provinceText.getText().toString();
        String city = cityText.getText().toString();

        if (TextUtils.isEmpty(levelText.getText().toString())) {
            ToastUtils.show(this, "请选择级别");
            return;
        }
        // Fails only when both labels are empty, so a picked province with no city passes.
        if (TextUtils.isEmpty(province) && TextUtils.isEmpty(city)) {
            ToastUtils.show(this, "请选择省业务区域");
            return;
        }
        if (TextUtils.isEmpty(billingRate)) {
            ToastUtils.show(this, "请输入放账率");
            return;
        }
        if (TextUtils.isEmpty(billingPeriod)) {
            ToastUtils.show(this, "请输入放账期");
            return;
        }
        if (TextUtils.isEmpty(creditLimit)) {
            ToastUtils.show(this, "请输入放账额度");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);
        params.put("clientId", clientId);
        params.put("telephone", telephone);
        params.put("password", confirmPassword);
        // Serializes the whole selectedCities list; for example, one picked province with two
        // picked cities becomes a one-element array whose entry holds both cities.
        params.put("area", new Gson().toJson(selectedCities));
        params.put("putAccounts", billingRate);
        params.put("putAccountDay", billingPeriod);
        params.put("quota", creditLimit);

        if (sendMode) {
            params.put("status", 0);
        } else {
            params.put("status", 2);
        }

        // 0 is both the starting value and the id of the second role option, so picking that
        // option and picking nothing alike leave level out of the request.
        if (level != 0) {
            params.put("level", level);
        }

        HttpApi.addPartnerCustomer(this, this, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                // Failure here only closes the dialog and shows no message, unlike step one, which
                // shows a toast.
                super.onError(response);
                detailsDialog.hide();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                detailsDialog = new LoadingDialog(AddCustomerActivity.this,
                        getString(R.string.dialog_send_ing));
                detailsDialog.show();
            }

            @Override
            public void onSuccess(Response<String> response) {
                detailsDialog.hide();
                ApiResponse restResponse = new ApiResponse(response.body());
                if (restResponse.isSuccess()) {
                    ToastUtils.show(AddCustomerActivity.this, "添加成功");
                    // RESULT_OK tells the launching screen the customer was added before this
                    // screen closes.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.show(AddCustomerActivity.this, restResponse.getMsg());
                }
            }
        });
    }

    /**
     * Fetches the partner's provinces on every open instead of reusing the cache, then shows them
     * in a picker built from the response.
     */
    public void showProvincePicker() {
        HttpParams params = new HttpParams();
        params.put("partnerId", partnerId);

        HttpApi.getPartnerProvince(this, this, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                areaDialog.hide();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                areaDialog = new LoadingDialog(AddCustomerActivity.this,
                        getString(R.string.dialog_loading_ing));
                areaDialog.show();
            }

            @Override
            public void onSuccess(Response<String> response) {
                areaDialog.hide();
                ApiResponse restResponse = new ApiResponse(response.body());
                if (restResponse.isSuccess()) {
                    final List<AreaBean> beans = JsonUtils.fromJsonArray(restResponse.getData(), AreaBean[].class);
                    // Replacing the cache here keeps showCityPicker in step with the list the user
                    // is picking from.
                    provinces.clear();
                    provinces.addAll(beans);
                    final List<AreaItem> items = new ArrayList<>();
                    for (int i = 0; i < beans.size(); i++) {
                        AreaBean bean = beans.get(i);
                        AreaItem area = new AreaItem();
                        area.setId(bean.getId());
                        area.setName(bean.getName());
                        items.add(area);
                    }

                    new ListPickerDialog.Builder(AddCustomerActivity.this)
                            .setTitle("省")
                            .setCancelable(true)
                            .setGravity(Gravity.CENTER)
                            .setItems(items)
                            .setSelectedName(provinceText.getText().toString().trim())
                            .setWidth((int) (ScreenUtils.getScreenWidth() * 0.9))
                            .setHeight((int) (ScreenUtils.getScreenHeight() * 0.7))
                            .setOnItemPickedListener(new ListPickerDialog.OnItemPickedListener() {
                                @Override
                                public void onItemPicked(List<AreaItem> items, String item, int id) {
                                    provinceText.setText(item);

                                    // The city field can only be used after a picker result with an
                                    // id other than -1 (one province picked). For -1 it is disabled
                                    // and greyed out.
                                    if (id != -1) {
                                        cityText.setEnabled(true);
                                        cityText.setBackgroundResource(R.drawable.green_background);
                                    } else {
                                        cityText.setEnabled(false);
                                        cityText.setBackgroundResource(R.drawable.gray_background);
                                    }

                                    // Stores the picker's id for the later city lookup and resets
                                    // selectedCities to the picked items, each without cities, so
                                    // any earlier city choice is dropped.
                                    AddCustomerActivity.this.provinceId = id;
                                    selectedCities.clear();
                                    for (int i = 0; i < items.size(); i++) {
                                        AreaBean bean = new AreaBean();
                                        bean.setId(items.get(i).getId());
                                        bean.setName(items.get(i).getName());
                                        selectedCities.add(bean);
                                    }
                                }
                            })
                            .build()
                            .showPicker();
                } else {
                    ToastUtils.show(AddCustomerActivity.this, restResponse.getMsg());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_customer_layout);
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_send:
                sendMode = true;
                submitDetails();
                break;
            case R.id.tv_save:
                sendMode = false;
                submitDetails();
                break;
            case R.id.tv_next:
                submitBasicInfo();
                break;
            case R.id.tv_level:
                // Built on the first tap and reused afterwards, so the options are the roleItems
                // fixed in initViews.
                if (levelDialog == null) {
                    levelDialog = new ListDialog.ListDialogBuilder(this)
                            .setTitle("选择级别")
                            .setCancelable(true)
                            .setGravity(Gravity.CENTER)
                            .setItems(roleItems)
                            .setHeight((int) (ScreenUtils.getScreenHeight() * 0.6))
                            .setOnItemClickListener(new ListDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(RoleItem item) {
                                    levelText.setText(item.getName());
                                    level = item.getId();

                                    // Level -1 greys out and disables the product entry; any other
                                    // level enables it with the green background.
                                    if (level == -1) {
                                        productText.setEnabled(false);
                                        productText.setBackgroundResource(R.drawable.gray_background);
                                    } else {
                                        productText.setEnabled(true);
                                        productText.setBackgroundResource(R.drawable.green_background);
                                    }
                                }
                            })
                            .build();
                }
                levelDialog.showWithDim();
                break;
            case R.id.tv_province:
                // Clears the city label before refetching so a city from the previous province
                // does not stay shown; selectedCities itself changes only once a province is
                // picked.
                cityText.setText("");
                showProvincePicker();
                break;
            case R.id.tv_city:
                // Uses the stored provinceId rather than the province label, so the lookup matches
                // by id.
                showCityPicker(provinceId);
                break;
            case R.id.tv_product:
                // Opens product management with no extras and expects no result back.
                startActivity(new Intent(AddCustomerActivity.this, ProductManagementActivity.class));
                break;
        }
    }
}
