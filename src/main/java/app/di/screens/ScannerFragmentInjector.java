/*
 * Dagger Android injector for ScannerFragment; its Factory creates one per fragment instance.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import app.scanner.ScannerFragment;

public interface ScannerFragmentInjector extends AndroidInjector<ScannerFragment> {
    interface Factory extends AndroidInjector.Factory<ScannerFragment> {}
}
