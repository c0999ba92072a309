/*
 * Lists the partner's models and offers an action on each row. onResume calls loadModels every
 * time, which replaces the models field and the adapter's data. ModelListAdapter reports row taps
 * by position, and that position indexes models to get the id passed to Navigator or deleteModel.
 * A delete is confirmed in a popup, and a successful delete reloads the list.
 */
package com.example.xrross.activity.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xrross.R;
import com.example.xrross.activity.base.BaseActivity;
import com.example.xrross.activity.base.Navigator;
import com.example.xrross.adapter.ModelListAdapter;
import com.example.xrross.bean.ModelListEntity;
import com.example.xrross.callback.ActionCallback;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.JsonUtils;
import com.example.xrross.util.ToastUtils;
import com.example.xrross.view.InboundTipPopup;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zenritia.commonmodule.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 型号管理 (the manage tab's 设置): the model list. A row opens the model's details, copies it into
 * a new model, modifies it or deletes it; 新增 opens an empty model form. The list reloads each time
 * the screen comes back, so models saved in NewModelActivity show up.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener, ModelListAdapter.ModelClickListener {

    private LoadingDialog loadingDialog;
    private TextView emptyTv;
    private ModelListAdapter adapter;
    /**
     * The last list loaded; row positions index into it, so it must be the same list the adapter
     * was given.
     */
    private List<ModelListEntity> models = new ArrayList<>();
    private int partnerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_list_layout);
        // Read once; 0 when no partner id is stored.
        partnerId = ConfigPrefs.loadInt(this, "partner_id", 0);

        TextView titleTv = findViewById(R.id.tv_title);
        titleTv.setText("型号管理");
        TextView addTv = findViewById(R.id.tv_title_right);
        addTv.setText("新增");
        addTv.setOnClickListener(this);
        findViewById(R.id.ll_back).setOnClickListener(this);
        emptyTv = findViewById(R.id.empty);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ModelListAdapter();
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadModels();
    }

    /**
     * GET /business/model/listMessage {partnerId} → [ModelListEntity].
     */
    private void loadModels() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("partnerId", partnerId);
        // A new dialog each load, shown before the request and hidden in both onError and
        // onSuccess.
        loadingDialog = new LoadingDialog(this, getString(R.string.dialog_loading_ing));
        loadingDialog.show();
        HttpApi.listModelMessage(this, this, httpParams, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingDialog.hide();
                ToastUtils.show(SettingActivity.this, getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                loadingDialog.hide();
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (!apiResponse.isSuccess()) {
                    ToastUtils.show(SettingActivity.this, apiResponse.getMsg());
                    return;
                }
                // models is replaced only on success; after a failure the old list stays and rows
                // still index into it.
                models = JsonUtils.fromJsonArray(apiResponse.getData(), ModelListEntity[].class);
                adapter.setModels(models);
                emptyTv.setVisibility(models.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * POST /business/model/delete {id}, then the list is loaded again.
     */
    private void deleteModel(int modelId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", modelId);
        HttpApi.deleteModel(this, this, httpParams, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A delete shows no loading dialog, only the result toast.
                ToastUtils.show(SettingActivity.this, getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    ToastUtils.showResultToast(SettingActivity.this, "删除成功", true);
                    // The list is reloaded from the server, not edited locally, so the deleted row
                    // disappears only when the reload returns.
                    loadModels();
                } else {
                    ToastUtils.showResultToast(SettingActivity.this, apiResponse.getMsg(), false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_title_right:
                // Where the copy action passes the model's id and 1, this passes 0 for both.
                Navigator.openNewModel(this, 0, 0);
                break;
        }
    }

    @Override
    public void onDetailsClick(View view, int position) {
        Navigator.openModelDetails(this, models.get(position).getId());
    }

    @Override
    public void onCopyClick(View view, int position) {
        Navigator.openNewModel(this, models.get(position).getId(), 1);
    }

    @Override
    public void onModifyClick(View view, int position) {
        // Opens the modify screen with the row's model id and 1.
        Navigator.openModifyModel(this, models.get(position).getId(), 1);
    }

    @Override
    public void onDeleteClick(View view, int position) {
        // The id is taken before the popup opens, so the delete targets this model even if a
        // reload replaces models while the popup is showing.
        final int modelId = models.get(position).getId();
        // deleteModel runs only from the popup's onAction.
        InboundTipPopup.create(this)
                .setTitle("提示")
                .setMessage("确定删除型号" + models.get(position).getName() + "?")
                .setSaveText("删除")
                .showCancelButton()
                .setCancelable(true)
                .setListener(new ActionCallback() {
                    @Override
                    public void onAction() {
                        deleteModel(modelId);
                    }
                })
                .show(view);
    }
}
