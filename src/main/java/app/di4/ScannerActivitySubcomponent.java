package app.di4;

import com.dalnotra.lcbo.scanner.ScannerActivity;

import injectors.SubcomponentBuilder;

public interface ScannerActivitySubcomponent extends SubcomponentBuilder<ScannerActivity> {
    /**
     * Declares no members; all behaviour comes from SubcomponentBuilder.Factory for
     * ScannerActivity.
     */
    interface Builder extends SubcomponentBuilder.Factory<ScannerActivity> {
    }
}
