/*
 * Runs a scan-to-ship screen for one order. It loads the order detail through the presenter and
 * shows it, then lets the user pick a box number, scan a box code and item serials, and submit
 * them as one box. Two lists share the screen: scanList feeds the editable adapter for the box
 * being scanned, while boundedList shows serials already recorded for an earlier box. The
 * box-number watcher decides which of the two panels is visible. The presenter answers through the
 * View2 callbacks, and outBoundDetail, once set by showDetail, gates most later handlers. Scanner
 * results return through onActivityResult under request codes 1 (one row's serial) and 2 (box
 * code), and 101 marks the shipping screen's return.
 */
package com.example.xrross.activity.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrross.R;
import com.example.xrross.activity.contract.OutBoundContract;
import com.example.xrross.activity.presenter.OutBoundPresenter;
import com.example.xrross.adapter.ScanOutBoundAdapter;
import com.example.xrross.adapter.ScanOutBoundedAdapter;
import com.example.xrross.bean.OutBoundDetailBean;
import com.example.xrross.bean.OutBoundedSeriaBean;
import com.example.xrross.bean.ScanInBoundEntity;
import com.example.xrross.bean.SerialNumbersEntity;
import com.example.xrross.callback.ActionCallback;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.PopupDialog;
import com.example.xrross.util.ToastUtils;
import com.example.xrross.view.InboundTipPopup;
import com.zenritia.commonmodule.base.BaseActivity;
import com.zenritia.commonmodule.base.Presenter;
import com.zenritia.commonmodule.util.ScreenUtils;
import com.zenritia.commonmodule.view.ZxingScanActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Also implements View.OnClickListener so the outbound popup's four buttons can share one handler,
 * onClick, with the activity.
 */
public class OutBoundActivity extends BaseActivity implements OutBoundContract.View2, View.OnClickListener {


