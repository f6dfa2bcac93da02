/*
 * Declares an AndroidInjector for ScannerActivity, with its Builder as the factory that creates
 * it.
 */
package app.di4;

import com.dalnotra.lcbo.scanner.ScannerActivity;

import dagger.android.AndroidInjector;

public interface ScannerActivitySubcomponent extends AndroidInjector<ScannerActivity> {
    interface Builder extends AndroidInjector.Factory<ScannerActivity> {
    }
}
