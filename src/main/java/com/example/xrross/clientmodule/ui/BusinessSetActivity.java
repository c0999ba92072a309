/*
 * Lets the user edit a client's business settings (level, region, lending rate, billing period and
 * loan amount) and submit them through AreaPresenter. initData fills the form from the serialized
 * client passed in the intent, and trims the level choices by the stored user type. Tapping the
 * province field asks the presenter to load areas; showAreas keeps the full list in provinceList
 * and opens a picker whose selection sets provinceId and rebuilds cityList. The city picker then
 * writes the chosen cities back into cityList. On save, cityList is sent as JSON with the other
 * fields once checkInput passes; when cityList is empty, the client's original areas are sent
 * instead.
 */
package com.example.xrross.clientmodule.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.bean.AreaBean;
import com.example.xrross.clientmodule.contract.AreaContract;
import com.example.xrross.clientmodule.bean.MyClientInfoBean;
import com.example.xrross.clientmodule.presenter.AreaPresenter;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.ToastUtils;
import com.google.gson.Gson;
import com.zenritia.commonmodule.base.BaseActivity;
import com.zenritia.commonmodule.base.Presenter;
import com.zenritia.commonmodule.model.AreaItem;
import com.zenritia.commonmodule.model.RoleItem;
import com.zenritia.commonmodule.util.ScreenUtils;
import com.zenritia.commonmodule.view.ListDialog;
import com.zenritia.commonmodule.view.ListPickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务设置页
 *
 */

public class BusinessSetActivity extends BaseActivity implements AreaContract.View2 {


    @BindView(R.id.tv_title)
    TextView mTitleBar;

    @BindView(R.id.business_set_level_et)
    EditText mLevelEt;
    @BindView(R.id.business_set_product_et)
    EditText mProductEt;
    @BindView(R.id.business_set_province_tv)
    TextView mProvinceEt;
    @BindView(R.id.business_set_city_tv)
    TextView mCityt;
    @BindView(R.id.business_set_lending_rate_et)
    EditText mLendingRateEt;
    @BindView(R.id.business_set_billing_period_et)
    EditText mBillingPeriodEt;
    @BindView(R.id.business_set_loan_amount_et)
    EditText mLoadAmountEt;

    /**
     * Client passed under the "data" extra; when it is absent the form stays empty and the save
     * button refuses to submit.
     */
    private MyClientInfoBean clientInfo;

    /**
     * 页面传过来的
     */
    private int clientId;
    /**
     * Read from the "partner_id" preference, 0 if unset, and passed to loadAreas to fetch the
     * province list.
     */
    private int partnerId;
    /**
     * Built on the first level tap and reused afterwards, so levelList must be complete before
     * then; initData fills it first.
     */
    private ListDialog levelDialog;

    /**
     * 级别列表
     */
    private List<RoleItem> levelList = new ArrayList<>();


    /**
     * 级别
     */
    private int levelType = 0;

    /**
     * Id of the province last picked in showAreas; the city button hands it to showCityDialog. It
     * stays 0 until a province is picked on this screen.
     */
    private int provinceId;
    /**
     * Full area list from the last showAreas call, including each province's cities;
     * showCityDialog looks cities up here by province id.
     */
    private List<AreaBean> provinceList = new ArrayList<>();
    /**
     * Provinces picked in the province dialog, each later given the cities picked for it. When
     * non-empty, this is what save serializes in place of the client's original areas.
     */
    private List<AreaBean> cityList = new ArrayList<>();

    /**
     * 是否输入完整
     */
    private boolean checkInput(String province,String areasJson, String lendingRate, String billingPeriod, String loanAmount) {
        // The region passes if either the province text is filled or the JSON holds any area. Gson
        // writes a null area list as the text "null" and an empty one as "[]", so both count as
        // missing.
        if (TextUtils.isEmpty(province)&&(TextUtils.isEmpty(areasJson)||"[]".equals(areasJson)||"null".equals(areasJson))) {
            ToastUtils.show(getApplicationContext(), "请选择省份或着市");
            return false;
        } else if (TextUtils.isEmpty(lendingRate)) {
            ToastUtils.show(getApplicationContext(), "请输入放账率");
            return false;
        } else if (TextUtils.isEmpty(billingPeriod)) {
            ToastUtils.show(getApplicationContext(), "请输入帐期");
            return false;
        } else if (TextUtils.isEmpty(loanAmount)) {
            ToastUtils.show(getApplicationContext(), "请输入放账额度");
            return false;
        }

        return true;
    }

