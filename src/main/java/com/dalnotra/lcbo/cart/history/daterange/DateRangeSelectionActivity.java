/*
 * Hosts the date range fragment under a toolbar. createFragment supplies the fragment, and
 * onCreate sets the title and back arrow only after super.onCreate returns.
 */
package com.dalnotra.lcbo.cart.history.daterange;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.dalnotra.lcbo.R;

import ui.BaseFragment;
import ui.ToolbarFragmentActivity;

public class DateRangeSelectionActivity extends ToolbarFragmentActivity {
    @Override
    protected BaseFragment createFragment() {
        return DateRangeSelectionFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.order_history_select_date);
        setLeftButtonDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
    }
}
