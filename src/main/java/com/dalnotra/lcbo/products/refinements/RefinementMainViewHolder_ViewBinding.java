/*
 * Fills RefinementMainViewHolder's refineItemsRecycler from the given view, and construction fails
 * if the id is missing. unbind clears the recycler reference and throws if bindings were already
 * cleared.
 */
package com.dalnotra.lcbo.products.refinements;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnotra.lcbo.R;

public class RefinementMainViewHolder_ViewBinding implements Unbinder {
    private RefinementMainViewHolder target;

    public RefinementMainViewHolder_ViewBinding(RefinementMainViewHolder target, View source) {
        this.target = target;

        target.refineItemsRecycler = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refine_items_recycler, "field 'refineItemsRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RefinementMainViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before its field, so a second unbind fails at the check above.
        this.target = null;

        target.refineItemsRecycler = null;
    }
}
