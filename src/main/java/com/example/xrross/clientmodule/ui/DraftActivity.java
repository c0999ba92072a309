/*
 * Fills in and submits a client's draft profile: company details, login password, level, provinces
 * with their cities, and billing terms. initData builds the level choices from the stored user
 * type and asks the presenter for the draft of clientId. showDraft fills the form and keeps the
 * draft, and sending is refused until it has done so. Picking areas takes two steps. First,
 * showAreas keeps the full area tree in provinces and the picked provinces in cities. Then
 * showCityPicker attaches the picked cities to the matching province entry inside cities. On send,
 * the form is checked, cities is turned into JSON and passed to presenter.saveDraft, and showEmpty
 * confirms success and closes with RESULT_OK.
 */
package com.example.xrross.clientmodule.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.bean.AreaBean;
import com.example.xrross.clientmodule.contract.DraftContract;
import com.example.xrross.clientmodule.bean.DraftBean;
import com.example.xrross.clientmodule.presenter.DraftPresenter;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.ToastUtils;
import com.google.gson.Gson;
import com.zenritia.commonmodule.base.BaseActivity;
import com.zenritia.commonmodule.model.AreaItem;
import com.zenritia.commonmodule.model.RoleItem;
import com.zenritia.commonmodule.util.ScreenUtils;
import com.zenritia.commonmodule.view.ListDialog;
import com.zenritia.commonmodule.view.ListPickerDialog;

import java.util.ArrayList;
import java.util.List;

