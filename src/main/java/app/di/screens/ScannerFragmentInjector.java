package app.di.screens;

import app.injection.Injector;
import app.scanner.ScannerFragment;

/**
 * Injector and its Factory are both fixed to app.scanner.ScannerFragment.
 */
public interface ScannerFragmentInjector extends Injector<ScannerFragment> {
    interface Factory extends Injector.Factory<ScannerFragment> {}
}