    /**
     * 选择级别dialog
     */
    private void showLevelDialog() {
        // Built once, so later taps reopen the same dialog over the same levelList.
        if (levelDialog == null) {
            levelDialog = new ListDialog.ListDialogBuilder(this)
                    .setTitle("选择级别")
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .setItems(levelList)
                    .setHeight((int) (ScreenUtils.getScreenHeight() * 0.6))
                    .setOnItemClickListener(new ListDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(RoleItem roleItem) {
                            mLevelEt.setText(roleItem.getName());
//                            0零售商，1代理，-1工厂
                            levelType = roleItem.getId();
                            // Level -1 disables the product field and greys it, so its click no
                            // longer opens the product screen; any other level turns it back on
                            // with the green background.
                            if (levelType == -1) {
                                mProductEt.setEnabled(false);
                                mProductEt.setBackgroundResource(R.drawable.gray_background);
                            } else {
                                mProductEt.setEnabled(true);
                                mProductEt.setBackgroundResource(R.drawable.green_background);
                            }


                        }
                    })
                    .build();

        }
        levelDialog.showWithDim();

    }

    @Override
    public void clearAreas() {
        // Shows the success toast, returns RESULT_OK to the screen that started this one, and
        // closes it.
        ToastUtils.show(getApplicationContext(),"修改成功!");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showWarning(String message) {
        ToastUtils.show(getApplicationContext(), message);
    }

    @Override
    public void showAreas(List<AreaBean> results) {
        // provinceList is replaced rather than appended to, so repeated province taps do not
        // duplicate entries; showCityDialog reads it later.
        provinceList.clear();
        provinceList.addAll(results);
        // The picker works on AreaItem, so only id and name are copied; the cities stay in
        // provinceList.
        List<AreaItem> areaItemList = new ArrayList<>();
        for (int i = 0; i < results.size(); i++) {
            AreaBean areaBean = results.get(i);
            AreaItem areaItem = new AreaItem();
            areaItem.setId(areaBean.getId());
            areaItem.setName(areaBean.getName());
            areaItemList.add(areaItem);
        }
        new ListPickerDialog.Builder(BusinessSetActivity.this)
                .setTitle("省")                                       //设置标题
                .setCancelable(true)                                       //设置是否可以取消
                .setGravity(Gravity.CENTER)                            //设置对齐方式
                .setData(areaItemList)                            //填充数据,这里的数据类型是List<AreaItem>
                .setSelectedText(mProvinceEt.getText().toString().trim())   //设置初始选择项
                .setWidth((int) (ScreenUtils.getScreenWidth() * 0.9))          //设置宽度
                .setHeight((int) (ScreenUtils.getScreenHeight() * 0.7))         //设置高度
                .setOnItemPickedListener(new ListPickerDialog.OnItemPickedListener() {
                    @Override
                    public void onItemPicked(List<AreaItem> select, String text, int id) {
                        mProvinceEt.setText(text);
                        // An id of -1 (not one province picked) disables the city field. Any other
                        // id enables it.
                        if (id!=-1){
                            mCityt.setEnabled(true);
                            mCityt.setBackgroundResource(R.drawable.green_background);
                        }else {
                            mCityt.setEnabled(false);
                            mCityt.setBackgroundResource(R.drawable.gray_background);
                        }

                        // The picked province's id is kept and later passed by the city button to
                        // showCityDialog.
                        provinceId=id;
                        // cityList is rebuilt from the picked items, which carry only id and name;
                        // cities are attached later by the city dialog. Picking provinces again
                        // discards any cities chosen before.
                        cityList.clear();
                        for (int i = 0; i < select.size(); i++) {
                            AreaBean areaBean = new AreaBean();
                            areaBean.setId(select.get(i).getId());
                            areaBean.setName(select.get(i).getName());
                          cityList.add(areaBean);
                        }


                    }
                })
                .build().showDialog();

    }

    @Override
    public void showError(String message) {
        ToastUtils.show(getApplicationContext(), message);
    }


    /**
     * 先根据省的id 获取到城市列表
     */
    public void    showCityDialog(int areaId) {
        // Gathers the cities of every provinceList entry whose id equals areaId; if none matches,
        // the picker opens with no items.
        List<AreaBean.City> cityData = new ArrayList<>();
        List<AreaItem> areaItemList = new ArrayList<>();
//        获取选中省份下的城市
        for (int i = 0; i < provinceList.size(); i++) {
            if (provinceList.get(i).getId() == areaId) {
                cityData.addAll(provinceList.get(i).getCity());
            }

        }


        for (int i = 0; i < cityData.size(); i++) {
            AreaItem areaItem = new AreaItem();
            areaItem.setId(cityData.get(i).getId());
            areaItem.setName(cityData.get(i).getName());
            areaItemList.add(areaItem);
        }
        new ListPickerDialog.Builder(BusinessSetActivity.this)
                .setTitle("市")                                       //设置标题
                .setCancelable(true)                                       //设置是否可以取消
                .setGravity(Gravity.CENTER)                            //设置对齐方式
                .setData(areaItemList)                            //填充数据,这里的数据类型是List<AreaItem>
                .setSelectedText(mCityt.getText().toString().trim())   //设置初始选择项
                .setWidth((int) (ScreenUtils.getScreenWidth() * 0.9))          //设置宽度
                .setHeight((int) (ScreenUtils.getScreenHeight() * 0.7))         //设置高度
                .setOnItemPickedListener(new ListPickerDialog.OnItemPickedListener() {
                    @Override
                    public void onItemPicked(List<AreaItem> select, String text, int position) {
                        mCityt.setText(text);
//                        选到多少城市保存多少城
                       List<AreaBean.City> city1= new ArrayList<>();
                        for (int i=0;i<select.size();i++){
                            AreaBean.City areaBean=new AreaBean().new City();
                            areaBean.setId(select.get(i).getId());
                            areaBean.setName(select.get(i).getName());

                            city1.add(areaBean);
                        }

                        // The picked cities replace those of each cityList entry whose id equals
                        // areaId. For example, picking two cities under province 5 sets that
                        // entry's cities to those two, and other provinces keep theirs.
                        for (int i=0;i<cityList.size();i++){
                            if (cityList.get(i).getId()==areaId){
                                cityList.get(i).setCity(city1);
                            }
                        }
                    }
                })
                .build().showDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_set;
    }

    @Override
    protected void getPageName() {
        mTitleBar.setText("我的客户");
    }

    @Override
    protected void initData() {
        // Both extras come from the starting screen; clientId falls back to 0 when missing and is
        // later used for the product screen and submitClient.
        clientInfo = (MyClientInfoBean) getIntent().getSerializableExtra("data");
        clientId = getIntent().getIntExtra("clientId", 0);
        partnerId = ConfigPrefs.loadInt(this, "partner_id", 0);

        /**
         * 0零售商，1代理商，-1工厂
         */
        levelList.add(new RoleItem(-1, "工厂"));
        levelList.add(new RoleItem(0, "零售商"));
        levelList.add(new RoleItem(1, "代理商"));

        // User type 3 drops the factory entry. Type 6 removes index 0 and then index 1 of the
        // shortened list: [-1,0,1] becomes [0,1] and then [0], leaving only retailer.
        if (ConfigPrefs.loadInt(this, "user_type", 0) == 3) {
//            只能设置代理和零售
            levelList.remove(0);
        } else if (ConfigPrefs.loadInt(this, "user_type", 0) == 6) {
//            只能设置零售
            levelList.remove(0);
            levelList.remove(1);
        }



        if (clientInfo != null) {
//            设置当前要修改的客户级别
            mLevelEt.setText(clientInfo.getLevelName());

            // Maps the client's type to a level id: 1 gives -1 (factory, with the product field
            // showing "全部" on grey), 3 gives 1 and 4 gives 0. Any other type leaves levelType at
            // its default 0.
            if (clientInfo.getType() == 1) {
                levelType = -1;
                mProductEt.setText("全部");
                mProductEt.setBackgroundResource(R.drawable.gray_background);
            } else if (clientInfo.getType() == 3) {
                levelType = 1;
            } else if (clientInfo.getType() == 4) {
                levelType = 0;
            }




            mLendingRateEt.setText(clientInfo.getPutaccounts());
            mBillingPeriodEt.setText(String.valueOf(clientInfo.getPutaccountday()));
            mLoadAmountEt.setText(String.valueOf(clientInfo.getQuota()));
//            设置地区
            if (clientInfo.getArea() != null) {
                StringBuilder citysb = new StringBuilder();
                StringBuilder areasb = new StringBuilder();
                // Province names are joined with commas and no trailing comma, so areas named A
                // and B give "A,B".
                for (int i = 0; i < clientInfo.getArea().size(); i++) {
                    if (clientInfo.getArea().size()-1==i){
                        areasb.append(clientInfo.getArea().get(i).getName());
                    }else {
                        areasb.append(clientInfo.getArea().get(i).getName()).append(",");
                    }

                }

                if (clientInfo.getArea().size()==1){
//                   只有一个省份时才显示城市
                    List<AreaBean.City> cityList=clientInfo.getArea().get(0).getCity();
                    if (cityList!=null){
                        for (int i=0;i<cityList.size();i++){
                            if (cityList.size()-1==i){
                                citysb.append(cityList.get(i).getName());
                            }else {
                                citysb.append(cityList.get(i).getName()).append(",");
                            }

                        }
                    }

                }

                // Existing areas are only shown as text; provinceList and cityList stay empty, so
                // a save without new picks resends the client's original areas.
                mProvinceEt.setText(areasb.toString());
                mCityt.setText(citysb.toString());
            }


        }

    }

    /**
     * onViewClicked casts presenter to AreaPresenter, which holds because createPresenter returns
     * this object.
     */
    protected AreaPresenter newPresenter() {
        return new AreaPresenter(this);
    }

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    @OnClick({R.id.ll_back, R.id.business_set_level_et, R.id.business_set_product_et, R.id.business_set_province_tv, R.id.business_set_city_tv, R.id.business_set_save_business_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.business_set_level_et:
                showLevelDialog();
                break;
            case R.id.business_set_product_et:
                // Opens the product screen for this client, passing clientId as "parentId"; no
                // result is awaited.
                Intent intent = new Intent(BusinessSetActivity.this, ClientProductActivity.class);
                intent.putExtra("parentId", clientId);
                startActivity(intent);

                break;
            case R.id.business_set_province_tv:
//                加载省
                mCityt.setText("");

                ((AreaPresenter) presenter).loadAreas(partnerId);
                break;
            case R.id.business_set_city_tv:
//                加载市
                if (TextUtils.isEmpty(mProvinceEt.getText().toString().trim())){
                    ToastUtils.show(getApplicationContext(),"请先选择省份");
                }else {
                    // Uses provinceId from the last province pick on this screen, not the province
                    // text.
                    showCityDialog(provinceId);

                }

                break;
            case R.id.business_set_save_business_btn:
//                保存业务设置
                if (clientInfo == null) {
                    ToastUtils.show(getApplicationContext(), getResources().getString(R.string.data_load_error));
                    return;
                }
                // The client is needed for its telephone in submitClient and for its original
                // areas, so the save stops above when it is missing.
                String province = mProvinceEt.getText().toString().trim();

                String areasJson=null;
//               如果城市的列表为0
                if (cityList.size()==0){
                    // With no province picked on this screen, the client's original areas are
                    // resent. Otherwise cityList, with any cities attached, replaces them.
                    areasJson=new Gson().toJson(clientInfo.getArea());
                }else {
                    areasJson=new Gson().toJson(cityList);
                }

                String lendingRate = mLendingRateEt.getText().toString().trim();
                String billingPeriod = mBillingPeriodEt.getText().toString().trim();
                String loanAmount = mLoadAmountEt.getText().toString().trim();
                // The presenter receives the level id, the region JSON and the three trimmed field
                // strings without parsing.
                if (checkInput(province,areasJson, lendingRate, billingPeriod, loanAmount)) {
                    ((AreaPresenter) presenter).submitClient(clientId, clientInfo.getTelephone(), levelType, areasJson, lendingRate, billingPeriod, loanAmount);
                }
                break;


        }

    }

}
