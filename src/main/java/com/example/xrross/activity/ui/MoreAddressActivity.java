/*
 * Lists every delivery address of an order. The data comes only from the intent's JSON, parsed
 * once in onCreate; nothing is fetched from the network or reloaded, so the list shows exactly
 * what the sending screen passed. The adapter is a local variable because nothing touches it after
 * onCreate.
 */
package com.example.xrross.activity.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xrross.R;
import com.example.xrross.activity.base.BaseActivity;
import com.example.xrross.adapter.AddressAdapter;
import com.example.xrross.bean.ConfirmPurchaseBean;
import com.example.xrross.util.JsonUtils;

import java.util.List;

/**
 * 更多地址: lists every delivery address of a purchase order. ConfirmPurchaseActivity hands the
 * whole list over as JSON in the "addressList" extra.
 */
public class MoreAddressActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_address);

        TextView titleTv = findViewById(R.id.tv_title);
        titleTv.setText("更多地址");
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AddressAdapter adapter = new AddressAdapter();
        recyclerView.setAdapter(adapter);
        // A missing or unreadable list leaves the adapter empty.
        List<ConfirmPurchaseBean> addresses = JsonUtils.fromJsonArray(getIntent().getStringExtra("addressList"), ConfirmPurchaseBean[].class);
        // The whole parsed list is handed over in one call; the screen has no other source of
        // rows.
        adapter.setAddresses(addresses);
    }
}
