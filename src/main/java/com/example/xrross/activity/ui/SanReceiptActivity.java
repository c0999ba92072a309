/*
 * Runs a scan-to-receive screen for one order, with initData reading the order id and number from
 * the intent and the partner id from preferences, then asking the presenter for the order detail.
 * showDetail fills the header and preloads the first-box field with the next box number, and a
 * text watcher on that field switches between the panel for scanning a new box and a panel that
 * shows a finished box, loaded through loadOutBound into showSecondSerial. A box code that is
 * typed, searched or scanned goes through loadSerial, and showSerial fills the in-progress list
 * and records that code as queriedBox. Save submits only when the box field still equals
 * queriedBox, and onReset adds the box's serial count to the scanned total and then either
 * finishes the screen or clears it and reloads the detail.
 */
package com.example.xrross.activity.ui;

import android.app.Activity;
import android.content.Context;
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
import com.example.xrross.adapter.ScanInBoundAdapter;
import com.example.xrross.adapter.ScanOutBoundedAdapter;
import com.example.xrross.activity.contract.OutBoundSerialContract;
import com.example.xrross.activity.presenter.OutBoundPresenter2;
import com.example.xrross.bean.OutBoundDetailBean;
import com.example.xrross.bean.OutBoundedSeriaBean;
import com.example.xrross.bean.ScanInBoundEntity;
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
 * Implements the View2 callbacks that the presenter uses to return the order detail, the serials
 * of a box, errors and the reset after a box is done; every presenter call in this class casts
 * presenter to OutBoundPresenter2.
 */
public class SanReceiptActivity extends BaseActivity implements OutBoundSerialContract.View2 {