public class DraftActivity extends BaseActivity<DraftPresenter> implements DraftContract.View2 {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_legalPerson)
    EditText etLegalPerson;
    @BindView(R.id.et_corporatePhone)
    EditText etCorporatePhone;
    @BindView(R.id.et_companyAbbreviation)
    EditText etCompanyAbbreviation;
    @BindView(R.id.et_loginPassword)
    EditText etLoginPassword;
    @BindView(R.id.et_confirmPassword)
    EditText etConfirmPassword;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_product)
    TextView tvProduct;
    @BindView(R.id.et_billingRate)
    EditText etBillingRate;
    @BindView(R.id.et_billingPeriod)
    EditText etBillingPeriod;
    @BindView(R.id.et_creditLimit)
    EditText etCreditLimit;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_businessSettings)
    LinearLayout llBusinessSettings;
    /**
     * Built on first use and then reused, so it shows levelItems as they stood at that moment.
     */
    private ListDialog levelPicker;
    private List<RoleItem> levelItems = new ArrayList<>();
    /**
     * The int "clientId" extra, or 0 if it is missing. It is used to load the draft, as the id in
     * saveDraft and as the parentId for the product list.
     */
    private int clientId;
    /**
     * Null until showDraft stores a draft. The send button refuses to send while this is null.
     */
    private DraftBean draft;
    /**
     * -2 means no level has been chosen yet. The picker and the draft set -1 for factory, 0 for
     * retailer or 1 for agent.
     */
    private int levelType = -2;
    private int partnerId;
    private List<AreaBean> provinces = new ArrayList<AreaBean>();
    /**
     * Holds the id that the province picker reports, not a list position. showCityPicker compares
     * it with AreaBean ids.
     */
    private int provinceIndex;
    /**
     * The picked provinces as AreaBean entries, each later given its chosen cities. This list is
     * what gets sent as the area JSON.
     */
    private List<AreaBean> cities = new ArrayList<AreaBean>();

    /**
     * The checks run in a fixed order and stop at the first failure with a toast. For example, an
     * empty company name is the only message shown even if every other field is blank. The two
     * passwords must match exactly after trimming.
     */
    private boolean validateInput(String company, String name, String companyAbbreviation,
                                  String corporatePhone, String password, String confirmPassword,
                                  String province, String city, String billingRate, String billingPeriod, String creditLimit){
        if(TextUtils.isEmpty(company)){
            ToastUtils.show(getApplicationContext(),"请输入公司名称");
            return false;
        }

        if(TextUtils.isEmpty(name)){
            ToastUtils.show(getApplicationContext(),"请输入法人名字");
            return false;
        }

        if(TextUtils.isEmpty(corporatePhone)){
            ToastUtils.show(getApplicationContext(),"请输入法人电话");
            return false;
        }

        if(TextUtils.isEmpty(companyAbbreviation)){
            ToastUtils.show(getApplicationContext(),"请输入公司简称");
            return false;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(getApplicationContext(), "请输入密码");
            return false;
        }

        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.show(getApplicationContext(), "再一次输入密码");
            return false;
        }

        if (!password.equals(confirmPassword)) {
            ToastUtils.show(getApplicationContext(), "密码不一致");
            return false;
        }

        if (TextUtils.isEmpty(province) && TextUtils.isEmpty(city)) {
            ToastUtils.show(getApplicationContext(), "请选择省份或着市");
            return false;
        }

        if(TextUtils.isEmpty(billingRate)){
            ToastUtils.show(getApplicationContext(), "请输入放账率");
            return false;
        }

        if (TextUtils.isEmpty(billingPeriod)) {
            ToastUtils.show(getApplicationContext(), "请输入帐期");
            return false;
        }

        if(TextUtils.isEmpty(creditLimit)){
            ToastUtils.show(getApplicationContext(), "请输入放账额度");
            return false;
        }

        return true;
    }

    private void showLevelPicker() {
        if (levelPicker == null) {
            // The dialog is 60% of the screen height. A pick updates both the level label and
            // levelType.
            levelPicker = new ListDialog.ListDialogBuilder(this)
                    .setTitle("选择级别")
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .setItems(levelItems)
                    .setHeight((int) ((double) ScreenUtils.getScreenHeight() * 0.6))
                    .setOnItemClickListener(new ListDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(RoleItem item) {
                            tvLevel.setText(item.getName());
                            levelType = item.getId();

                            // the factory level has no product selection
                            if (levelType == -1) {
                                // Besides disabling the product field, onViewClicked also returns
                                // early for this level.
                                tvProduct.setEnabled(false);
                                tvProduct.setBackgroundResource(R.drawable.gray_background);
                            } else {
                                tvProduct.setEnabled(true);
                                tvProduct.setBackgroundResource(R.drawable.green_background);
                            }
                        }
                    })
                    .build();
        }
        levelPicker.showWithDim();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draft;
    }

    @Override
    protected void getPageName() {
        tvTitle.setText("完善资料");
    }

    @Override
    protected void initData() {
        partnerId = ConfigPrefs.loadInt(this, "partner_id", 0);

         // The default of 0 is used when the caller passed no int "clientId".
         clientId = getIntent().getIntExtra("clientId",0);

        // The ids follow levelType: -1 is factory, 0 is retailer and 1 is agent.
        levelItems.add(new RoleItem(-1, "工厂"));
        levelItems.add(new RoleItem(0, "零售商"));
        levelItems.add(new RoleItem(1, "代理商"));
        // User type 3 loses the factory entry. For type 6 the second removal works on the already
        // shortened list: [factory, retailer, agent] becomes [retailer, agent] and then
        // [retailer].
        if (ConfigPrefs.loadInt(this, "user_type", 0) == 3) {
            levelItems.remove(0);
        } else if (ConfigPrefs.loadInt(this, "user_type", 0) == 6){
            levelItems.remove(0);
            levelItems.remove(1);
        }
        // The result comes back through showDraft, and any failure through showWarning or
        // showError.
        presenter.loadDraft(clientId);
    }

    @Override
    protected DraftPresenter createPresenter() {
        return new DraftPresenter(this);
    }

    @Override
    public void showDraft(DraftBean draft) {
        // Stored even when null, which keeps sending blocked.
        this.draft = draft;
        if (draft != null) {
            etCompany.setText(draft.getName());
            etLegalPerson.setText(draft.getLeader());
            etCorporatePhone.setText(draft.getTelephone());
            etCompanyAbbreviation.setText(draft.getLetter());
            etBillingRate.setText(draft.getPutaccounts());
            etBillingPeriod.setText(String.valueOf(draft.getPutaccountday()));
            etCreditLimit.setText(String.valueOf(draft.getQuota()));
            // Draft type 1 maps to levelType -1, type 3 to 1 and type 4 to 0. Any other type
            // leaves levelType and the level label as they were.
            if (draft.getType() == 1) {
                levelType = -1;
                // The factory level shows "全部" (all) for products and greys the product field.
                tvProduct.setText("全部");
                tvProduct.setBackgroundResource(R.drawable.gray_background);
                tvLevel.setText("工厂");
            } else if (draft.getType() == 3) {
                levelType = 1;
                tvLevel.setText("代理商");
            } else if (draft.getType() == 4) {
                levelType = 0;
                tvLevel.setText("零售商");
            }

            if (draft.getArea() != null) {
                StringBuilder provinceBuilder = new StringBuilder();
                StringBuilder cityBuilder = new StringBuilder();

                // Names are joined with commas and no trailing comma, so provinces A and B give
                // "A,B".
                for (int i = 0; i < draft.getArea().size(); i++) {
                    if (draft.getArea().size() - 1 == i) {
                        provinceBuilder.append(draft.getArea().get(i).getName());
                    } else {
                        provinceBuilder.append(draft.getArea().get(i).getName())
                                .append(",");
                    }
                }

                // cities are only listed when a single province is selected
                if (draft.getArea().size() == 1) {
                    List<AreaBean.City> citys = draft.getArea().get(0).getCity();
                    // A province with no city list leaves the city text empty.
                    if (citys != null) {
                        for (int i = 0; i < citys.size(); i++) {
                            if (citys.size() - 1 == i) {
                                cityBuilder.append(citys.get(i).getName());
                            } else {
                                cityBuilder.append(citys.get(i).getName())
                                        .append(",");
                            }
                        }
                    }
                }

                // When the draft has no area list, both fields keep their current text.
                tvProvince.setText(provinceBuilder.toString());
                tvCity.setText(cityBuilder.toString());
            }
        }
    }

    @Override
    public void showWarning(String msg) {
        ToastUtils.show(getApplicationContext(), msg);
    }

    @Override
    public void showEmpty() {
        ToastUtils.show(getApplicationContext(), "发送成功");
        // The result is set before finish, so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(getApplicationContext(), msg);
    }

    @Override
    public void showAreas(List<AreaBean> provinces) {
        // The whole area tree is kept so that showCityPicker can later find the cities of the
        // chosen province.
        this.provinces.clear();
        this.provinces.addAll(provinces);
        List<AreaItem> areas = new ArrayList<AreaItem>();

        // Only id and name are copied into the picker items. The cities stay in provinces.
        for (int i = 0; i < provinces.size(); i++) {
            AreaBean province = provinces.get(i);
            AreaItem areaItem = new AreaItem();
            areaItem.setId(province.getId());
            areaItem.setName(province.getName());
            areas.add(areaItem);
        }

        new ListPickerDialog.Builder(this)
                .setTitle("省")
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setItems(areas)
                .setSelected(tvProvince.getText().toString().trim())
                .setWidth((int) ((double) ScreenUtils.getScreenWidth() * 0.9D))
                .setHeight((int) ((double) ScreenUtils.getScreenHeight() * 0.7D))
                .setOnItemPickedListener(new ListPickerDialog.OnItemPickedListener() {
                    @Override
                    public void onItemPicked(List<AreaItem> items, String value, int id) {
                        tvProvince.setText(value);
                        // An id of -1 disables and greys the city field, and any other id enables
                        // it.
                        if (id != -1) {
                            tvCity.setEnabled(true);
                            tvCity.setBackgroundResource(R.drawable.green_background);
                        } else {
                            tvCity.setEnabled(false);
                            tvCity.setBackgroundResource(R.drawable.gray_background);
                        }
                        provinceIndex = id;
                        // Rebuilt from the picked items, which drops any cities attached after an
                        // earlier pick.
                        cities.clear();
                        for (int i = 0; i < items.size(); i++) {
                            AreaBean city = new AreaBean();
                            city.setId(items.get(i).getId());
                            city.setName(items.get(i).getName());
                            cities.add(city);
                        }
                    }
                })
                .build()
                .showDialog();
    }

    @OnClick({R.id.ll_back, R.id.tv_level, R.id.tv_product, R.id.tv_send, R.id.tv_province, R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_level:
                showLevelPicker();
                break;
            case R.id.tv_product:
                if (levelType == -1) {
                    return;
                }
                // Opens the product list for this client. The id is sent as a String, which
                // ClientProductActivity accepts.
                Intent intent = new Intent(DraftActivity.this, ClientProductActivity.class);
                intent.putExtra("parentId", String.valueOf(clientId));
                startActivity(intent);
                break;
            case R.id.tv_province:
                // The old city text is cleared because a new province choice replaces it.
                tvCity.setText("");
                presenter.loadAreaList(partnerId);
                break;
            case R.id.tv_send:
                // Sending needs a loaded draft, because an empty cities list falls back to the
                // draft's own areas.
                if (draft == null) {
                    ToastUtils.show(getApplicationContext(), getResources().getString(R.string.data_load_error));
                    return;
                }
                String company = etCompany.getText().toString().trim();
                String name = etLegalPerson.getText().toString().trim();
                String companyAbbreviation = etCompanyAbbreviation.getText().toString().trim();
                String corporatePhone = etCorporatePhone.getText().toString().trim();
                String password = etLoginPassword.getText().toString().trim();
                String confirmPassword = etConfirmPassword.getText().toString().trim();
                String billingRate = etBillingRate.getText().toString().trim();
                String billingPeriod = etBillingPeriod.getText().toString().trim();
                String creditLimit = etCreditLimit.getText().toString().trim();
                String province = tvProvince.getText().toString().trim();
                // without a new selection the loaded areas are sent again
                String city = new Gson().toJson(cities.size() == 0 ? draft.getArea() : cities);

                // The city argument here is the JSON text of the area list, not the city label.
                if (validateInput(company, name, companyAbbreviation, corporatePhone,
                        password, confirmPassword, province, city, billingRate, billingPeriod, creditLimit)) {
                    // The area JSON is passed in the city position, and levelType is passed
                    // exactly as it stands.
                    presenter.saveDraft(partnerId, clientId, company, name, companyAbbreviation, corporatePhone, password, levelType,
                            city, billingRate, billingPeriod, creditLimit,0);
                }
                break;
            case R.id.tv_city:
                // This checks the province label, not provinceIndex, before opening the city
                // picker.
                if (TextUtils.isEmpty(tvProvince.getText().toString().trim())) {
                    ToastUtils.show(getApplicationContext(), "请先选择省份");
                    return;
                }
                showCityPicker(provinceIndex);
                break;
        }
    }

    /**
     * Gathers the cities of every loaded province whose id equals provinceId. If none matches, the
     * picker opens with no items.
     */
    public void showCityPicker(final int provinceId) {
        List<AreaItem> cities = new ArrayList<AreaItem>();
        List<AreaBean.City> shiCities = new ArrayList<AreaBean.City>();
        for (int i = 0; i < provinces.size(); i++) {
            AreaBean province = provinces.get(i);
            if (province.getId() == provinceId) {
                shiCities.addAll(province.getCity());
            }
        }
        for (int i = 0; i < shiCities.size(); i++) {
            AreaItem city = new AreaItem();
            city.setId(shiCities.get(i).getId());
            city.setName(shiCities.get(i).getName());
            cities.add(city);
        }

        new ListPickerDialog.Builder(this)
                .setTitle("市")
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setItems(cities)
                .setSelected(tvCity.getText().toString().trim())
                .setWidth((int) ((double) ScreenUtils.getScreenWidth() * 0.9D))
                .setHeight((int) ((double) ScreenUtils.getScreenHeight() * 0.7D))
                .setOnItemPickedListener(new ListPickerDialog.OnItemPickedListener() {
                    @Override
                    public void onItemPicked(List<AreaItem> items, String value, int id) {
                        tvCity.setText(value);
                        List<AreaBean.City> cities = new ArrayList<AreaBean.City>();
                        for (int i = 0; i < items.size(); i++) {
                            // City is an inner class of AreaBean, so each instance needs an
                            // enclosing AreaBean, which is created here only for that purpose.
                            AreaBean.City city = new AreaBean().new City();
                            city.setId(items.get(i).getId());
                            city.setName(items.get(i).getName());
                            cities.add(city);
                        }

                        // attach the picked cities to the selected province
                        for (int i = 0; i < DraftActivity.this.cities.size(); i++) {
                            // Only entries whose id equals provinceId receive the cities, which
                            // replace any list they had. If that province is not among the picked
                            // ones, nothing changes.
                            if (DraftActivity.this.cities.get(i).getId() == provinceId) {
                                DraftActivity.this.cities.get(i).setCity(cities);
                            }
                        }
                    }
                })
                .build()
                .showDialog();
    }
}
