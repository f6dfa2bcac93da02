/*
 * Content loading container using a full-screen spinner, an order-history empty layout and a
 * generic error layout. Once the base class has inflated these, the constructor finds the error
 * view, styles its button and sets the generic error icon, header, body and call-to-action text.
 * setOnRetryClick connects the caller's retry action to that button.
 */
package com.dalnotra.lcbo.common.views.contentloading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.GenericZeroStateView;

public class LCBOContentLoadingContainer extends ContentLoadingBase {

    private GenericZeroStateView errorView;

    public LCBOContentLoadingContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LCBOContentLoadingContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The lookup succeeds only because the base constructor has already inflated the error
        // layout into its frame.
        errorView = findViewById(R.id.item_generic_error);
        errorView.styleButton();
        errorView.setContent(R.drawable.ic_generic_error, null, R.string.error_generic_header, R.string.error_generic_body, R.string.error_generic_cta);

    }



    @Override
    protected int getLoadingLayoutId() {
        return R.layout.view_full_screen_loading_spinner;
    }

    @Override
    protected int getEmptyLayoutId() {
        return R.layout.view_order_history_empty;
    }


    /**
     * Delegates to the error view, so the listener runs when the generic error button is tapped.
     */
    public void setOnRetryClick(View.OnClickListener listener) {
        errorView.setOnButtonClickListener(listener);
    }


    @Override
    protected int getErrorLayoutId() {
        return R.layout.item_generic_error;
    }
}