    @BindView(R.id.tv_title)
    TextView mTitleName;
    @BindView(R.id.tv_order_finish_num)
    TextView mOrderFinishNumTv;
    @BindView(R.id.tv_order_no_finish_num)
    TextView mOrderNoFinishNumTv;
    @BindView(R.id.tv_order_status)
    TextView mOrderStatusTv;
    @BindView(R.id.tv_order_putin_num)
    TextView mOrderPutinNumTv;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.et_order_id)
    TextView et_order_id;
    @BindView(R.id.et_order_model)
    TextView et_order_model;
    @BindView(R.id.et_order_num)
    TextView et_order_num;
    @BindView(R.id.et_order_finish_num)
    TextView et_order_finish_num;
    @BindView(R.id.et_order_no_finish_num)
    TextView et_order_no_finish_num;
    @BindView(R.id.et_order_status)
    TextView et_order_status;
    @BindView(R.id.et_order_putin_num)
    TextView et_order_putin_num;
    @BindView(R.id.order_details_box_num)
    TextView mOrderDetailsBoxNumTv;
    @BindView(R.id.inbound_detail_et_first_box)
    EditText mReceiptFirstBoxTvView;
    @BindView(R.id.inbound_detail_et_num)
    TextView mReceiptFirstBoxNumTvView;
    @BindView(R.id.inbound_detail_et_boxnum)
    EditText mReceiptEtBoxNum;
    @BindView(R.id.inbound_detail_et_query_boxnum)
    TextView mReceiptedEtBoxNum;
    @BindView(R.id.btn_order_code_save)
    Button mReceiptGoodBtnView;
    @BindView(R.id.btn_order_code_cancel)
    Button mCancelGoodBtnView;
    @BindView(R.id.uninbound_good_Ll)
    LinearLayout mUnOutBoundGoodLlView;
    @BindView(R.id.inbounded_good_Ll)
    LinearLayout mOutBoundedGoodLlView;
    @BindView(R.id.item_scan_inbound_detail_sn_img)
    ImageView mInBoundSnImg;
    @BindView(R.id.recyclerView)
    RecyclerView scanReceiptRecyclerView;
    @BindView(R.id.recyclerView_outbound)
    RecyclerView scanOutBoundedRecyclerView;

    // 已输入的扫码的数据
    private List<ScanInBoundEntity> scanInList = new ArrayList<>();

    // 查询序列号时的箱号，未查询时为 null
    private String queriedBox;

    // 输出的扫码数据
    private List<ScanInBoundEntity> scanOutList = new ArrayList<>();

    // 记录扫描到那一个位置
    private int scanPosition = 0;

    /**
     * Read from the "id" intent extra and used only to reload the order detail.
     */
    private String orderId;

    /**
     * Read from the "orderNum" intent extra and sent with every serial lookup, finished-box load
     * and submit.
     */
    private String orderNum;

    // 进货单位ID
    private int partnerId;

    // 出货单数据
    private OutBoundDetailBean outBoundDetail;

    /**
     * Holds the rows of the box being scanned; the rows can change inside the adapter, so
     * scanInList is copied back from getEntities on the add action and on save.
     */
    private ScanInBoundAdapter scanInAdapter;

    /**
     * Shows the serials of a box that was already scanned, as chosen by a first-box number at or
     * below the box count.
     */
    private ScanOutBoundedAdapter scanOutAdapter;

    /**
     * Kept as a field so the popup's own button listener can dismiss it; each showTipDialog call
     * replaces it.
     */
    PopupDialog popupDialog = null;

    /**
     * Builds a popup that is 80% of the screen width and cannot be cancelled, so its single button
     * is the only way to close it; the button text is saveText, and the button dismisses the popup
     * before it runs the optional listener.
     */
    private void showTipDialog(String title, String content, String saveText, final ActionCallback listener) {
        popupDialog = new PopupDialog.Builder(this).setContentView(R.layout.popup_inbound_tip_layout)
                .setSize((int) (ScreenUtils.getScreenWidth() * 0.8D), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setLayoutCallback(new PopupDialog.LayoutCallback() {
                    @Override
                    public void onViewCreated(View v, int size) {
                        TextView popupTitleTv = v.findViewById(R.id.popup_title_tip_tv);
                        TextView popupMessageTv = v.findViewById(R.id.popup_message_tip_tv);
                        TextView popupSaveTv = v.findViewById(R.id.popup_save_btn_tv);
                        popupTitleTv.setText(title);
                        popupMessageTv.setText(content);
                        popupSaveTv.setText(saveText);
                        popupSaveTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dismissing first means a callback that finishes the activity or
                                // opens the next tip does so with this popup already closed.
                                popupDialog.dismiss();
                                if (listener != null) {
                                    listener.onAction();
                                }
                            }
                        });
                    }
                }).setCancelable(false).create();
        // The recycler view only supplies a window to attach to; CENTER with zero offsets places
        // the popup in the middle of the screen.
        popupDialog.showAtLocation(scanReceiptRecyclerView, Gravity.CENTER, 0, 0);
    }

    /**
     * Must run after getPageName has created scanInAdapter, because the first listener is set on
     * it.
     */
    private void bindListeners() {
        scanInAdapter.setListener(new ScanInBoundAdapter.OnImeiActionListener() {
            @Override
            public void onImeiAction(ScanInBoundEntity data, View v, int position) {
                if (v.getId() == R.id.item_scan_inbound_detail_imie_img) {
                    // 扫描Imei编码
                    scanPosition = position;
                    Intent intent = new Intent(SanReceiptActivity.this, ZxingScanActivity.class);
                    startActivityForResult(intent, 1);
                } else if (v.getId() == R.id.item_scan_inbound_detail_add) {
                    // 同步适配器中的扫码记录
                    scanInList.clear();
                    // Copies the adapter's rows back into scanInList and shows their count, since
                    // the add action changed them inside the adapter.
                    scanInList.addAll(scanInAdapter.getEntities());
                    mReceiptFirstBoxNumTvView.setText(String.valueOf(scanInAdapter.getItemCount()));
                }
            }
        });


        mInBoundSnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 扫描箱码
                Intent intent = new Intent(SanReceiptActivity.this, ZxingScanActivity.class);
                // Request code 2 marks a box-code scan in onActivityResult.
                startActivityForResult(intent, 2);
            }
        });

        mReceiptFirstBoxTvView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Limits the first-box number to the boxes that exist: with countbox 3 and the
                // order not fully scanned, 1 to 4 are kept and "5" is cleared with a prompt to
                // scan box 4 first; once scannumber equals amount, only 1 to 3 are kept. Clearing
                // calls setText(""), which re-enters this watcher with empty text, and that empty
                // text is skipped.
                if (!charSequence.toString().isEmpty() && outBoundDetail != null) {
                    if (Integer.parseInt(charSequence.toString()) <= 0) {
                        // 输入的值不能为负数
                        mReceiptFirstBoxTvView.setText("");
                        ToastUtils.show(getApplicationContext(), "请输入大于0箱");
                    } else if (outBoundDetail.getScannumber() == outBoundDetail.getAmount()) {
                        // The empty branch keeps a valid finished-box number as it was typed.
                        if (Integer.parseInt(charSequence.toString()) <= outBoundDetail.getCountbox()) {

                        } else {
                            // 输入的扫码框码必须小于更大扫码箱码+1
                            mReceiptFirstBoxTvView.setText("");
                            ToastUtils.show(getApplicationContext(), "请输入小于" + (outBoundDetail.getCountbox() + 1) + "箱");
                        }
                    } else if (Integer.parseInt(charSequence.toString()) <= outBoundDetail.getCountbox() + 1) {
                        // 输入的扫码框码必须小于更大扫码箱码+1
                    } else {
                        mReceiptFirstBoxTvView.setText("");
                        ToastUtils.show(getApplicationContext(), "请先扫描第" + (outBoundDetail.getCountbox() + 1) + "箱");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after the validation above, so a cleared entry reads empty here and
                // returns; zero returns as well.
                if (outBoundDetail == null) return;
                if (editable.toString().isEmpty()) return;

                if (Integer.parseInt(editable.toString()) == 0) return;

                // With countbox 3, entering "2" shows the finished panel and loads box 2, while
                // "4" (the next box) clears the scan list and shows the scanning panel; with
                // countbox 0, every number goes to the scanning panel.
                if (outBoundDetail.getCountbox() > 0 && Integer.parseInt(editable.toString()) <= outBoundDetail.getCountbox()) {
                    mUnOutBoundGoodLlView.setVisibility(View.GONE);
                    mOutBoundedGoodLlView.setVisibility(View.VISIBLE);

                    // 已有扫码箱码,根据扫码箱码加载数据
                    ((OutBoundPresenter2) presenter).loadOutBound(partnerId, Integer.valueOf(mReceiptFirstBoxTvView.getText().toString().trim()), orderNum);
                } else {
                    clearScanIn();
                    mUnOutBoundGoodLlView.setVisibility(View.VISIBLE);
                    mOutBoundedGoodLlView.setVisibility(View.GONE);
                }
            }
        });

        // Only the keyboard's search action is consumed, by returning true; any other action
        // returns false so that it keeps its default handling.
        mReceiptEtBoxNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) mReceiptEtBoxNum.getContext()
                            .getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // 查询箱码
                    ((OutBoundPresenter2) presenter).loadSerial(partnerId, orderNum, mReceiptEtBoxNum.getText().toString().trim());

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Empties the scan list, clears the box field and hands the emptied list to the adapter;
     * queriedBox is left as it is, but an empty box field stops save before that comparison.
     */
    private void clearScanIn() {
        scanInList.clear();
        mReceiptEtBoxNum.setText("");
        scanInAdapter.setEntities(scanInList);
    }

    @Override
    public void onReset() {
        // Cleared first so the next box must be queried again before save is accepted.
        queriedBox = null;

        if (outBoundDetail == null) return;
        // Counts the finished box locally: with amount 100, scannumber 90 and 10 rows, the total
        // becomes 100 and the completion tip returns RESULT_OK. With 80, the next-box tip clears
        // the list and reloads the detail instead.
        outBoundDetail.setScannumber(outBoundDetail.getScannumber() + scanInList.size());

        if (outBoundDetail.getScannumber() == outBoundDetail.getAmount()) {
            // 此单扫码结束
            showTipDialog("提示", "此订单已收货完成", "确认", new ActionCallback() {
                @Override
                public void onAction() {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            });
        } else {
            showTipDialog("提示", "确认此箱扫码已完成", "进行下一箱扫码", new ActionCallback() {
                @Override
                public void onAction() {
                    // 此单继续扫描
                    clearScanIn();

                    // 刷新出货单详情
                    ((OutBoundPresenter2) presenter).loadOutBoundDetail(orderId, partnerId);
                }
            });
        }
    }

    @Override
    public void showDetail(OutBoundDetailBean data) {
        // Stored first, because the first-box watcher fired by the setText calls below reads
        // outBoundDetail.
        outBoundDetail = data;
        tv_order_time.setText(data.getCreateTime());
        et_order_id.setText(data.getNum());
        et_order_model.setText(data.getModelName());
        et_order_num.setText(data.getAmount() + "");
        et_order_finish_num.setText(data.getInventory() + "");
        et_order_no_finish_num.setText(data.getOnline() + "");
        et_order_status.setText(data.getCountbox() + "");
        et_order_putin_num.setText(data.getScannumber() + "");
        // With countbox 3, the field becomes "4" while scanning is unfinished and "3" when
        // scannumber equals amount; either setText fires the watcher, which picks the panel and,
        // for "3", loads box 3.
        if (data.getScannumber() == data.getAmount()) {
            mReceiptFirstBoxTvView.setText(String.valueOf(data.getCountbox()));
        } else {
            mReceiptFirstBoxTvView.setText(String.valueOf(data.getCountbox() + 1));
        }
    }

    @Override
    public void showSerial(OutBoundedSeriaBean data) {
        // Taken from the box field rather than from data, so a later edit of that field no longer
        // matches and save asks for a new query.
        queriedBox = mReceiptEtBoxNum.getText().toString().trim();

        scanInList.clear();
        if (data != null) {
            for (int i = 0; i < data.getSerialNumber().size(); i++) {
                // Rows are labelled "#1", "#2" and so on in the order the response lists the
                // serials.
                scanInList.add(new ScanInBoundEntity("#" + (i + 1), data.getSerialNumber().get(i)));
            }
            scanInAdapter.setEntities(scanInList);
            mReceiptFirstBoxNumTvView.setText(String.valueOf(scanInList.size()));
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showResultToast(getApplicationContext(), message, false);
    }

    @Override
    public void showSecondSerial(OutBoundedSeriaBean data) {
        // Unlike showSerial, this reads getSerialNumbers, whose items carry the serial in
        // getSerialNumber, and shows the box code from the response.
        scanOutList.clear();
        if (data != null) {
            for (int i = 0; i < data.getSerialNumbers().size(); i++) {
                scanOutList.add(new ScanInBoundEntity("#" + (i + 1), data.getSerialNumbers().get(i).getSerialNumber()));
            }
            scanOutAdapter.setEntities(scanOutList);

            mReceiptedEtBoxNum.setText(data.getBoxCode());
            // Shares the count view with the in-progress list, so it shows whichever list was
            // filled last.
            mReceiptFirstBoxNumTvView.setText(String.valueOf(scanOutList.size()));
        }
    }

    @Override
    public void showError(String error) {
        ToastUtils.showResultToast(getApplicationContext(), error, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_san_receipt;
    }

    /**
     * Used here as the setup step that runs once the views are bound: it sets the title, gives
     * each recycler view its own layout manager and adapter backed by scanInList and scanOutList,
     * and then attaches the listeners.
     */
    @Override
    protected void getPageName() {
        mTitleName.setText("扫码收货");

        // 初始化RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        scanReceiptRecyclerView.setLayoutManager(layoutManager);
        scanInAdapter = new ScanInBoundAdapter();
        scanInAdapter.setEntities(scanInList);
        scanReceiptRecyclerView.setAdapter(scanInAdapter);

        LinearLayoutManager layoutManagerBounded = new LinearLayoutManager(this);
        scanOutBoundedRecyclerView.setLayoutManager(layoutManagerBounded);
        scanOutAdapter = new ScanOutBoundedAdapter();
        scanOutAdapter.setEntities(scanOutList);
        scanOutBoundedRecyclerView.setAdapter(scanOutAdapter);

        bindListeners();
    }

    @Override
    protected void initData() {
        // 获取需要显示的ID
        orderId = getIntent().getStringExtra("id");
        orderNum = getIntent().getStringExtra("orderNum");

        // Falls back to partner id 0 when none has been saved.
        partnerId = ConfigPrefs.loadInt(this, "partner_id", 0);

        // 刷新出货单详情
        ((OutBoundPresenter2) presenter).loadOutBoundDetail(orderId, partnerId);
    }

    /**
     * Separate factory that createPresenter delegates to, which is what makes the
     * OutBoundPresenter2 casts elsewhere in this class hold.
     */
    protected OutBoundPresenter2 createReceiptPresenter() {
        return new OutBoundPresenter2(this);
    }

    @Override
    protected Presenter createPresenter() {
        return createReceiptPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, and so is a result with an empty "scanValue".
        if (resultCode == Activity.RESULT_OK) {
            // Request code 101 closes this screen and passes RESULT_OK on to its caller.
            if (requestCode == 101) {
                // 返回成功结果并关闭页面
                setResult(Activity.RESULT_OK);
                finish();
            } else if (requestCode == 1) {
                // 扫描串号二维码
                String qrValue = data.getStringExtra("scanValue");
                if (TextUtils.isEmpty(qrValue)) return;
                try {
                    // Text that is not JSON throws here and lands in the format-error popup; valid
                    // JSON without an "SN" value gets the wrong-model popup.
                    JSONObject jsonObject = new JSONObject(qrValue);
                    if (!jsonObject.optString("SN").isEmpty()) {
                        // Writes into the adapter's row, not into scanInList; save copies the
                        // adapter rows back before it submits.
                        scanInAdapter.getEntities().get(scanPosition).setImieValue(jsonObject.optString("SN"));
                        scanInAdapter.notifyDataSetChanged();
                    } else {
                        InboundTipPopup.create(this).setTitle("错误")
                                .setMessage("此序列号不属于该型号")
                                .setSaveText("请重新扫描")
                                .setCancelable(true).show(scanReceiptRecyclerView);
                    }
                } catch (Exception e) {
                    InboundTipPopup.create(this).setTitle("错误")
                            .setMessage("扫码失败,请检查数据格式")
                            .setSaveText("请重新扫描")
                            .setCancelable(true).show(scanReceiptRecyclerView);
                }
            } else if (requestCode == 2) {
                // 扫描箱码二维码
                String qrValue = data.getStringExtra("scanValue");
                if (TextUtils.isEmpty(qrValue)) return;
                try {
                    JSONObject jsonObject = new JSONObject(qrValue);
                    if (!jsonObject.optString("ctnCode").isEmpty()) {
                        // 请求箱码对应的序列号
                        mReceiptEtBoxNum.setText(jsonObject.optString("ctnCode"));
                        ((OutBoundPresenter2) presenter).loadSerial(partnerId, orderNum, jsonObject.optString("ctnCode"));
                    } else {
                        InboundTipPopup.create(this).setTitle("错误")
                                .setMessage("此箱码不属于该型号")
                                .setSaveText("请重新扫描")
                                .setCancelable(true).show(scanReceiptRecyclerView);
                    }
                } catch (Exception e) {
                    InboundTipPopup.create(this).setTitle("错误")
                            .setMessage("扫码失败,请检查数据格式")
                            .setSaveText("请重新扫描")
                            .setCancelable(true).show(scanReceiptRecyclerView);
                }
            }
        }
    }

    @OnClick({R.id.ll_back, R.id.btn_order_code_save, R.id.btn_order_code_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_order_code_cancel:
                // Clears the box field and the serial values in the rows, but keeps the rows
                // themselves.
                mReceiptEtBoxNum.setText("");
                scanInAdapter.clearImeiValues();
                break;
            case R.id.btn_order_code_save:
                // Saving needs the order detail, a box number, and a serial query of that box
                // since the last reset. Without the query, the popup offers to run it instead of
                // submitting.
                if (outBoundDetail == null) {
                    // The detail is needed for its address id, and it is null until the first
                    // loadOutBoundDetail reply arrives.
                    ToastUtils.show(getApplicationContext(), getResources().getString(R.string.network_error));
                    return;
                }

                // 提交
                String boxNum = mReceiptEtBoxNum.getText().toString().trim();
                if (TextUtils.isEmpty(boxNum)) {
                    ToastUtils.show(getApplicationContext(), "请输入箱号");
                } else if (!boxNum.equals(queriedBox)) {
                    InboundTipPopup.create(this).setTitle("提示").setMessage("需要先查询序列号").setSaveText("确定").setListener(new ActionCallback() {
                        @Override
                        public void onAction() {
                            // 请求箱码对应的序列号
                            ((OutBoundPresenter2) presenter).loadSerial(partnerId, orderNum, mReceiptEtBoxNum.getText().toString().trim());
                        }
                    }).show(mReceiptGoodBtnView);
                } else {
                    // 更新保存scanInList序列号
                    scanInList.clear();
                    scanInList.addAll(scanInAdapter.getEntities());

                    // Serials are sent in row order, one entry for each row.
                    List<String> serialNumbers = new ArrayList<>();
                    for (int i = 0; i < scanInList.size(); i++) {
                        serialNumbers.add(scanInList.get(i).getImieValue());
                    }

                    ((OutBoundPresenter2) presenter).submitOutBound(partnerId, orderNum, boxNum, outBoundDetail.getAddressId(), serialNumbers);
                }
                break;
        }
    }
}
