/*
 * Shows one model's details, fetched from the server by its id. onCreate inflates the layout,
 * initViews reads the id and finds the views, and loadModelDetails sends the request. A successful
 * reply goes to showModel, which fills the views and the photo list; a tap on the photo hands that
 * list to ImageActivity. The loading dialog is created when the request starts and hidden on
 * success or on error.
 */
package com.example.xrross.activity.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.xrross.R;
import com.example.xrross.activity.base.BaseActivity;
import com.example.xrross.bean.ModelDetailsEntity;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.ImageLoader;
import com.example.xrross.util.JsonUtils;
import com.example.xrross.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zenritia.commonmodule.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 型号详情: shows one model, loaded by the "modelId" extra Navigator.openModelDetails passes. A tap
 * on the photo opens it full screen.
 */
public class ModelDetailsActivity extends BaseActivity implements View.OnClickListener {

    private LoadingDialog loadingDialog;
    private ImageView photoIv;
    private TextView modelTv;
    private TextView brandTv;
    private TextView barCodeTv;
    private TextView hardwareTv;
    private TextView solutionProviderTv;
    private TextView androidTv;
    private TextView ramTv;
    private TextView typesOfTv;
    private TextView displayTv;
    private TextView wireTv;
    private TextView frameTv;
    private TextView interfaceTv;
    private TextView vehicleTv;
    private TextView protocolTv;

    /**
     * 0 when the extra is missing; it is sent to the server as it is.
     */
    private int modelId;
    /**
     * Filled by showModel and read by onClick; empty until a reply with photos arrives, so a tap
     * before then opens nothing.
     */
    private ArrayList<String> photoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_details_layout);
        initViews();
        loadModelDetails();
    }

    private void initViews() {
        modelId = getIntent().getIntExtra("modelId", 0);

        TextView titleTv = findViewById(R.id.tv_title);
        titleTv.setText("型号详情");
        findViewById(R.id.ll_back).setOnClickListener(this);
        photoIv = findViewById(R.id.iv_photo);
        photoIv.setOnClickListener(this);
        modelTv = findViewById(R.id.tv_model);
        brandTv = findViewById(R.id.tv_brand);
        barCodeTv = findViewById(R.id.tv_barCode);
        hardwareTv = findViewById(R.id.tv_hardware);
        solutionProviderTv = findViewById(R.id.tv_solutionProvider);
        androidTv = findViewById(R.id.tv_android);
        ramTv = findViewById(R.id.tv_ram);
        typesOfTv = findViewById(R.id.tv_typesOf);
        displayTv = findViewById(R.id.tv_display);
        wireTv = findViewById(R.id.tv_wire);
        frameTv = findViewById(R.id.tv_frame);
        interfaceTv = findViewById(R.id.tv_interface);
        vehicleTv = findViewById(R.id.tv_vehicle);
        protocolTv = findViewById(R.id.tv_protocol);
    }

    /**
     * GET /business/model/showMessage {modelId} → ModelDetailsEntity, as EditProductActivity loads it.
     */
    private void loadModelDetails() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("modelId", modelId);
        HttpApi.showModelMessage(this, this, httpParams, new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The dialog is created in onStart, when the request begins, and the two result
                // callbacks hide this same instance.
                loadingDialog = new LoadingDialog(ModelDetailsActivity.this, getString(R.string.dialog_loading_ing));
                loadingDialog.show();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingDialog.hide();
                ToastUtils.show(ModelDetailsActivity.this, getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                loadingDialog.hide();
                ApiResponse apiResponse = new ApiResponse(response.body());
                // A reply that reports failure shows the server's message and leaves every view
                // unchanged.
                if (!apiResponse.isSuccess()) {
                    ToastUtils.show(ModelDetailsActivity.this, apiResponse.getMsg());
                    return;
                }
                ModelDetailsEntity entity = JsonUtils.fromJson2(apiResponse.getData(), ModelDetailsEntity.class);
                // When no entity is produced, the views keep what the layout gave them.
                if (entity != null) {
                    showModel(entity);
                }
            }
        });
    }

    private void showModel(ModelDetailsEntity entity) {
        // "photo" may hold several image urls separated by commas (the upload's url joins them so):
        // the first one is shown, and a tap pages through them all.
        photoList.clear();
        if (!TextUtils.isEmpty(entity.getPhoto())) {
            // A value of "a.jpg,b.jpg" gives two entries; a trailing comma adds no empty entry,
            // because String.split drops trailing empty strings.
            photoList.addAll(Arrays.asList(entity.getPhoto().split(",")));
        }
        // With no photo, a null url is passed together with R.drawable.no_image.
        ImageLoader.getInstance().loadImage(this, photoList.isEmpty() ? null : photoList.get(0), photoIv, R.drawable.no_image);
        modelTv.setText(entity.getName());
        brandTv.setText(entity.getBrand());
        barCodeTv.setText(entity.getBarCode());
        ModelDetailsEntity.HardwarePlatformBean platform = entity.getHardwarePlatform();
        // Without a platform, the three platform views keep their layout text.
        if (platform != null) {
            hardwareTv.setText(platform.getName());
            solutionProviderTv.setText(platform.getSchemeProviderName());
            androidTv.setText(platform.getOsVer());
        }
        ramTv.setText(entity.getMemory());
        typesOfTv.setText(entity.getType());
        displayTv.setText(entity.getTft());
        wireTv.setText(entity.getLine());
        frameTv.setText(entity.getFrame());
        interfaceTv.setText(entity.getUi());
        vehicleTv.setText(entity.getFitCars());
        // A null agreement becomes an empty string; passing it to String.valueOf would have shown
        // the text "null".
        protocolTv.setText(entity.getAgreement() == null ? "" : String.valueOf(entity.getAgreement()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_photo:
                if (photoList.size() > 0) {
                    // The viewer starts at index 0, the photo already shown.
                    ImageActivity.start(this, photoList, 0);
                }
                break;
        }
    }
}