    @BindView(R.id.tv_title)
    TextView mTitleName;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.et_order_id)
    TextView et_order_id;
    @BindView(R.id.et_order_num)
    TextView et_order_num;
    @BindView(R.id.et_order_model)
    TextView et_order_model;
    @BindView(R.id.et_order_status)
    TextView et_order_status;
    @BindView(R.id.et_order_no_finish_num)
    TextView et_order_no_finish_num;
    @BindView(R.id.et_order_finish_num)
    TextView et_order_finish_num;
    @BindView(R.id.et_order_putin_num)
    TextView et_order_putin_num;
    @BindView(R.id.item_scan_inbound_detail_sn_img)
    ImageView mInBoundSnImg;
    @BindView(R.id.inbound_detail_et_boxnum)
    EditText mOutBoundEtBoxNum;
    @BindView(R.id.recyclerView)
    RecyclerView scanOutBoundRecyclerView;
    @BindView(R.id.recyclerView_outbound)
    RecyclerView scanOutBoundedRecyclerView;


    @BindView(R.id.order_details_box_num)
    TextView mOrderDetailsBoxNumTv;
    @BindView(R.id.tv_order_no_finish_num)
    TextView mOrderNoFinishNumTv;
    @BindView(R.id.tv_order_finish_num)
    TextView mOrderFinishNumTv;
    @BindView(R.id.tv_order_putin_num)
    TextView mOrderPutinNumTv;
    @BindView(R.id.tv_order_status)
    TextView mOrderStatusTv;
    @BindView(R.id.inbound_detail_et_num)
    TextView mOutBoundFirstBoxNumTvView;
    @BindView(R.id.btn_order_code_cancel)
    Button mCancelGoodBtnView;
    @BindView(R.id.inbound_detail_et_first_box)
    EditText mOutBoundFirstBoxTvView;
    @BindView(R.id.btn_order_code_save)
    Button mOutBoundGoodBtnView;
    @BindView(R.id.uninbound_good_Ll)
    LinearLayout mUnOutBoundGoodLlView;
    @BindView(R.id.inbounded_good_Ll)
    LinearLayout mOutBoundedGoodLlView;
    @BindView(R.id.inbound_detail_et_query_boxnum)
    TextView mOutBoundedBoxNumView;
    /**
     * Rows of the box being scanned, handed to scanAdapter through setEntities; it is refilled
     * from the adapter's entities before counting or submitting.
     */
    private List<ScanInBoundEntity> scanList = new ArrayList<>();
    /**
     * Serials already recorded for an existing box; created in getPageName and shown through
     * boundedAdapter in the read-only panel.
     */
    private List<ScanInBoundEntity> boundedList;
    private String orderId;
    private ScanOutBoundAdapter scanAdapter;

    private ScanOutBoundedAdapter boundedAdapter;
    /**
     * Adapter row whose scan icon was tapped; the result under request code 1 writes the scanned
     * serial into this row.
     */
    private int scanPosition = 0;
    /**
     * Last order detail from the presenter; null until showDetail runs, and while it is null most
     * handlers return early or finish. onComplete changes its scanned count locally.
     */
    private OutBoundDetailBean outBoundDetail;
    /**
     * Order number copied from the detail; sent with serial lookups, submit and confirm calls.
     */
    private String orderNum;
    /**
     * Read from preferences in initData, defaulting to 0 when unset.
     */
    private int partnerId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_out_bound_order;
    }

    @Override
    protected void getPageName() {
        mTitleName.setText("扫码出货");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        scanOutBoundRecyclerView.setLayoutManager(layoutManager);
        scanAdapter = new ScanOutBoundAdapter();
        scanAdapter.setEntities(scanList);
        scanOutBoundRecyclerView.setAdapter(scanAdapter);

        boundedList = new ArrayList<>();
        LinearLayoutManager boundLayout = new LinearLayoutManager(this);
        scanOutBoundedRecyclerView.setLayoutManager(boundLayout);
        boundedAdapter = new ScanOutBoundedAdapter();
        boundedAdapter.setEntities(boundedList);
        scanOutBoundedRecyclerView.setAdapter(boundedAdapter);

        initListeners();

    }

    @Override
    protected void initData() {
        // The order id comes from the "id" intent extra; the detail load started here later fills
        // the screen through showDetail.
        orderId = getIntent().getStringExtra("id");
        partnerId = ConfigPrefs.loadInt(this, "partner_id", 0);
        ((OutBoundPresenter) presenter).loadOutBoundDetail(orderId, partnerId);
    }

    protected OutBoundPresenter createOutBoundPresenter() {
        return new OutBoundPresenter(this);
    }

    @Override
    protected Presenter createPresenter() {
        return createOutBoundPresenter();
    }

    @Override
    public void onReset() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showDetail(OutBoundDetailBean detail) {

        outBoundDetail = detail;
        orderNum = detail.getNum();
        tv_order_time.setText(detail.getCreateTime());
        et_order_id.setText(detail.getNum());
        et_order_model.setText(detail.getModelName());
        et_order_num.setText(detail.getAmount() + "");
        et_order_finish_num.setText(detail.getScannumber() + "");
        et_order_no_finish_num.setText(detail.getNotScan() + "");
        et_order_status.setText(detail.getCountbox() + "");
        et_order_putin_num.setText(detail.getInventory() + "");
        // Proposes the box to work on: when every item is scanned it keeps the last box, otherwise
        // the next one. Example: amount 10, scannumber 6, countbox 2 gives 3; with scannumber 10
        // it gives 2. Setting this text fires the box-number watcher, which then picks the panel.
        mOutBoundFirstBoxTvView.setText(String.valueOf(outBoundDetail.getScannumber() == outBoundDetail.getAmount() ? outBoundDetail.getCountbox() : outBoundDetail.getCountbox() + 1));

    }

    @Override
    public void showSerial(OutBoundedSeriaBean bean) {
        boundedList.clear();
        if (bean != null) {
            List<SerialNumbersEntity> serialNumbers = bean.getSerialNumbers();
            for (int i = 0; i < serialNumbers.size(); i++) {
                boundedList.add(new ScanInBoundEntity("#" + (i + 1), serialNumbers.get(i).getSerialNumber()));
            }
            boundedAdapter.setEntities(boundedList);
            mOutBoundedBoxNumView.setText(bean.getBoxCode());
            // The count label shows how many serials this recorded box holds.
            mOutBoundFirstBoxNumTvView.setText(String.valueOf(boundedList.size()));
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showResultToast(getApplicationContext(), message, false);

    }

    @Override
    public void onComplete() {
        if (outBoundDetail == null) {
            return;
        }
        // Example: scannumber 6 with 4 rows in scanList becomes 10; with amount 10 the whole order
        // counts as scanned.
        outBoundDetail.setScannumber(outBoundDetail.getScannumber() + scanList.size());
        if (outBoundDetail.getScannumber() == outBoundDetail.getAmount()) {
            // Passing true hides the continue-scan button because nothing is left to scan.
            showOutBoundPopup("提示", "已完成整张订单出货扫描", true);
        } else {
            showConfirmPopup("提示", "此箱扫码已完成", "进行下一箱扫描", "", false, new ActionCallback() {
                @Override
                public void onAction() {
                    // Clears rows and box code before reloading, so the box number proposed by
                    // showDetail starts from an empty list.
                    resetScan();
                    ((OutBoundPresenter) presenter).loadOutBoundDetail(orderId, partnerId);
                }
            });
        }
    }

    @Override
    public void showSecondSerial(OutBoundedSeriaBean bean) {
        scanList.clear();
        if (bean != null) {
            List<String> serialNumbers = bean.getSerialNumber();
            if (serialNumbers == null) {
                return;
            }
            for (int i = 0; i < serialNumbers.size(); i++) {
                scanList.add(new ScanInBoundEntity("#" + (i + 1), serialNumbers.get(i)));
            }
            scanAdapter.setEntities(scanList);
            mOutBoundFirstBoxNumTvView.setText(String.valueOf(scanList.size()));
        }
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(getApplicationContext(), message);
    }

    /**
     * Kept in a field so the button listeners built inside the layout callback can dismiss it.
     */
    PopupDialog confirmPopup = null;

    /**
     * Builds a non-cancelable dialog at 80% of screen width. The cancel button is only shown and
     * given a listener when showCancel is true; the save button always dismisses first and then
     * runs the callback if one was given.
     */
    private void showConfirmPopup(String title, String message, String saveText, String cancelText, boolean showCancel, ActionCallback callback) {
        confirmPopup = new PopupDialog.Builder(this)
                .setLayoutId(R.layout.popup_inbound_tip_layout)
                .setSize((int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setLayoutCallback(new PopupDialog.LayoutCallback() {
                    @Override
                    public void onLayout(View layout, int layoutId) {
                        TextView tvTitle, tvMessage, tvCancel, tvSave;
                        tvTitle = layout.findViewById(R.id.popup_title_tip_tv);
                        tvMessage = layout.findViewById(R.id.popup_message_tip_tv);
                        tvCancel = layout.findViewById(R.id.popup_cancel_btn_tv);
                        tvSave = layout.findViewById(R.id.popup_save_btn_tv);
                        tvTitle.setText(title);
                        tvMessage.setText(message);
                        tvSave.setText(saveText);
                        if (showCancel) {
                            tvCancel.setVisibility(View.VISIBLE);
                            tvCancel.setText(cancelText);
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    confirmPopup.dismiss();
                                }
                            });
                        }
                        tvSave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmPopup.dismiss();
                                if (callback != null) {
                                    callback.onAction();
                                }
                            }
                        });
                    }
                }).setCancelable(false)
                .build();
        // The recycler view only supplies a window to attach to; the dialog is centred on screen.
        confirmPopup.showAtLocation(scanOutBoundRecyclerView, Gravity.CENTER, 0, 0);
    }

    /**
     * Kept in a field so onClick can dismiss it for whichever of its buttons was pressed.
     */
    PopupDialog outBoundPopup = null;

    /**
     * All four buttons route to this activity's onClick. Unlike the confirm popup it can be
     * cancelled, and when fullOutbound is true the continue button becomes invisible while still
     * keeping its space in the layout.
     */
    private void showOutBoundPopup(String title, String message, boolean fullOutbound) {
        outBoundPopup = new PopupDialog.Builder(this)
                .setLayoutId(R.layout.popup_outbound_tip_layout)
                .setSize((int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setLayoutCallback(new PopupDialog.LayoutCallback() {
                    @Override
                    public void onLayout(View layout, int layoutId) {
                        TextView tvTitle, tvMessage, tvOutBound, tvSave, tvUnSave, tvContinue;
                        tvTitle = layout.findViewById(R.id.popup_title_tip_tv);
                        tvMessage = layout.findViewById(R.id.popup_message_tip_tv);
                        tvTitle.setText(title);
                        tvMessage.setText(message);
                        tvOutBound = layout.findViewById(R.id.out_bound_good_btn);
                        tvSave = layout.findViewById(R.id.save_scaned_good_btn);
                        tvUnSave = layout.findViewById(R.id.un_save_btn);
                        tvContinue = layout.findViewById(R.id.continue_scan_tbn);
                        tvOutBound.setOnClickListener(OutBoundActivity.this);
                        tvSave.setOnClickListener(OutBoundActivity.this);
                        tvUnSave.setOnClickListener(OutBoundActivity.this);
                        tvContinue.setOnClickListener(OutBoundActivity.this);
                        if (fullOutbound) {
                            tvContinue.setVisibility(View.INVISIBLE);
                        }
                    }
                }).setCancelable(true)
                .build();
        outBoundPopup.showAtLocation(scanOutBoundRecyclerView, Gravity.CENTER, 0, 0);
    }

    private void initListeners() {
        scanAdapter.setListener(new ScanOutBoundAdapter.OnOutBoundImeiActionListener() {
            @Override
            public void onImeiAction(ScanInBoundEntity entity, View view, int position) {
                // The per-row scan icon remembers the row, then opens the scanner; its result
                // comes back under request code 1.
                if (view.getId() == R.id.item_scan_inbound_detail_imie_img) {
                    scanPosition = position;
                    Intent intent = new Intent(OutBoundActivity.this, ZxingScanActivity.class);
                    startActivityForResult(intent, 1);
                } else if (view.getId() == R.id.item_scan_inbound_detail_add) {
                    scanList.clear();
                    scanList.addAll(scanAdapter.getEntities());
                    mOutBoundFirstBoxNumTvView.setText(String.valueOf(scanAdapter.getItemCount()));
                }
            }
        });
        mInBoundSnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OutBoundActivity.this, ZxingScanActivity.class);
                // Scans a box code; the result is handled under request code 2.
                startActivityForResult(intent, 2);
            }
        });
        mOutBoundFirstBoxTvView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text and a missing detail are skipped, which also ends the re-entry caused
                // by the setText("") calls below.
                if (s.toString().isEmpty() || outBoundDetail == null) {
                    return;
                }
                // Rejects numbers below 1 and numbers past the next unscanned box. Example:
                // countbox 2 allows 1 to 3, so typing 4 clears the field and asks for box 3 first.
                if (Integer.parseInt(s.toString()) <= 0) {
                    mOutBoundFirstBoxTvView.setText("");
                    ToastUtils.show(getApplicationContext(), "请输入大于0箱");
                } else if (Integer.parseInt(s.toString()) > (outBoundDetail.getCountbox() + 1)) {
                    mOutBoundFirstBoxTvView.setText("");
                    ToastUtils.show(getApplicationContext(), "请先扫描第" + (outBoundDetail.getCountbox() + 1) + "箱");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after onTextChanged, so a value cleared there arrives empty and returns at
                // the next check.
                if (outBoundDetail == null) {
                    return;
                }
                if (s.toString().isEmpty()) {
                    return;
                }

                // Zero was already cleared by onTextChanged; this guard keeps it from reaching the
                // panel switch.
                if (Integer.parseInt(s.toString()) == 0) {
                    return;
                }

                // A number from 1 to countbox names an already recorded box, so the read-only
                // panel is shown and its serials are requested. Example: countbox 2 with input 2
                // loads box 2, while input 3 resets the scan and shows the editable panel for a
                // new box. When countbox is 0 every valid input takes the editable path.
                if (outBoundDetail.getCountbox() > 0 && Integer.valueOf(s.toString()) <= outBoundDetail.getCountbox()) {

                    mUnOutBoundGoodLlView.setVisibility(View.GONE);
                    mOutBoundedGoodLlView.setVisibility(View.VISIBLE);
                    ((OutBoundPresenter) presenter).loadOutBoundSerial(partnerId, mOutBoundFirstBoxTvView.getText().toString().trim(), orderNum);
                } else {
                    resetScan();
                    mUnOutBoundGoodLlView.setVisibility(View.VISIBLE);
                    mOutBoundedGoodLlView.setVisibility(View.GONE);
                }
            }
        });
        mOutBoundEtBoxNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a lookup; other actions return false so
                // the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) mOutBoundEtBoxNum
                            .getContext().getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager
                            .hideSoftInputFromWindow(OutBoundActivity.this.getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    // Empties the editable list before looking up the typed box code together with
                    // the order number shown in the header.
                    scanList.clear();
                    scanAdapter.setEntities(scanList);
                    ((OutBoundPresenter) presenter).loadOutBoundSerialByType(partnerId, mOutBoundEtBoxNum.getText().toString().trim(), et_order_id.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Empties the rows and the box code field. It runs before the next box is loaded, when a new
     * box number is chosen, and before a scanned box code is applied.
     */
    private void resetScan() {
        scanList.clear();
        mOutBoundEtBoxNum.setText("");
        scanAdapter.setEntities(scanList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and a cancelled shipping screen are ignored.
        if (resultCode == RESULT_OK) {
            // The shipping screen returned OK, so this screen also closes with OK.
            if (requestCode == 101) {
                setResult(RESULT_OK);
                finish();
            } else if (requestCode == 1) {
                // The scanner result is expected to be JSON text carrying the serial under the SN
                // key.
                String scanValue = data.getStringExtra("scanValue");
                if (TextUtils.isEmpty(scanValue)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(scanValue);
                    // optString gives an empty string for a missing key, so a payload without SN
                    // shows an error popup and leaves the row unchanged.
                    if (jsonObject.optString("SN").isEmpty()) {
                        InboundTipPopup.create(this)
                                .setTitle("错误")
                                .setMessage("此序列号不属于该型号")
                                .setSaveText("请重新扫描")
                                .setCancelable(true)
                                .show(scanOutBoundRecyclerView);
                        return;
                    }
                    // scanPosition is the row chosen before the scanner opened, in the adapter's rows.
                    scanAdapter.getEntities().get(scanPosition).setImieValue(jsonObject.optString("SN"));
                    scanAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    InboundTipPopup.create(this)
                            .setTitle("错误")
                            .setMessage("扫码失败,请检查数据格式")
                            .setSaveText("请重新扫描")
                            .setCancelable(true)
                            .show(scanOutBoundRecyclerView);
                }
            } else if (requestCode == 2) {
                String snValue = data.getStringExtra("scanValue");
                if (TextUtils.isEmpty(snValue)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(snValue);
                    // The box code is read from the ctnCode key; a payload without it shows an
                    // error and changes nothing.
                    if (jsonObject.optString("ctnCode").isEmpty()) {
                        InboundTipPopup.create(this)
                                .setTitle("错误")
                                .setMessage("此箱码不属于该型号")
                                .setSaveText("请重新扫描")
                                .setCancelable(true)
                                .show(scanOutBoundRecyclerView);
                        return;
                    } else {
                        //扫码完成回显到输入框
                        resetScan();
                        // Written after resetScan, which clears this field, so the order matters.
                        // Setting the text does not fire the search action, so the lookup is
                        // started explicitly below.
                        mOutBoundEtBoxNum.setText(jsonObject.optString("ctnCode"));
                        ((OutBoundPresenter) presenter).loadOutBoundSerialByType(partnerId, jsonObject.optString("ctnCode"), et_order_id.getText().toString().trim());
                    }
                } catch (Exception e) {
                    InboundTipPopup.create(this)
                            .setTitle("错误")
                            .setMessage("扫码失败,请检查数据格式")
                            .setSaveText("请重新扫描")
                            .setCancelable(true)
                            .show(scanOutBoundRecyclerView);
                    return;
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        if (outBoundDetail == null) {
            finish();
            return;
        }
        if (outBoundDetail.getDeliveryScanNumber() == outBoundDetail.getAmount()) {
            finish();
            return;
        } else {
            // While the scanned count does not exceed the amount, the popup hides continue only
            // when everything is scanned; a count above the amount falls back to the default back
            // handling.
            if (outBoundDetail.getScannumber() <= outBoundDetail.getAmount()) {
                showOutBoundPopup("提示", "未完成整张订单出货扫描", outBoundDetail.getScannumber() == outBoundDetail.getAmount());
            } else {
                super.onBackPressed();
                finish();
            }
        }
    }

    @OnClick({R.id.ll_back, R.id.btn_order_code_cancel, R.id.btn_order_code_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                if (outBoundDetail == null) {
                    finish();
                    return;
                }
                if (outBoundDetail.getDeliveryScanNumber() == outBoundDetail.getAmount()) {
                    finish();
                    return;
                } else {
                    // fullOutbound ends true only when scannumber is at least amount, so the
                    // continue button hides once all items are scanned.
                    boolean fullOutbound = outBoundDetail.getScannumber() >= outBoundDetail.getAmount();
                    if (outBoundDetail.getScannumber() < outBoundDetail.getAmount()) {
                        fullOutbound = false;
                    }
                    showOutBoundPopup("提示", "未完成整张订单出货扫描", fullOutbound);
                }
                break;
            case R.id.btn_order_code_cancel:
                // Clears the box code field and asks the adapter to clear its rows' serial values.
                mOutBoundEtBoxNum.setText("");
                scanAdapter.clearImeiValues();
                break;
            case R.id.btn_order_code_save:
                String mEtBillNumStr = mOutBoundEtBoxNum.getText().toString().trim();
                // A box code is required before saving.
                if (TextUtils.isEmpty(mEtBillNumStr)) {

                    ToastUtils.show(getApplicationContext(), "请输入箱号");
                } else if (scanList.size() > 0) {
                    scanList.clear();
                    scanList.addAll(scanAdapter.getEntities());
                    List<String> snList = new ArrayList<>();
                    for (int i = 0; i < scanList.size(); i++) {
                        snList.add(scanList.get(i).getImieValue());
                    }
                    ((OutBoundPresenter) presenter).submitOutBound(partnerId, orderNum, mEtBillNumStr, snList);
                } else {

                    ToastUtils.show(getApplicationContext(), "请输入序列号为空");
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Opens the shipping screen with the order id; its OK result under request code 101
            // closes this screen.
            case R.id.out_bound_good_btn:
                intent = new Intent();
                intent.setClass(OutBoundActivity.this, SendGoosActivity.class);
                intent.putExtra("orderId", orderId);
                startActivityForResult(intent, 101);
                // falls through to dismiss the popup
            case R.id.continue_scan_tbn:
                outBoundPopup.dismiss();
                break;
            // Discard asks for a second confirmation; only its confirm button calls
            // confirmOutBound with 2 for this order, and its return button just closes the dialog.
            case R.id.un_save_btn:
                outBoundPopup.dismiss();
                showConfirmPopup("提示", "你确认不保存退出？不保存退出你的订单的扫码将清零", "确认退出", "返回", true, new ActionCallback() {
                    @Override
                    public void onAction() {
                        ((OutBoundPresenter) presenter).confirmOutBound(partnerId, orderNum, 2);
                    }
                });
                break;
            // Save closes with RESULT_OK without a presenter call, leaving the scanned boxes as
            // already submitted.
            case R.id.save_scaned_good_btn:
                outBoundPopup.dismiss();
                setResult(RESULT_OK);
                OutBoundActivity.this.finish();
                break;

        }
    }
}
