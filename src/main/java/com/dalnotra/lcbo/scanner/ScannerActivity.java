/*
 * Toolbar-hosted screen whose only content is a ScannerFragment, with the toolbar titled for
 * barcode scanning.
 */
package com.dalnotra.lcbo.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.scanner.ScannerFragment;

import com.dalnotra.lcbo.R;

import ui.BaseFragment;
import ui.ToolbarFragmentActivity;

public class ScannerActivity extends ToolbarFragmentActivity {

    @Override
    protected BaseFragment createFragment() {
        return ScannerFragment.newInstance();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // The activity's onCreateView factory hook runs for every view being inflated, so the same
        // title resource is set again on each call.
        setToolbarTitle(R.string.title_bar_barcode);
        return super.onCreateView(name, context, attrs);
    }
}
