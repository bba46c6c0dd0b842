/*
 * Bare Activity that only runs the default onCreate and sets no layout.
 */
package com.rallabex.sdwapp.base.activity;

import android.app.Activity;
import android.os.Bundle;

public class ScanActivity extends Activity {
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
