/*
 * Runs the screen for entering a product model: a new one, one prefilled from a copy, or an edit
 * of an existing one, chosen by the intent's copy_flag and modify_flag extras. getPageName binds
 * the form views and click handlers, then loadCopyModel and loadModifyModel call fetchDetails on
 * the ManagePresenter, and showDetails fills the form from a ModelDetailsEntity. Picker dialogs
 * for hardware platform, brand, solution provider and manufacturer all fill and read the one
 * shared providers list, so each list callback replaces its contents before binding it to the
 * adapter of the dialog that is open. submitModel gathers the form and sends it through the
 * presenter, whose replies return through the ManageContract.View2 methods, some of which close
 * the screen with RESULT_OK.
 */
package com.example.xrross.managemodule.ui;

import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.leo.photopicker.pick.PhotoPicker;

import com.bumptech.glide.Glide;
import com.example.xrross.R;
import com.example.xrross.adapter.SolutionProviderAdapter;
import com.example.xrross.bean.ModelDetailsEntity;
import com.example.xrross.managemodule.contract.ManageContract;
import com.example.xrross.managemodule.presenter.ManagePresenter;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.ImageLoader;
import com.example.xrross.util.JsonUtils;
import com.example.xrross.util.ToastUtils;
import com.example.xrross.managemodule.bean.SolutionProvidereEntity;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenritia.commonmodule.base.BaseActivity;
import com.zenritia.commonmodule.base.Presenter;
import com.zenritia.commonmodule.dialog.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.bither.util.NativeUtil;

/**
 * 创建型号界面
 */
