/*
 * Edits the selling configuration of one product: cost and retail prices, selling price, lending
 * rate and loan period, three levels of investment and profit amounts, and the product's on-sale
 * or paused state. On creation it starts two loads, the stored business values and the model's
 * read-only details, and wires text watchers that keep the six level ratios in step with the typed
 * amounts. A single button, tv_modify, does two jobs chosen by its own label: any edit to selling
 * price, rate or period switches it to calculation mode, which asks the server for profit figures,
 * and a successful reply switches it back to submit mode. What gets submitted and which fields can
 * be edited both depend on the "primary" and "user_type" preferences.
 */
package com.example.xrross.activity.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.xrross.R;
import com.example.xrross.activity.base.BaseActivity;
import com.example.xrross.bean.BusinessInformationEntity;
import com.example.xrross.bean.CalculateProfitEntity;
import com.example.xrross.bean.ModelDetailsEntity;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.DecimalUtils;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.ImageLoader;
import com.example.xrross.util.JsonUtils;
import com.example.xrross.util.ToastUtils;
import com.zenritia.commonmodule.dialog.LoadingDialog;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import static com.example.xrross.util.DecimalUtils.parseAmount;

/**
 * The screen works in two modes, recalculating or submitting, and the current mode is kept only in
 * modifyTv's text; the rate and period fields and the level ratios are refreshed from other views
 * rather than stored in their own fields.
 */
