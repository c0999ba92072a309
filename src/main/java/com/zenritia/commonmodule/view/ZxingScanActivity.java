/*
 * Scans a barcode with the camera and returns its text to the caller. The camera runs only between
 * onResume and onPause. The first decoded result is put under the extra "scanValue" with RESULT_OK
 * before the activity finishes, while the close button finishes without setting a result. A second
 * button toggles the torch and swaps its icon.
 */
package com.zenritia.commonmodule.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;
import com.zenritia.commonmodule.CommonResources;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ZxingScanActivity extends AppCompatActivity {

    private ZXingScannerView scannerView;
    private ImageView lightButton;
    /**
     * Mirrors the torch state; it starts off and is flipped before being applied.
     */
    private boolean flashOn = false;

    private ZXingScannerView.ResultHandler scanResultHandler = new ZXingScannerView.ResultHandler() {
        @Override
        public void handleResult(Result rawResult) {
            scannerView.resumeCameraPreview(scanResultHandler);
            Intent intent = new Intent();
            intent.putExtra("scanValue", rawResult.getText());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    };

    private void initViews() {
        scannerView = findViewById(CommonResources.Id.scannerView);
        lightButton = findViewById(CommonResources.Id.zxing_light_iv);
    }

    private void initListeners() {
        findViewById(CommonResources.Id.zxing_scan_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        lightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFlash();
                // Runs after toggleFlash, so the icon shows the new state: the off icon when
                // flashOn is false.
                lightButton.setImageResource(!flashOn ? CommonResources.ColorRes.icon_light_off : CommonResources.ColorRes.icon_light_on);
            }
        });
    }

    private void toggleFlash() {
        flashOn = !flashOn;
        scannerView.setFlash(flashOn);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView.
        supportRequestWindowFeature(android.view.Window.FEATURE_NO_TITLE);

        setContentView(CommonResources.Layout2.activity_zxing_scan);

        initViews();
        initListeners();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera while the activity is not in the foreground.
        scannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Register ourselves as a handler for scan results.
        scannerView.setResultHandler(scanResultHandler);
        // The camera is started again on each resume to pair with stopCamera in onPause.
        scannerView.startCamera();
    }
}
