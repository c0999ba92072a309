/*
 * Fragment for the management tab: it inflates a menu of text entries and a scan icon, wires the
 * entries and the icon to one click handler, and opens a different activity per entry. The scan
 * icon starts a scanner for a result with request code 1, and onActivityResult reads that result
 * as JSON to open a product page or show an error popup. The setting entry is shown only for one
 * stored account combination read from ConfigPrefs when the view is created. No presenter is
 * created and lazyLoad does nothing.
 */
package com.example.xrross.managemodule.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.xrross.R;
import com.example.xrross.activity.ui.LocationActivity;
import com.example.xrross.activity.ui.LookProductActivity;
import com.example.xrross.activity.ui.MachineLockActivity;
import com.example.xrross.activity.ui.SettingActivity;
import com.example.xrross.activity.ui.SwitchMachineLockActivity;
import com.example.xrross.clientmodule.ui.ClientProductActivity;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.view.InboundTipPopup;
import com.zenritia.commonmodule.base.BaseFragment;
import com.zenritia.commonmodule.view.ZxingScanActivity;

import org.json.JSONObject;

public class ManageFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;
    private TextView titleText;
    private ImageView scanImage;
    private TextView settingText;
    private TextView productManagementText;
    private TextView unlockText;
    private TextView machineLockText;
    private TextView locationText;

    @Override
    public void lazyLoad() {

    }

    @Override
    protected com.zenritia.commonmodule.base.Presenter createPresenter() {
        // Returning null means this fragment runs without a presenter; everything it does is
        // navigation started from clicks.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned view itself.
        rootView = inflater.inflate(R.layout.fragment_management_layout, container, false);
        // initViews reads rootView, so it must run after the inflate above.
        initViews();
        return rootView;
    }

    private void initViews() {
        titleText = rootView.findViewById(R.id.tv_title);
        scanImage = rootView.findViewById(R.id.scan_iv);
        titleText.setText("管理");
        settingText = rootView.findViewById(R.id.tv_setting);
        settingText.setOnClickListener(this);
        productManagementText = rootView.findViewById(R.id.tv_product_management);
        productManagementText.setOnClickListener(this);
        locationText = rootView.findViewById(R.id.tv_location);
        locationText.setOnClickListener(this);
        machineLockText = rootView.findViewById(R.id.tv_machine_lock);
        machineLockText.setOnClickListener(this);
        unlockText = rootView.findViewById(R.id.tv_unlock);
        unlockText.setOnClickListener(this);
        scanImage.setOnClickListener(this);
        // Visibility is decided once here; changes to these stored values show only when the view
        // is created again. Example: primary 1 with user_type 2 shows the setting entry; primary 1
        // with user_type 0, or primary 0, hides it.
        int is_sub = ConfigPrefs.loadInt(getContext(), "primary", 0);
        if (is_sub == 1&&ConfigPrefs.loadInt(getContext(), "user_type", 0)==2) {
            settingText.setVisibility(View.VISIBLE);
        } else {
            settingText.setVisibility(View.GONE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the scanner started in onClick; other request codes and cancelled
        // scans are ignored here.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            String scanResult = data.getStringExtra("scanValue"); //扫描结果
            if (!TextUtils.isEmpty(scanResult)) {
                try {
                    JSONObject jsonObject = new JSONObject(scanResult);
                    // A missing imie key and an empty value both give an empty string from
                    // optString, so both take the error branch.
                    if (!jsonObject.optString("imie").isEmpty()) {
                        Intent intent = new Intent(getContext(), LookProductActivity.class);
                        // The value is passed under the upper-case extra key IMIE, while it is
                        // read from the lower-case JSON key.
                        intent.putExtra("IMIE", jsonObject.optString("imie"));
                        startActivity(intent);
                    } else {
                        InboundTipPopup.create(getActivity())
                                .setTitle("错误")
                                .setMessage("此机器码不属于该型号")
                                .setSaveText("请重新扫描")
                                .setCancelable(true)
                                .show(locationText);
                    }
                } catch (Exception e) {
                    // Any parse failure, such as a scan that is plain text rather than a JSON
                    // object, lands here and shows the format error popup anchored on
                    // locationText.
                    InboundTipPopup.create(getActivity())
                            .setTitle("错误")
                            .setMessage("扫码失败,请检查数据格式")
                            .setSaveText("请重新扫描")
                            .setCancelable(true)
                            .show(locationText);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_setting:
                intent = new Intent(getContext(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.scan_iv:
                Intent scanIntent = new Intent(getContext(), ZxingScanActivity.class);
                startActivityForResult(scanIntent, 1);
                break;
            case R.id.tv_location://定位管理
                intent = new Intent(getContext(), LocationActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_machine_lock://机器上锁
                intent = new Intent(getContext(), MachineLockActivity.class);
                // Lock and unlock open different activities and pass status 0 and 1 respectively.
                intent.putExtra("status", 0);
                startActivity(intent);
                break;
            case R.id.tv_unlock://机器解锁
                intent = new Intent(getContext(), SwitchMachineLockActivity.class);
                intent.putExtra("status", 1);
                startActivity(intent);
                break;
            case R.id.tv_product_management://产品管理
                intent = new Intent();
                intent.setClass(getActivity(), ClientProductActivity.class);
                intent.putExtra("title", "产品管理");
                startActivity(intent);
                break;
        }
    }
}
