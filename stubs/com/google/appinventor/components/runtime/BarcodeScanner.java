package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for App Inventor's BarcodeScanner: DoScan asks an external scanner app for a scan, and
 * its result raises AfterScan.
 */
public class BarcodeScanner extends AndroidNonvisibleComponent implements Form.ActivityResultListener {
    public static final String SCAN_INTENT = "com.google.zxing.client.android.SCAN";
    public static final String SCAN_RESULT = "SCAN_RESULT";
    private int requestCode = -1;

    public BarcodeScanner(ComponentContainer container) {
        super(container.$form());
    }

    public void DoScan() {
        if (requestCode < 0) requestCode = form.registerForActivityResult(this);
        // Always starts an external scanner app; App Inventor's DoScan does so only while
        // UseExternalScanner is true.
        form.startActivityForResult(new Intent(SCAN_INTENT), requestCode);
    }

    @Override
    public void resultReturned(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data.hasExtra(SCAN_RESULT)) {
            form.raiseEvent(this, "AfterScan", data.getStringExtra(SCAN_RESULT));
        }
    }
}