public class EditProductActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Progress dialog for the two submit requests; each request's onStart creates a new one and
     * stores it here.
     */
    private LoadingDialog sendDialog;
    /**
     * Progress dialog for the pause or restore request made by toggleStatus.
     */
    private LoadingDialog queryDialog;
    /**
     * Shared by loadBusinessInfo and calculateProfit; whichever request starts last owns this
     * reference, and that is the dialog the callbacks hide.
     */
    private LoadingDialog loadingDialog;
    /**
     * Progress dialog for the model details request.
     */
    private LoadingDialog modelDialog;
    private TextView titleTv;
    private LinearLayout backLayout;
    private EditText costPriceEt;
    private EditText retailPriceEt;
    private EditText sellingPriceEt;
    private EditText lendingRateEt;
    private EditText loanPeriodEt;

    private TextView incomingPriceTv;
    private TextView creditPeriodTv;
    private TextView creditTv;

    private TextView profitTv;
    private TextView profitMarginTv;
    private TextView occupiedFundsTv;
    private TextView occupiedFundsDayTv;
    private TextView capitalProfitTv;
    private TextView returnFundsTv;
    private TextView modifyTv;

    @BindView(R.id.level1_invest_amount_et)
    EditText level1InvestAmountEt;
    @BindView(R.id.level1_invest_scale_tv)
    TextView level1InvestScaleTv;
    @BindView(R.id.level1_profit_amount_et)
    EditText level1ProfitAmountEt;
    @BindView(R.id.level1_profit_scale_tv)
    TextView level1ProfitScaleTv;
    @BindView(R.id.level2_invest_amount_et)
    EditText level2InvestAmountEt;
    @BindView(R.id.level2_invest_scale_tv)
    TextView level2InvestScaleTv;
    @BindView(R.id.level2_profit_amount_et)
    EditText level2ProfitAmountEt;
    @BindView(R.id.level2_profit_scale_tv)
    TextView level2ProfitScaleTv;
    @BindView(R.id.level3_invest_amount_et)
    EditText level3InvestAmountEt;
    @BindView(R.id.level3_invest_scale_tv)
    TextView level3InvestScaleTv;
    @BindView(R.id.level3_profit_amount_et)
    EditText level3ProfitAmountEt;
    @BindView(R.id.level3_profit_scale_tv)
    TextView level3ProfitScaleTv;

    private TextView restoreTv;
    private TextView pauseTv;
    private ImageView photoIv;
    private TextView modelTv;
    private TextView barCodeTv;
    private TextView hardwareTv;
    private TextView solutionProviderTv;
    private TextView androidTv;
    private TextView ramTv;
    private EditText typesOfEt;
    private TextView displayTv;
    private EditText wireEt;
    private TextView frameTv;
    private EditText interfaceEt;
    private TextView vehicleTv;
    private TextView protocolTv;

    /**
     * Sale state taken from the "status" extra: 0 shows the pause button and 1 shows the restore
     * button; any other value leaves both as the layout sets them.
     */
    private int status;
    /**
     * Product id from the "id" extra; it is 0 when the extra is missing, and that 0 is still sent
     * to the server.
     */
    private int productId;
    private int modelId;
    /**
     * Read from the "partner_id" preference, 0 if unset, and sent with the load, full edit and
     * status requests.
     */
    private int partnerId;

    /**
     * These six fields hold the last values sent by calculateProfit; they are written there and
     * read nowhere else.
     */
    private String toCost;
    private String onCredit;
    private String onCreditDay;
    private String salesPrice;
    private String putAccounts;
    private String putAccountsDay;

    /**
     * Stays null unless the "clientId" extra is present and not empty.
     */
    private String parentId = null;
    @BindView(R.id.business_layout)
    LinearLayout businessLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_product_layout);
        ButterKnife.bind(this);
        // initViews must run before initListeners, because it sets status, which the switch in
        // initListeners reads, and it binds the EditTexts that get the watchers.
        initViews();
        initListeners();
    }

    private void initListeners() {
        // parentId is taken from the "clientId" extra both callers send (a String from
        // ClientProductActivity, an int from ProductManagementActivity); an empty extra keeps it null.
        Object clientId = getIntent().getExtras() == null ? null : getIntent().getExtras().get("clientId");
        if(clientId != null && !TextUtils.isEmpty(clientId.toString())) {
            parentId = clientId.toString();
        }
        // This watcher and the next two put the button into calculation mode whenever the selling
        // price, lending rate or loan period really changes, so a submit cannot go out until the
        // profit figures have been recomputed for the new inputs.
        sellingPriceEt.addTextChangedListener(new TextWatcher() {
            private String previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString().trim();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both texts are compared after trimming, so adding or removing only surrounding
                // spaces does not change the mode.
                if (!TextUtils.equals(previousText, s.toString().trim())) {
                    modifyTv.setText("计算金额");
                }
            }
        });

        lendingRateEt.addTextChangedListener(new TextWatcher() {
            private String previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString().trim();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.equals(previousText, s.toString().trim())) {
                    modifyTv.setText("计算金额");
                }
            }
        });

        loanPeriodEt.addTextChangedListener(new TextWatcher() {
            private String previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString().trim();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.equals(previousText, s.toString().trim())) {
                    modifyTv.setText("计算金额");
                }
            }
        });
        // Only the two known states are handled; the status is not re-read after toggleStatus
        // succeeds.
        switch (status) {
            case 0://我在销
                pauseTv.setVisibility(View.VISIBLE);
                restoreTv.setVisibility(View.GONE);
                break;
            case 1://已停售
                restoreTv.setVisibility(View.VISIBLE);
                pauseTv.setVisibility(View.GONE);
                break;
        }
    }


    private void initViews() {
        // The account preferences are read again wherever a role check is made, so nothing here
        // caches the role.
        partnerId = ConfigPrefs.loadInt(this, "partner_id", 0);
        // The level investment and profit section is shown only to accounts with primary 1 and
        // user_type 2, the same test that selects the full submit in onClick.
        if (ConfigPrefs.loadInt(this, "primary", 0) == 1 && ConfigPrefs.loadInt(this, "user_type", 0) == 2) {
            businessLayout.setVisibility(View.VISIBLE);
        }
        // All three extras default to 0 when absent.
        productId = getIntent().getIntExtra("id", 0);
        modelId = getIntent().getIntExtra("modelId", 0);
        status = getIntent().getIntExtra("status", 0);

        titleTv = (TextView) findViewById(R.id.tv_title);
        titleTv.setText("编辑产品");
        backLayout = (LinearLayout) findViewById(R.id.ll_back);
        backLayout.setOnClickListener(this);
        modifyTv = (TextView) findViewById(R.id.tv_modify);
        modifyTv.setOnClickListener(this);

        costPriceEt = (EditText) findViewById(R.id.et_CostPrice);
        retailPriceEt = (EditText) findViewById(R.id.et_retailPrice);
        sellingPriceEt = (EditText) findViewById(R.id.et_SellingPrice);
        lendingRateEt = (EditText) findViewById(R.id.et_lendingRate);
        loanPeriodEt = (EditText) findViewById(R.id.et_LoanPeriod);
        incomingPriceTv = (TextView) findViewById(R.id.tv_IncomingPrice);
        creditPeriodTv = (TextView) findViewById(R.id.tv_creditPeriod);
        creditTv = (TextView) findViewById(R.id.tv_credit);

        profitTv = (TextView) findViewById(R.id.tv_profit);
        profitMarginTv = (TextView) findViewById(R.id.tv_profitMargin);
        occupiedFundsTv = (TextView) findViewById(R.id.tv_occupiedFunds);
        occupiedFundsDayTv = (TextView) findViewById(R.id.tv_occupiedFundsDay);
        capitalProfitTv = (TextView) findViewById(R.id.tv_capitalProfit);
        returnFundsTv = (TextView) findViewById(R.id.tv_returnFunds);

        restoreTv = (TextView) findViewById(R.id.tv_restore);
        restoreTv.setOnClickListener(this);
        pauseTv = (TextView) findViewById(R.id.tv_pause);
        pauseTv.setOnClickListener(this);

        photoIv = (ImageView) findViewById(R.id.iv_photo);
        modelTv = (TextView) findViewById(R.id.tv_model);
        barCodeTv = (TextView) findViewById(R.id.tv_barCode);
        hardwareTv = (TextView) findViewById(R.id.tv_hardware);
        solutionProviderTv = (TextView) findViewById(R.id.tv_solutionProvider);
        androidTv = (TextView) findViewById(R.id.tv_android);
        ramTv = (TextView) findViewById(R.id.tv_ram);
        typesOfEt = (EditText) findViewById(R.id.et_typesOf);
        displayTv = (TextView) findViewById(R.id.tv_display);
        wireEt = (EditText) findViewById(R.id.et_wire);
        frameTv = (TextView) findViewById(R.id.tv_frame);
        interfaceEt = (EditText) findViewById(R.id.et_interface);
        vehicleTv = (TextView) findViewById(R.id.tv_vehicle);
        protocolTv = (TextView) findViewById(R.id.tv_protocol);

        //加载商业信息
        loadBusinessInfo();

        //加载型号详情
        loadModelDetails();
        //按账号类型启用或禁用价格输入框
        if (ConfigPrefs.loadInt(this, "primary", 0) == 1 && ConfigPrefs.loadInt(this, "user_type", 0) == 2) {
            // Primary accounts of user type 2 may edit cost and retail price; the green background
            // marks them as editable.
            costPriceEt.setEnabled(true);
            retailPriceEt.setEnabled(true);
            costPriceEt.setBackgroundResource(R.drawable.green_background);
            retailPriceEt.setBackgroundResource(R.drawable.green_background);
        } else if (ConfigPrefs.loadInt(this, "user_type", 0) == 1) {
            // User type 1 cannot edit selling price, rate or period. onClick still checks these
            // three fields for emptiness, so they must arrive filled from loadBusinessInfo.
            sellingPriceEt.setEnabled(false);
            sellingPriceEt.setBackgroundResource(R.drawable.gray_background);
            lendingRateEt.setEnabled(false);
            lendingRateEt.setBackgroundResource(R.drawable.gray_background);
            loanPeriodEt.setEnabled(false);
            loanPeriodEt.setBackgroundResource(R.drawable.gray_background);
        } else {
            // Every other account gets cost and retail price locked with a gray background.
            costPriceEt.setEnabled(false);
            retailPriceEt.setEnabled(false);
            costPriceEt.setBackgroundResource(R.drawable.gray_background);
            retailPriceEt.setBackgroundResource(R.drawable.gray_background);
        }

        // One shared watcher serves both price fields, because a change to either price moves the
        // base of every level ratio.
        costPriceEt.addTextChangedListener(priceWatcher);
        retailPriceEt.addTextChangedListener(priceWatcher);

        // Each level watcher recomputes only its own ratio. The investment ratio is amount / cost
        // price × 100, e.g. 50 on a cost of 200 gives 25. An empty field, or text that is not yet
        // a number, counts as 0.
        level1InvestAmountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cost price is read again on each keystroke, so the ratio always uses the
                // current cost field and not the loaded value.
                double costPrice = parseAmount(costPriceEt);
                if (costPrice == 0) {
                    level1InvestScaleTv.setText("0");
                } else {
                    double level1Invest = parseAmount(level1InvestAmountEt);
                    level1InvestScaleTv.setText(String.valueOf(DecimalUtils.multiply(DecimalUtils.divide(level1Invest, costPrice), 100.0)));
                }
            }
        });

        level1ProfitAmountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The profit base is retail minus cost. For example retail 300 and cost 200 give a
                // base of 100, so a level amount of 30 shows 30; retail 150 and cost 200 give −50,
                // so an amount of 10 shows −20.
                double costPrice = parseAmount(costPriceEt);
                double retailPrice = parseAmount(retailPriceEt);
                double profitAmount = DecimalUtils.subtract(retailPrice, costPrice);
                // Only an exact zero base is skipped, to avoid a division by zero; a negative base
                // still divides.
                if (profitAmount == 0) {
                    level1ProfitScaleTv.setText("0");
                } else {
                    double level1ProfitAmount = parseAmount(level1ProfitAmountEt);
                    level1ProfitScaleTv.setText(String.valueOf(DecimalUtils.multiply(DecimalUtils.divide(level1ProfitAmount, profitAmount), 100.0)));
                }
            }
        });

        level2InvestAmountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher is the same as the level 1 investment watcher, applied to the
                // second row.
                double costPrice = parseAmount(costPriceEt);
                if (costPrice == 0) {
                    level2InvestScaleTv.setText("0");
                } else {
                    double level2Invest = parseAmount(level2InvestAmountEt);
                    level2InvestScaleTv.setText(String.valueOf(DecimalUtils.multiply(DecimalUtils.divide(level2Invest, costPrice), 100.0)));
                }
            }
        });

        level2ProfitAmountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher is the same as the level 1 profit watcher, applied to the second
                // row.
                double costPrice = parseAmount(costPriceEt);
                double retailPrice = parseAmount(retailPriceEt);
                double profitAmount = DecimalUtils.subtract(retailPrice, costPrice);
                if (profitAmount == 0) {
                    level2ProfitScaleTv.setText("0");
                } else {
                    double level2ProfitAmount = parseAmount(level2ProfitAmountEt);
                    level2ProfitScaleTv.setText(String.valueOf(DecimalUtils.multiply(DecimalUtils.divide(level2ProfitAmount, profitAmount), 100.0)));
                }
            }
        });

        level3InvestAmountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher is the same as the level 1 investment watcher, applied to the third
                // row.
                double costPrice = parseAmount(costPriceEt);
                if (costPrice == 0) {
                    level3InvestScaleTv.setText("0");
                } else {
                    double level3Invest = parseAmount(level3InvestAmountEt);
                    level3InvestScaleTv.setText(String.valueOf(DecimalUtils.multiply(DecimalUtils.divide(level3Invest, costPrice), 100.0)));
                }
            }
        });

        level3ProfitAmountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher is the same as the level 1 profit watcher, applied to the third
                // row.
                double costPrice = parseAmount(costPriceEt);
                double retailPrice = parseAmount(retailPriceEt);
                double profitAmount = DecimalUtils.subtract(retailPrice, costPrice);
                if (profitAmount == 0) {
                    level3ProfitScaleTv.setText("0");
                } else {
                    double level3ProfitAmount = parseAmount(level3ProfitAmountEt);
                    level3ProfitScaleTv.setText(String.valueOf(DecimalUtils.multiply(DecimalUtils.divide(level3ProfitAmount, profitAmount), 100.0)));
                }
            }
        });
    }

    private void loadBusinessInfo() {
        // The stored configuration is looked up by partner and product id; the reply fills every
        // price, rate and level field.
        HttpParams httpParams = new HttpParams();
        httpParams.put("partnerId", partnerId);
        httpParams.put("id", productId);
        HttpApi.getSellConfigServiceData(this, this, httpParams, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure only closes the dialog and shows no message, so the fields
                // keep their layout defaults.
                loadingDialog.hide();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The dialog is created here in onStart rather than in the caller, so it exists
                // before any other callback of this request runs.
                loadingDialog = new LoadingDialog(EditProductActivity.this, getString(R.string.dialog_loading_ing));
                loadingDialog.show();
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    loadingDialog.hide();
                    // The data field is parsed without a null check, so a successful reply with no
                    // data fails at the first getter below.
                    BusinessInformationEntity entity = JsonUtils.fromJson2(apiResponse.getData(), BusinessInformationEntity.class);
                    // Each setText fires any watcher already attached. Cost and retail are set
                    // before the level amounts, so the level watchers that fire afterwards compute
                    // their ratios from the loaded prices.
                    costPriceEt.setText(String.valueOf(entity.getCostPrice()));
                    retailPriceEt.setText(String.valueOf(entity.getRetailPrice()));
                    // Filling selling price, rate and period fires the initListeners watchers,
                    // which turn the button to calculation mode whenever the new text differs from
                    // the previous text.
                    sellingPriceEt.setText(String.valueOf(entity.getSalesPrice()));
                    lendingRateEt.setText(entity.getPutAccounts());
                    loanPeriodEt.setText(String.valueOf(entity.getPutAccountsDay()));
                    // The credit, incoming price and credit period views are display-only here;
                    // calculateProfit later reads them back as request parameters.
                    creditTv.setText(entity.getOnCredit());
                    incomingPriceTv.setText(String.valueOf(entity.getToCost()));
                    creditPeriodTv.setText(String.valueOf(entity.getOnCreditDay()));
                    // Each level amount fires its own ratio watcher, so all six ratio views show
                    // values for the loaded data without any extra call.
                    level1InvestAmountEt.setText(String.valueOf(entity.getInvestmentOne()));
                    level2InvestAmountEt.setText(String.valueOf(entity.getInvestmentTwo()));
                    level3InvestAmountEt.setText(String.valueOf(entity.getInvestmentThree()));
                    level1ProfitAmountEt.setText(String.valueOf(entity.getProfitMarginOne()));
                    level2ProfitAmountEt.setText(String.valueOf(entity.getProfitMarginTwo()));
                    level3ProfitAmountEt.setText(String.valueOf(entity.getProfitMarginThree()));

                    // Profit is recalculated right away from the loaded values; its successful
                    // reply puts the button back into submit mode, which undoes the mode switch
                    // caused by the setText calls above.
                    calculateProfit();
                } else {
                    loadingDialog.hide();
                    ToastUtils.show(EditProductActivity.this, apiResponse.getMsg());
                }
            }
        });
    }

    /**
     * The shared price watcher recomputes all six ratios with the same formulas as the per-level
     * watchers, because those watchers fire only when their own amount field changes.
     */
    private TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            //成本价或零售价变化时重新计算第一行、第二行、第三行的比例
            double costPrice = parseAmount(costPriceEt);
            double retailPrice = parseAmount(retailPriceEt);

            // An empty or zero cost price sets all three investment ratios to "0" instead of
            // dividing, as the level watchers do.
            if (costPrice == 0) {
                level1InvestScaleTv.setText("0");
                level2InvestScaleTv.setText("0");
                level3InvestScaleTv.setText("0");
            } else {
                //第一行
                double level1Invest = parseAmount(level1InvestAmountEt);
                level1InvestScaleTv.setText(String.valueOf(DecimalUtils.multiply(DecimalUtils.divide(level1Invest, costPrice), 100.0)));
                //第二行
                double level2Invest = parseAmount(level2InvestAmountEt);
                level2InvestScaleTv.setText(String.valueOf(DecimalUtils.multiply(DecimalUtils.divide(level2Invest, costPrice), 100.0)));
                //第三行
                double level3Invest = parseAmount(level3InvestAmountEt);
                level3InvestScaleTv.setText(String.valueOf(DecimalUtils.multiply(DecimalUtils.divide(level3Invest, costPrice), 100.0)));
            }

            // The profit ratios use the retail minus cost base and are checked separately from the
            // cost, so cost 0 with retail 100 still gives a base of 100.
            double profitAmount = DecimalUtils.subtract(retailPrice, costPrice);
            if (profitAmount == 0) {
                level1ProfitScaleTv.setText("0");
                level2ProfitScaleTv.setText("0");
                level3ProfitScaleTv.setText("0");
            } else {
                //第一行
                double level1ProfitAmount = parseAmount(level1ProfitAmountEt);
                level1ProfitScaleTv.setText(String.valueOf(DecimalUtils.multiply(DecimalUtils.divide(level1ProfitAmount, profitAmount), 100.0)));
                //第二行
                double level2ProfitAmount = parseAmount(level2ProfitAmountEt);
                level2ProfitScaleTv.setText(String.valueOf(DecimalUtils.multiply(DecimalUtils.divide(level2ProfitAmount, profitAmount), 100.0)));
                //第三行
                double level3ProfitAmount = parseAmount(level3ProfitAmountEt);
                level3ProfitScaleTv.setText(String.valueOf(DecimalUtils.multiply(DecimalUtils.divide(level3ProfitAmount, profitAmount), 100.0)));
            }
        }
    };

    /**
     * Sends the current selling inputs together with the displayed credit values to the server and
     * shows the six profit figures it returns; nothing is computed on the device.
     */
    private void calculateProfit() {
        // These three values come from TextViews that only loadBusinessInfo fills, so before that
        // load succeeds they are whatever text the layout provides.
        toCost = incomingPriceTv.getText().toString().trim();
        onCredit = creditTv.getText().toString().trim();
        onCreditDay = creditPeriodTv.getText().toString().trim();

        //计算利润
        salesPrice = sellingPriceEt.getText().toString().trim();
        putAccounts = lendingRateEt.getText().toString().trim();
        putAccountsDay = loanPeriodEt.getText().toString().trim();

        HttpParams httpParams = new HttpParams();
        // The values are sent as trimmed strings with no numeric check; onClick only rejects empty
        // selling price, rate and period.
        httpParams.put("salesPrice", salesPrice);
        httpParams.put("putAccounts", putAccounts);
        httpParams.put("putAccountsDay", putAccountsDay);
        httpParams.put("toCost", toCost);
        httpParams.put("onCredit", onCredit);
        httpParams.put("onCreditDay", onCreditDay);
        HttpApi.computeSellConfig(this, this, httpParams, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.show(EditProductActivity.this, getResources().getString(R.string.network_error));
                loadingDialog.hide();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // This replaces the shared loadingDialog reference, so if the business load is
                // still open at this point, its dialog is no longer the one held in the field.
                loadingDialog = new LoadingDialog(EditProductActivity.this, getString(R.string.dialog_loading_ing));
                loadingDialog.show();
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is closed and the button put back into submit mode on any reply that
                // reaches the device, whether or not the server reports success. After a network
                // error the button stays in calculation mode.
                loadingDialog.hide();
                ApiResponse apiResponse = new ApiResponse(response.body());
                modifyTv.setText("修改");
                if (apiResponse.isSuccess()) {
                    CalculateProfitEntity entity = JsonUtils.fromJson2(apiResponse.getData(), CalculateProfitEntity.class);
                    // A successful reply without usable data leaves the previous figures on
                    // screen, while the button has still moved to submit mode.
                    if (entity != null) {
                        profitTv.setText(String.valueOf(entity.getProfit()));
                        profitMarginTv.setText(String.valueOf(entity.getProfitMargin()));
                        occupiedFundsTv.setText(String.valueOf(entity.getDollarsInvested()));
                        occupiedFundsDayTv.setText(String.valueOf(entity.getOccupationDays()));
                        capitalProfitTv.setText(String.valueOf(entity.getCapitalProfit()));
                        returnFundsTv.setText(String.valueOf(entity.getReturnOnCapital()));
                    }
                } else {
                    ToastUtils.show(EditProductActivity.this, apiResponse.getMsg());
                }
            }
        });
    }

    /**
     * Non-full submit: sends only the three editable selling values plus the product and model
     * ids; used for every account that is not primary with user_type 2.
     */
    private void submitPriceChange() {
        //提交（销售价）、（放账率）、（放账期）
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", productId);
        httpParams.put("modelId", modelId);
        httpParams.put("salesPrice", sellingPriceEt.getText().toString().trim());
        httpParams.put("putAccounts", lendingRateEt.getText().toString().trim());
        httpParams.put("putAccountsDay", loanPeriodEt.getText().toString().trim());
        HttpApi.editSellConfig(this, this, httpParams, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure closes the dialog with no message, and the screen stays open
                // so the user can retry.
                sendDialog.hide();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                sendDialog = new LoadingDialog(EditProductActivity.this, getString(R.string.dialog_send_ing));
                sendDialog.show();
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    sendDialog.hide();
                    ToastUtils.show(EditProductActivity.this, "修改成功");
                    // ClientProductActivity reads "clientId" from the result to reload its list.
                    setResult(RESULT_OK, new Intent().putExtra("clientId", parentId));
                    finish();
                } else {
                    ToastUtils.show(EditProductActivity.this, apiResponse.getMsg());
                    sendDialog.hide();
                }
            }
        });
    }

    /**
     * Full submit for primary accounts of user_type 2: sends prices, selling values and all six
     * level amounts, but not the ratios, since those are derived on screen only.
     */
    private void submitFullEdit() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", productId);
        httpParams.put("partnerId", partnerId);
        httpParams.put("modelId", modelId);
        // Apart from the three fields checked in onClick, any of these values may be empty
        // strings.
        httpParams.put("costPrice", costPriceEt.getText().toString().trim());
        httpParams.put("retailPrice", retailPriceEt.getText().toString().trim());
        httpParams.put("salesPrice", sellingPriceEt.getText().toString().trim());
        httpParams.put("putAccounts", lendingRateEt.getText().toString().trim());
        httpParams.put("putAccountsDay", loanPeriodEt.getText().toString().trim());
        httpParams.put("investmentOne", level1InvestAmountEt.getText().toString().trim());
        httpParams.put("investmentTwo", level2InvestAmountEt.getText().toString().trim());
        httpParams.put("investmentThree", level3InvestAmountEt.getText().toString().trim());
        httpParams.put("profitMarginOne", level1ProfitAmountEt.getText().toString().trim());
        httpParams.put("profitMarginTwo", level2ProfitAmountEt.getText().toString().trim());
        httpParams.put("profitMarginThree", level3ProfitAmountEt.getText().toString().trim());
        HttpApi.editSellConfigPrice(this, this, httpParams, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                sendDialog.hide();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                sendDialog = new LoadingDialog(EditProductActivity.this, getString(R.string.dialog_send_ing));
                sendDialog.show();
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    sendDialog.hide();
                    ToastUtils.show(EditProductActivity.this, "修改成功");
                    // The result is the same as in submitPriceChange, so the caller reloads its
                    // list the same way whichever submit ran.
                    Intent intent = new Intent();
                    intent.putExtra("clientId", parentId);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.show(EditProductActivity.this, apiResponse.getMsg());
                    sendDialog.hide();
                }
            }
        });
    }

    /**
     * The requested direction for toggleStatus; onClick always sets it just before the call, so
     * the initial value is not used by the code shown.
     */
    private boolean paused = true;

    /**
     * Asks the server to pause or restore sale of the product; success only shows a toast, and the
     * screen stays open with its buttons unchanged.
     */
    private void toggleStatus() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("partnerId", partnerId);
        httpParams.put("id", productId);
        // Pausing sends status 1 and restoring sends 0, the same codes the "status" extra uses for
        // paused and on sale.
        if (paused) {
            httpParams.put("status", 1);
        } else {
            httpParams.put("status", 0);
        }
        HttpApi.activateOrPauseSellConfig(this, this, httpParams, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                queryDialog.hide();
                ToastUtils.show(EditProductActivity.this, getResources().getString(R.string.network_error));
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                queryDialog = new LoadingDialog(EditProductActivity.this, getString(R.string.dialog_send_ing));
                queryDialog.show();
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    // Nothing on screen records the new state, so pressing the same button again
                    // sends the same request.
                    queryDialog.hide();
                    ToastUtils.show(EditProductActivity.this, "操作成功");
                } else {
                    queryDialog.hide();
                    ToastUtils.show(EditProductActivity.this, apiResponse.getMsg());
                }
            }
        });
    }

    /**
     * Loads the read-only model description by modelId; none of these values take part in the
     * price calculations or the submits.
     */
    private void loadModelDetails() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("modelId", modelId);
        HttpApi.showModelMessage(this, this, httpParams, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                modelDialog.hide();
                ToastUtils.show(EditProductActivity.this, getResources().getString(R.string.network_error));
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                modelDialog = new LoadingDialog(EditProductActivity.this, getString(R.string.dialog_send_ing));
                modelDialog.show();
            }

            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    modelDialog.hide();
                    ModelDetailsEntity entity = JsonUtils.fromJson2(apiResponse.getData(), ModelDetailsEntity.class);
                    // R.drawable.no_image is passed as the placeholder for the photo.
                    ImageLoader.getInstance().loadImage(EditProductActivity.this, entity.getPhoto(), photoIv, R.drawable.no_image);
                    // Concatenating with "" turns a null value into the text "null" instead of
                    // throwing; getHardwarePlatform() is dereferenced directly, so a reply without
                    // it fails with a null pointer.
                    modelTv.setText("" + entity.getName());
                    hardwareTv.setText("" + entity.getHardwarePlatform().getName());
                    solutionProviderTv.setText("" + entity.getHardwarePlatform().getSchemeProviderName());
                    ramTv.setText("" + entity.getMemory());
                    displayTv.setText("" + entity.getTft());
                    frameTv.setText("" + entity.getFrame());
                    vehicleTv.setText("" + entity.getFitCars());
                    androidTv.setText("" + entity.getHardwarePlatform().getOsVer());
                    // The type, wire and interface values go into EditTexts, but neither submit
                    // reads them back.
                    typesOfEt.setText("" + entity.getType());
                    wireEt.setText("" + entity.getLine());
                    interfaceEt.setText("" + entity.getUi());
                    protocolTv.setText("" + entity.getAgreement());
                    // The bar code is set without the "" prefix, so a null value leaves the view
                    // empty.
                    barCodeTv.setText(entity.getBarCode());
                } else {
                    modelDialog.hide();
                    ToastUtils.show(EditProductActivity.this, apiResponse.getMsg());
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
            case R.id.tv_modify:
                //计算金额或提交修改
                //主账号且用户类型为 2 时提交全部价格信息，否则只提交销售价、放账率、放账期
                String sellingPrice = sellingPriceEt.getText().toString().trim();
                String lendingRate = lendingRateEt.getText().toString().trim();
                String loanPeriod = loanPeriodEt.getText().toString().trim();

                // Checks run in a fixed order and stop at the first empty field, showing one toast
                // and sending no request.
                if (TextUtils.isEmpty(sellingPrice)) {
                    ToastUtils.show(getApplicationContext(), "销售价不能为空");
                } else if (TextUtils.isEmpty(lendingRate)) {
                    ToastUtils.show(getApplicationContext(), "放账率不能为空");
                } else if (TextUtils.isEmpty(loanPeriod)) {
                    ToastUtils.show(getApplicationContext(), "放账期不能为空");
                } else {
                    // The button's own label selects the action. It matches the text set by the
                    // three watchers, so after any real edit the first press recalculates, and
                    // only a later press submits.
                    if (modifyTv.getText().toString().trim().equals("计算金额")) {
                        calculateProfit();
                    } else {
                        //修改
                        if (ConfigPrefs.loadInt(this, "primary", 0) == 1 && ConfigPrefs.loadInt(this, "user_type", 0) == 2) {
                            submitFullEdit();
                        } else {
                            submitPriceChange();
                        }
                    }
                }

                break;
            case R.id.tv_pause:
                //停售
                paused = true;
                toggleStatus();
                break;
            case R.id.tv_restore:
                //恢复
                paused = false;
                toggleStatus();
                break;

        }
    }
}
