/*
 * Shows the details of one product, identified by the IMIE intent extra. Per the base hook
 * comment, getPageName reads the extra and wires the back and photo clicks, and initData then asks
 * ProductInfoPresenter to load that imei. The presenter reports back through showProductInfo,
 * showMessage or showError. The displayed photo URL is also kept in photoList so that tapping the
 * image opens it in ImageActivity.
 */
package com.example.xrross.activity.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.xrross.R;
import com.example.xrross.activity.contract.ProductInfoContract;
import com.example.xrross.activity.presenter.ProductInfoPresenter;
import com.example.xrross.bean.ModelDetailsEntity;
import com.example.xrross.bean.ProductInfoBean;
import com.example.xrross.util.ImageLoader;
import com.example.xrross.util.ToastUtils;
import com.zenritia.commonmodule.base.BaseActivity;
import com.zenritia.commonmodule.base.Presenter;

import java.util.ArrayList;

public class LookProductActivity extends BaseActivity<Presenter> implements ProductInfoContract.View2 {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_imie)
    TextView tvImie;
    @BindView(R.id.tv_entry_time)
    TextView tvEntryTime;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_dactivation_time)
    TextView tvDactivationTime;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_solutionProvider)
    TextView tvSolutionProvider;
    @BindView(R.id.tv_android)
    TextView tvAndroid;
    @BindView(R.id.tv_ram)
    TextView tvRam;
    @BindView(R.id.et_typesOf)
    EditText etTypesOf;
    @BindView(R.id.tv_display)
    TextView tvDisplay;
    @BindView(R.id.et_wire)
    EditText etWire;
    @BindView(R.id.tv_frame)
    TextView tvFrame;
    @BindView(R.id.et_interface)
    EditText etInterface;
    @BindView(R.id.tv_vehicle)
    TextView tvVehicle;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    /**
     * Photo URLs passed to ImageActivity. Each showProductInfo call that has model details appends
     * one, and the viewer opens at the last entry.
     */
    private ArrayList<String> photoList = new ArrayList<>();
    private String imei;
    @Override
    protected Presenter createPresenter() {
        return createProductPresenter();
    }

    /**
     * createPresenter delegates here; initData later casts presenter back to ProductInfoPresenter
     * to call loadProductInfo.
     */
    protected ProductInfoPresenter createProductPresenter() {
        return new ProductInfoPresenter(this);
    }

    @Override
    public void showProductInfo(ProductInfoBean productInfoBean) {
        // A null product leaves every field as it was.
        if (productInfoBean == null) return;
        tvImie.setText(productInfoBean.getImie());
        tvEntryTime.setText(productInfoBean.getCreateTime());
        tvDeliveryTime.setText(productInfoBean.getOutTime());
        tvDactivationTime.setText(productInfoBean.getActiveTime());

        ModelDetailsEntity modelDetailsEntity = productInfoBean.getModel();
        if (modelDetailsEntity != null) {
            tvModel.setText(modelDetailsEntity.getName());
            tvBrand.setText(modelDetailsEntity.getBrand());
            // Appending "" turns each value into a String, so if a getter returns an int,
            // setText(int) does not treat it as a string resource id.
            tvHardware.setText(modelDetailsEntity.getHardwarePlatform().getName()+"");
            tvSolutionProvider.setText(modelDetailsEntity.getHardwarePlatform().getSchemeProviderName()+"");
            tvRam.setText(modelDetailsEntity.getMemory()+"");
            tvDisplay.setText(modelDetailsEntity.getTft()+"");
            tvFrame.setText(modelDetailsEntity.getFrame()+"");
            tvVehicle.setText(modelDetailsEntity.getFitCars()+"");
            tvAndroid.setText(modelDetailsEntity.getHardwarePlatform().getOsVer()+"");
            etTypesOf.setText(modelDetailsEntity.getType()+"");
            etWire.setText(modelDetailsEntity.getLine()+"");
            etInterface.setText(modelDetailsEntity.getUi()+"");
            tvProtocol.setText(modelDetailsEntity.getAgreement()+"");

            tvBarCode.setText(modelDetailsEntity.getBarCode());
            ImageLoader.getInstance().loadImage(this, modelDetailsEntity.getPhoto(), ivPhoto, R.drawable.no_image);
            photoList.add(modelDetailsEntity.getPhoto());
        }

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(getApplicationContext(), message);
    }

    @Override
    public void showError(String error) {
        ToastUtils.show(getApplicationContext(), error);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_product;
    }

    /**
     * The setup hook the base calls after binding and before initData.
     */
    @Override
    protected void getPageName() {
        imei = getIntent().getStringExtra("IMIE");
        tvTitle.setText("产品");
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the viewer on the last photo in the list, which is the one most recently
                // shown.
                ImageActivity.start(LookProductActivity.this, photoList, photoList.size()-1);
            }
        });
    }

    @Override
    protected void initData() {
        ((ProductInfoPresenter) presenter).loadProductInfo(imei);
    }

    /**
     * Bound like the fields above; LookProductActivity_ViewBinding assigns both tvHardware and
     * tvBarCode.
     */
    @BindView(R.id.tv_hardware)
    TextView tvHardware;

    @BindView(R.id.tv_barCode)
    TextView tvBarCode;
}
