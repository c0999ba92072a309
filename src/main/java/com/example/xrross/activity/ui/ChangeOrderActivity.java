/*
 * Shows the change-order layout and nothing else; it binds no views and handles no input.
 */
package com.example.xrross.activity.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xrross.R;

public class ChangeOrderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_order_layout);
    }
}