public class NewModelActivity extends BaseActivity implements View.OnClickListener,
        ManageContract.View2 {

    private TextView tvCancel;

    private TextView tvOk;

    private LoadingDialog loadingDialog;
    private ImageView ivModelImage;
    private TextView tvAddHardware;
    private TextView tvAddSolutionProvider;
    private TextView tvAddBrand;
    private TextView tvTitle;

    /**
     * Pull-to-refresh layout of the latest hardware selection dialog; loadHardwareList's onFinish
     * stops its refresh or load-more animation, so it must be set before a hardware page is
     * requested.
     */
    private SmartRefreshLayout refreshLayout;
    private LoadingDialog requestDialog;
    /**
     * Input of the add-brand dialog opened last; reassigned on every showAddBrandDialog call, so
     * the save handler always reads the current dialog's field.
     */
    private EditText etBrandName;
    /**
     * Kept as a field because showAddResult closes it later, outside the method that built it;
     * each showAddSolutionProviderDialog call replaces it.
     */
    private AlertDialog addSolutionProviderDialog;
    /**
     * Kept as a field because showUpdateResult closes it later; each showAddBrandDialog call
     * replaces it.
     */
    private AlertDialog addBrandDialog;

    /**
     * Adapter of whichever solution-provider or manufacturer picker was opened last from the
     * add-hardware dialog; showProviders and showSchemeProviders bind rows to it, so they need a
     * picker to have created it first.
     */
    private SolutionProviderAdapter psAdapter;
    /**
     * One list shared by every picker: each list callback or hardware page overwrites it, and each
     * picker's item click indexes into it by adapter position, so it must hold the rows of the
     * dialog currently shown.
     */
    private List<SolutionProvidereEntity> providers = new ArrayList<>();
    /**
     * Created by showBrandSelectDialog; showProviderList binds rows to it.
     */
    private SolutionProviderAdapter brandAdapter;

    /**
     * Read from ConfigPrefs under partner_id in getPageName, 0 when absent, and sent with the
     * list, add and submit requests built here.
     */
    private int partnerId;
    /**
     * name through manufacturerName are read by the add-hardware save handler; only name,
     * osVersion and chip are sent, while the two provider names serve only the emptiness checks.
     */
    private String name;
    private String osVersion;
    private String chip;
    private String solutionProviderName;
    private String manufacturerName;

    /**
     * Ids picked in the add-hardware dialog's nested pickers; they stay 0 until a row is picked
     * and, being fields, keep the last pick across reopened dialogs.
     */
    private int schemeProviderId;
    private int manufacturerId;
    private LinearLayout llSolutionProvider;
    private LinearLayout llBack;
    private LinearLayout llBrand;
    /**
     * 1-based page number for loadHardwareList: reset to 1 on open and on pull-to-refresh, raised
     * by one on each load more.
     */
    private int page = 1;


    /**
     * Sent as photo by submitModel; set by showDeleteResult and by showDetails, and null until one
     * of them runs.
     */
    private String photoUrl;
    private EditText etModel;
    private EditText etBarCode;
    private TextView tvHardware;
    private TextView tvSolutionProvider;
    private TextView tvBrand;
    private EditText etMemory;
    private EditText etTft;
    private EditText etUi;
    private EditText etFitCars;
    private EditText etType;
    private EditText etLine;
    private EditText etFrame;
    private EditText etAgreement;
    private LinearLayout llHardware;
    /**
     * Read from the modelId extra, 0 when absent, and sent as id by submitModel whether creating
     * or modifying.
     */
    private int modelId;
    /**
     * 1 only when the modify_flag extra is 1; it switches the title to the edit text and makes
     * submitModel call fetchRemark instead of fetchNotice.
     */
    private int modifyFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_model_layout;
    }

    /**
     * Serves as the view setup step: binds every form view and click target, then loads details
     * for the copy or modify case.
     */
    @Override
    protected void getPageName() {

        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("新增型号");

        llBack = findViewById(R.id.ll_back);
        llBack.setOnClickListener(this);


        // Stored once here so every later request reuses the same partner id without reading
        // preferences again.
        partnerId = ConfigPrefs.loadInt(this, "partner_id", 0);

        etModel = findViewById(R.id.et_model);
        etBarCode = (EditText) findViewById(R.id.et_bar_code);
        tvHardware = (TextView) findViewById(R.id.tv_hardware_display);
        tvSolutionProvider = (TextView) findViewById(R.id.tv_solutionProvider_display);
        tvBrand = (TextView) findViewById(R.id.tv_brand_display);
        llSolutionProvider = findViewById(R.id.ll_solutionProvider);
        llSolutionProvider.setOnClickListener(this);
        etMemory = (EditText) findViewById(R.id.et_company_address);
        etTft = (EditText) findViewById(R.id.et_display);
        etUi = (EditText) findViewById(R.id.et_interface);
        etFitCars = (EditText) findViewById(R.id.et_car_model);
        etType = (EditText) findViewById(R.id.et_types_of);
        etLine = (EditText) findViewById(R.id.et_wire);
        etFrame = (EditText) findViewById(R.id.et_frame);
        etAgreement = (EditText) findViewById(R.id.et_protocol);
        tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);

        tvOk = findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(this);

        llBrand = findViewById(R.id.ll_brand);
        llBrand.setOnClickListener(this);

        ivModelImage = findViewById(R.id.iv_add_model_image);
        ivModelImage.setOnClickListener(this);


        tvAddHardware = findViewById(R.id.tv_add_hardware);
        tvAddHardware.setOnClickListener(this);

        tvAddSolutionProvider = findViewById(R.id.tv_add_solution_provider);
        tvAddSolutionProvider.setOnClickListener(this);

        tvAddBrand = findViewById(R.id.tv_add_brand);
        tvAddBrand.setOnClickListener(this);

        tvAddSolutionProvider.setOnClickListener(this);

        llHardware = findViewById(R.id.ll_hardware);
        llHardware.setOnClickListener(this);

        loadingDialog = new LoadingDialog(this, getString(R.string.dialog_loading_ing));
        loadingDialog.hide();

        // Runs only after all views are bound, because showDetails writes into the form views and
        // loadModifyModel sets tvTitle.
        loadCopyModel();
        loadModifyModel();
    }

    /**
     * Prefills the form from an existing model when copy_flag is 1; the title stays the create
     * title and modifyFlag stays 0, so a submit goes through the create branch.
     */
    private void loadCopyModel() {
        modelId = getIntent().getIntExtra("modelId", 0);
        int copyFlag = getIntent().getIntExtra("copy_flag", 0);
        HttpParams httpParams = new HttpParams();
        httpParams.put("modelId", modelId);
        if (copyFlag == 1) {
            ((ManagePresenter) presenter).fetchDetails(this, httpParams);
        }
    }

    private void loadModifyModel() {
        modelId = getIntent().getIntExtra("modelId", 0);
        modifyFlag = getIntent().getIntExtra("modify_flag", 0);
        HttpParams httpParams = new HttpParams();
        httpParams.put("modelId", modelId);
        // For editing, the title switches to the edit text and the same details request fills the
        // form; modifyFlag is kept for submitModel.
        if (modifyFlag == 1) {
            tvTitle.setText("修改型号");
            ((ManagePresenter) presenter).fetchDetails(this, httpParams);
        }
    }


    /**
     * Nothing is loaded here; all setup happens in getPageName.
     */
    @Override
    protected void initData() {

    }

    /**
     * Opens a paged, pull-to-refresh list of hardware platforms; picking a row writes its name and
     * solution provider name into the form and closes the dialog. A new adapter and refreshLayout
     * are made on each open, so loadHardwareList always works on the dialog last shown.
     */
    public void showHardwareSelectDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        final View root = View.inflate(this, R.layout.item_select_hardware, null);
        final RecyclerView recyclerView = root.findViewById(R.id.rv_recycler);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        hardwareAdapter = new SolutionProviderAdapter();
        recyclerView.setAdapter(hardwareAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts at page 1 and passes true so the old rows are dropped
                // when the new page arrives.
                page = 1;
                loadHardwareList(true);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more asks for the next page and passes false so rows are appended; for
                // example after page 1 it asks for page 2 with the same limit of 10.
                page++;
                loadHardwareList(false);
            }
        });

        hardwareAdapter.setListener(new SolutionProviderAdapter.OnSolutionClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the shared providers list, which loadHardwareList keeps equal
                // to what hardwareAdapter shows.
                tvHardware.setText(providers.get(position).getName());
                tvSolutionProvider.setText(providers.get(position).getSchemeProviderName());
                dialog.dismiss();
            }
        });
        // The first page is requested before the dialog is shown; because refresh is true, its
        // onFinish calls finishRefresh on this dialog's refreshLayout.
        page = 1;
        loadHardwareList(true);
        dialog.setView(root);
        dialog.show();
    }

    @Override
    protected Presenter createPresenter() {
        // The presenter is a ManagePresenter, which is why each call site casts presenter to that
        // type.
        return createManagePresenter();
    }

    /**
     * Opens a brand picker. brandAdapter is created before fetchLocations is called, so a
     * showProviderList call that binds rows to it finds it set; picking a row writes only the name
     * into tvBrand.
     */
    public void showBrandSelectDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        final View root = View.inflate(this, R.layout.item_select_provider, null);
        final RecyclerView recyclerView = root.findViewById(R.id.rv_recycler);
        final TextView tvTitle = root.findViewById(R.id.tv_title_name);
        tvTitle.setText("选择品牌");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        brandAdapter = new SolutionProviderAdapter();
        recyclerView.setAdapter(brandAdapter);
        brandAdapter.setListener(new SolutionProviderAdapter.OnSolutionClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the name is kept; submitModel sends tvBrand's text as brand, not an id.
                tvBrand.setText(providers.get(position).getName());
                dialog.dismiss();
            }
        });
        HttpParams httpParams = new HttpParams();
        httpParams.put("partnerId", partnerId);
        ((ManagePresenter) presenter).fetchLocations(this, httpParams);
        dialog.setView(root);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Routes each click registered in getPageName; back and cancel close the screen without
        // saving anything.
        switch (v.getId()) {
            case R.id.ll_back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_ok:
                submitModel();
                break;
            case R.id.iv_add_model_image:
                PhotoPicker.takePhoto(this)
                        .sizeLimit(512000)
                        .take(new PhotoPicker.PhotoCallBack() {
                            @Override
                            public void onPicSelected(String[] paths) {
                                //paths是选择的小于指定大小的图片的地址集合
                                Glide.with(NewModelActivity.this)
                                        .load(paths[0]).centerCrop()
                                        .into(ivModelImage);
                                // Only paths[0] is used: the chosen file is shown at once, then
                                // decoded and re-encoded into a new file in the external cache,
                                // and only that compressed copy is passed to uploadImages.
                                List<File> files = new ArrayList<>();
                                // The current millisecond time in the name gives each pick its own
                                // file, so a later pick does not overwrite an earlier compressed
                                // copy.
                                File temp = new File(getApplication().getExternalCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
                                NativeUtil.compressBitmap(BitmapFactory.decodeFile(paths[0]), temp.getAbsolutePath());
                                files.add(new File(temp.getAbsolutePath()));
                                ((ManagePresenter) presenter).uploadImages(NewModelActivity.this, files);
                            }
                        });
                break;
            case R.id.tv_add_hardware:
                showAddHardwareDialog();
                break;
            case R.id.tv_add_solution_provider:
                showAddSolutionProviderDialog();
                break;
            case R.id.tv_add_brand:
                showAddBrandDialog();
                break;
            case R.id.ll_hardware:
                showHardwareSelectDialog();
                break;
            case R.id.ll_brand:
                showBrandSelectDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 添加硬件
     */
    public void showAddHardwareDialog() {
        // Collects a new hardware platform and posts it through HttpApi rather than the presenter.
        // Its two nested pickers set schemeProviderId and manufacturerId, which are sent as
        // numbers, while the picked labels only guard against an empty choice.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        final View root = View.inflate(this, R.layout.item_add_hardware, null);
        final Button btnCancel = root.findViewById(R.id.btn_cancel);
        final Button btnSave = root.findViewById(R.id.btn_save);
        final EditText etName = root.findViewById(R.id.ed_name);
        final EditText etAndroid = root.findViewById(R.id.et_android);
        final EditText etChip = root.findViewById(R.id.et_chip);
        final TextView tvSolution = root.findViewById(R.id.tv_solution_provider);
        final TextView tvManufactory = root.findViewById(R.id.tv_manufacturer);
        tvSolution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nested picker shadows the outer dialog and root; dismissing it in the item
                // click closes only the picker and leaves the add dialog open.
                final AlertDialog dialog = new AlertDialog.Builder(NewModelActivity.this).create();
                final View root = View.inflate(NewModelActivity.this, R.layout.item_select_provider, null);
                final RecyclerView recyclerView = root.findViewById(R.id.rv_recycler);
                recyclerView.setLayoutManager(new LinearLayoutManager(NewModelActivity.this));
                // A fresh psAdapter is made each time the picker opens, replacing the one from any
                // earlier picker.
                psAdapter = new SolutionProviderAdapter();
                recyclerView.setAdapter(psAdapter);
                psAdapter.setListener(new SolutionProviderAdapter.OnSolutionClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        tvSolution.setText(providers.get(position).getName());
                        // The id goes into a field rather than the dialog, so the save handler
                        // below can read it.
                        schemeProviderId = providers.get(position).getId();
                        dialog.dismiss();
                    }
                });
                HttpParams httpParams = new HttpParams();
                httpParams.put("partnerId", partnerId);
                ((ManagePresenter) presenter).fetchProducts(NewModelActivity.this, httpParams);
                dialog.setView(root);
                dialog.show();
            }
        });
        tvManufactory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog dialog = new AlertDialog.Builder(NewModelActivity.this).create();
                final View root = View.inflate(NewModelActivity.this, R.layout.item_select_factory, null);
                final RecyclerView recyclerView = root.findViewById(R.id.rv_recycler);
                recyclerView.setLayoutManager(new LinearLayoutManager(NewModelActivity.this));
                // Reuses the psAdapter field, so whichever of the provider and manufacturer
                // pickers was opened last receives the next list callback.
                psAdapter = new SolutionProviderAdapter();
                recyclerView.setAdapter(psAdapter);
                psAdapter.setListener(new SolutionProviderAdapter.OnSolutionClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        tvManufactory.setText(providers.get(position).getName());
                        manufacturerId = providers.get(position).getId();
                        dialog.dismiss();
                    }
                });
                HttpParams httpParams = new HttpParams();
                httpParams.put("partnerId", partnerId);
                ((ManagePresenter) presenter).fetchLocks(NewModelActivity.this, httpParams);
                dialog.setView(root);
                dialog.show();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                name = etName.getText().toString();
                osVersion = etAndroid.getText().toString();
                chip = etChip.getText().toString();
                solutionProviderName = tvSolution.getText().toString();
                manufacturerName = tvManufactory.getText().toString();
                // Checks run in form order and stop at the first empty value with one toast, so a
                // tap shows at most one message.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show(NewModelActivity.this, "请输入名字");
                    return;
                }

                if (TextUtils.isEmpty(osVersion)) {
                    ToastUtils.show(NewModelActivity.this, "请输入安卓版本");
                    return;
                }
                if (TextUtils.isEmpty(chip)) {
                    ToastUtils.show(NewModelActivity.this, "请输入芯片名称");
                    return;
                }
                if (TextUtils.isEmpty(solutionProviderName)) {
                    ToastUtils.show(NewModelActivity.this, "请选择方案商");
                    return;
                }
                if (TextUtils.isEmpty(manufacturerName)) {
                    ToastUtils.show(NewModelActivity.this, "请选择生产厂家");
                    return;
                }
                // Built only after all five checks pass; provider and manufacturer go as the
                // picked ids, not the displayed names.
                HttpParams httpParams = new HttpParams();
                httpParams.put("partnerId", partnerId);
                httpParams.put("name", name);
                httpParams.put("osVer", osVersion);
                httpParams.put("chip", chip);
                httpParams.put("schemeProvider", schemeProviderId);
                httpParams.put("manufacturer", manufacturerId);
                // On success the add dialog closes; when the server refuses the save, its message
                // is shown and the dialog stays open so the input can be corrected.
                HttpApi.addHardwarePlatform(NewModelActivity.this, this, httpParams, new StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        // Network or HTTP failures show the response message and leave the dialog
                        // open.
                        ToastUtils.show(NewModelActivity.this, response.message());
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        ApiResponse apiResponse = new ApiResponse(response.body());
                        if (apiResponse.isSuccess()) {
                            dialog.dismiss();
                            ToastUtils.show(NewModelActivity.this, "操作成功");
                        } else {
                            ToastUtils.show(NewModelActivity.this, apiResponse.getMsg());
                        }
                    }
                });
            }
        });
        dialog.setView(root);
        dialog.show();
    }

    /**
     * 添加方案商
     */
    public void showAddSolutionProviderDialog() {
        // The dialog is stored in a field because the result arrives later through showAddResult,
        // which closes it.
        addSolutionProviderDialog = new AlertDialog.Builder(this).create();
        final View root = View.inflate(this, R.layout.item_add_solution_provider, null);
        final EditText etCompany = root.findViewById(R.id.et_company);
        final EditText etLegalPerson = root.findViewById(R.id.et_legal_person);
        final EditText etTelephone = root.findViewById(R.id.et_legal_person_phone);
        final Button btnCancel = root.findViewById(R.id.btn_cancel);
        final Button btnSave = root.findViewById(R.id.btn_save);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSolutionProviderDialog.dismiss();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inputs are trimmed, so a value made only of spaces counts as empty and is
                // rejected.
                String companyName = etCompany.getText().toString().trim();
                String companyLeader = etLegalPerson.getText().toString().trim();
                String telephone = etTelephone.getText().toString().trim();
                if (TextUtils.isEmpty(companyName)) {
                    ToastUtils.show(NewModelActivity.this, "请输入公司名称");
                    return;
                }
                if (TextUtils.isEmpty(companyLeader)) {
                    ToastUtils.show(NewModelActivity.this, "请输入法人名称");
                    return;
                }
                if (TextUtils.isEmpty(telephone)) {
                    ToastUtils.show(NewModelActivity.this, "请输入法人电话");
                    return;
                }
                // Built only after all three checks pass; the dialog is not closed here, only
                // showAddResult closes it.
                HttpParams httpParams = new HttpParams();
                httpParams.put("partnerId", partnerId);
                httpParams.put("name", companyName);
                httpParams.put("leader", companyLeader);
                httpParams.put("telephone", telephone);
                ((ManagePresenter) presenter).fetchStatus(NewModelActivity.this, httpParams);
            }
        });
        addSolutionProviderDialog.setView(root);
        addSolutionProviderDialog.show();
    }

    /**
     * 添加品牌
     */
    public void showAddBrandDialog() {
        // Stored in a field so showUpdateResult can close it later.
        addBrandDialog = new AlertDialog.Builder(this).create();
        final View root = View.inflate(this, R.layout.item_add_brand, null);
        etBrandName = root.findViewById(R.id.et_name);
        final Button btnCancel = root.findViewById(R.id.btn_cancel);
        final Button btnSave = root.findViewById(R.id.btn_save);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addBrandDialog.dismiss();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            // Held in the anonymous listener and overwritten on every tap of save.
            private String brandName;

            @Override
            public void onClick(View v) {
                brandName = etBrandName.getText().toString();
                if (TextUtils.isEmpty(brandName)) {
                    ToastUtils.show(NewModelActivity.this, "请输入品牌名称");
                    return;
                }
                // Built only after the name check passes; the dialog stays open here and only
                // showUpdateResult closes it.
                HttpParams httpParams = new HttpParams();
                httpParams.put("partnerId", partnerId);
                httpParams.put("name", brandName);
                ((ManagePresenter) presenter).fetchCount(NewModelActivity.this, httpParams);
            }
        });
        addBrandDialog.setView(root);
        addBrandDialog.show();
    }

    /**
     * Sends every form field as trimmed text without any checks; empty fields go as empty strings
     * and photo goes as photoUrl as it stands.
     */
    public void submitModel() {
        String modelName = etModel.getText().toString().trim();
        String barCode = etBarCode.getText().toString().trim();
        // Hardware and brand are sent as the displayed names, not ids.
        String hardware = tvHardware.getText().toString().trim();
        String brand = tvBrand.getText().toString().trim();
        String memory = etMemory.getText().toString().trim();
        String display = etTft.getText().toString().trim();
        String ui = etUi.getText().toString().trim();
        String fitCars = etFitCars.getText().toString().trim();
        String type = etType.getText().toString().trim();
        String line = etLine.getText().toString().trim();
        String frame = etFrame.getText().toString().trim();
        String protocol = etAgreement.getText().toString().trim();
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", modelId);
        httpParams.put("photo", photoUrl);
        httpParams.put("name", modelName);
        httpParams.put("brand", brand);
        httpParams.put("barCode", barCode);
        httpParams.put("line", line);
        httpParams.put("frame", frame);
        httpParams.put("memory", memory);
        httpParams.put("ui", ui);
        httpParams.put("fitCars", fitCars);
        httpParams.put("tft", display);
        httpParams.put("hardwarePlatform", hardware);
        httpParams.put("agreement", protocol);
        httpParams.put("type", type);
        httpParams.put("partnerId", partnerId);
        // modifyFlag picks between the two presenter calls; a copied or new model has modifyFlag 0
        // and takes the fetchNotice branch.
        if (modifyFlag == 1) {
            ((ManagePresenter) presenter).fetchRemark(this, httpParams);
        } else {
            ((ManagePresenter) presenter).fetchNotice(this, httpParams);
        }

    }

    @Override
    public void showError(String message) {
        ToastUtils.show(this, message);
    }

    @Override
    public void showWarning(String message) {
        ToastUtils.show(this, message);
    }

    @Override
    public void showSaveResult(String message) {
        ToastUtils.show(this, message);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showDeleteResult(String photoUrl) {
        // Only stores the given address; submitModel sends it as photo.
        this.photoUrl = photoUrl;
    }

    @Override
    public void showDetails(ModelDetailsEntity modelDetailsEntity) {
        ImageLoader.getInstance().loadImage(this, modelDetailsEntity.getPhoto(), ivModelImage, R.drawable.no_image);
        etModel.setText("" + modelDetailsEntity.getName());
        etBarCode.setText(modelDetailsEntity.getBarCode());
        tvHardware.setText("" + modelDetailsEntity.getHardwarePlatform().getName());
        tvSolutionProvider.setText("" + modelDetailsEntity.getHardwarePlatform().getSchemeProviderName());
        etMemory.setText("" + modelDetailsEntity.getMemory());
        etTft.setText("" + modelDetailsEntity.getTft());
        etFrame.setText("" + modelDetailsEntity.getFrame());
        etFitCars.setText("" + modelDetailsEntity.getFitCars());
        etType.setText("" + modelDetailsEntity.getType());
        etLine.setText("" + modelDetailsEntity.getLine());
        etUi.setText("" + modelDetailsEntity.getUi());
        etAgreement.setText("" + modelDetailsEntity.getAgreement());
        tvBrand.setText(modelDetailsEntity.getBrand());
        photoUrl = modelDetailsEntity.getPhoto();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(this, message);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showProviders(List<SolutionProvidereEntity> providers) {
        this.providers.clear();
        this.providers.addAll(providers);
        psAdapter.setProviders(this.providers);
    }

    @Override
    public void showProviderList(List<SolutionProvidereEntity> providers) {
        this.providers.clear();
        this.providers.addAll(providers);
        brandAdapter.setProviders(this.providers);
    }

    @Override
    public void showUpdateResult(String message) {
        addBrandDialog.dismiss();
        ToastUtils.show(this, message);
    }

    @Override
    public void showAddResult(String message) {
        if (!message.equals("此条信息已存在，请勿重复录入")) {
            addSolutionProviderDialog.dismiss();
            ToastUtils.show(this, message);
        }
    }

    @Override
    public void showSchemeProviders(List<SolutionProvidereEntity> providers) {
        this.providers.clear();
        this.providers.addAll(providers);
        psAdapter.setProviders(this.providers);
    }

    /**
     * Adapter of the latest hardware selection dialog; loadHardwareList binds each page to it.
     */
    private SolutionProviderAdapter hardwareAdapter;

    /**
     * Loads one page of 10 hardware platforms into the shared providers list. A refresh with
     * results replaces the list. A later page with results appends. An empty page 1 clears and
     * rebinds the list. An empty later page changes nothing.
     */
    public void loadHardwareList(final boolean refresh) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("partnerId", partnerId);
        httpParams.put("page", page);
        // Page size is fixed at 10 rows per request.
        httpParams.put("limit", 10);
        HttpApi.findHardwarePlatform(this, this, httpParams, new StringCallback() {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                requestDialog.hide();
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    // A null result from JsonUtils is treated the same as an empty page.
                    List<SolutionProvidereEntity> models = JsonUtils.fromJsonArray(apiResponse.getData(), SolutionProvidereEntity[].class);
                    if (models != null && models.size() > 0) {
                        if (refresh)  //判断是否需要清空旧数据
                            providers.clear();
                        providers.addAll(models);
                        hardwareAdapter.setProviders(providers);
                    } else if (page == 1) {
                        providers.clear();
                        hardwareAdapter.setProviders(providers);
                    }
                } else {
                    ToastUtils.show(NewModelActivity.this, apiResponse.getMsg());
                }
                // The loading dialog is hidden whether the server accepted the request or not.
                requestDialog.hide();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // requestDialog is created and shown here, before the request runs. onError and
                // onSuccess call hide() on it and rely on it existing.
                requestDialog = new LoadingDialog(NewModelActivity.this, getString(R.string.dialog_loading_ing));
                requestDialog.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // refresh decides which animation to stop; the first load from
                // showHardwareSelectDialog passes true, so it ends with finishRefresh too.
                if (refresh) // 停止刷新
                    refreshLayout.finishRefresh();
                else
                    refreshLayout.finishLoadMore();
            }
        });
    }

    protected ManagePresenter createManagePresenter() {
        // Builds the presenter with this activity as its view.
        return new ManagePresenter(this);
    }

}
