/*
 * Extends the app's own application class so one step runs before its normal startup; the rest of
 * onCreate is inherited unchanged.
 */
package com.dalnotra.lcbo;

import com.dalnotra.lcbo.testing.AndroidKeyStoreStandIn;

/**
 * The application as Robolectric starts it in tests (it takes the manifest's application class
 * with "Test" before its name): the device's key store that the encrypted preferences need is
 * put in place first, as a device would have it.
 */
public class TestLCBOApplication extends LCBOApplication {
    @Override
    public void onCreate() {
        AndroidKeyStoreStandIn.install();
        super.onCreate();
    }
}
