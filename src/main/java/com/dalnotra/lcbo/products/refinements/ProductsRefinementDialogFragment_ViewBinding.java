/*
 * Connects the refinement dialog's fields and button handlers to its layout. Each button is found
 * as a required view, cast to its field type and kept, and given a debounced listener: clear calls
 * onClearPressed, apply calls onApplyPressed and close calls onClosePressed. The recycler and
 * spinner only receive their fields. A missing id fails during construction. unbind nulls the five
 * fields, detaches the three listeners and throws on a second call.
 */
package com.dalnotra.lcbo.products.refinements;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnotra.lcbo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProductsRefinementDialogFragment_ViewBinding implements Unbinder {
    private ProductsRefinementDialogFragment target;

    /**
     * The button views are kept so unbind can remove their listeners.
     */
    private View clearButtonView;

    private View applyButtonView;

    private View closeButtonView;

    public ProductsRefinementDialogFragment_ViewBinding(final ProductsRefinementDialogFragment target, View source) {
        this.target = target;

        View view;
        // Each button follows the same steps: find the required view, cast it into the field,
        // remember it and attach its click handler.
        view = Utils.findRequiredView(source, R.id.dialog_prod_clear_button, "field 'clearButton' and method 'onClearPressed'");
        target.clearButton = Utils.castView(view, R.id.dialog_prod_clear_button, "field 'clearButton'", Button.class);
        clearButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.refine_apply_button, "field 'refineApplyButton' and method 'onApplyPressed'");
        target.refineApplyButton = Utils.castView(view, R.id.refine_apply_button, "field 'refineApplyButton'", Button.class);
        applyButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onApplyPressed();
            }
        });
        // These two views have no handlers; the spinner is stored as a plain View.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.refine_items_recycler, "field 'recyclerView'", RecyclerView.class);
        target.spinner = Utils.findRequiredView(source, R.id.loading_spinner_spinner, "field 'spinner'");
        view = Utils.findRequiredView(source, R.id.dialog_prod_close_button, "field 'closeButton' and method 'onClosePressed'");
        target.closeButton = Utils.castView(view, R.id.dialog_prod_close_button, "field 'closeButton'", ImageButton.class);
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClosePressed();
            }
        });
    }

    @Override
    public void unbind() {
        ProductsRefinementDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a repeated unbind fails at the check above.
        this.target = null;

        target.clearButton = null;
        target.refineApplyButton = null;
        target.recyclerView = null;
        target.spinner = null;
        target.closeButton = null;

        // Listeners are removed so the views no longer call back into the fragment.
        clearButtonView.setOnClickListener(null);
        clearButtonView = null;
        applyButtonView.setOnClickListener(null);
        applyButtonView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
