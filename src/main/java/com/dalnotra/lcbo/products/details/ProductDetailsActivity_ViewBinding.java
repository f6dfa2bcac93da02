/*
 * Extends the base toolbar activity binding with the required appBar view of
 * ProductDetailsActivity. The base constructor binds its own views first. unbind clears the appBar
 * reference and then hands over to the base unbind, throwing if it was already called.
 */
package com.dalnotra.lcbo.products.details;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.base.BaseToolbarActivity_ViewBinding;

public final class ProductDetailsActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    /**
     * Kept apart from the base class's reference, so each level checks and clears its own.
     */
    private ProductDetailsActivity target4;

    public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target, View source) {
        super(target, source);

        this.target4 = target;

        target.appBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        ProductDetailsActivity target = this.target4;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target4 = null;
            target.appBar = null;
            // The base bindings are released only after this level's field is cleared.
            super.unbind();
        }
    }
}
