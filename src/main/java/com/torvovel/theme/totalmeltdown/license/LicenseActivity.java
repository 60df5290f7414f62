/*
 * Activity whose onCreate runs the base setup and then stores a Handler; created with no argument,
 * that Handler binds to the looper of the main thread running onCreate.
 */
package com.torvovel.theme.totalmeltdown.license;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class LicenseActivity extends Activity {
    // Placeholder; supply the real 20-byte value.
    private static final byte[] licenseKey = { 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0 };
    private Handler handler;
   
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        
    }

}
