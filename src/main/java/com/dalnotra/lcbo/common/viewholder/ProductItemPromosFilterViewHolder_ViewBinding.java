/*
 * Looks up the PromosFilterRecyclerView for a ProductItemPromosFilterViewHolder and clears it on
 * unbind. The lookup throws IllegalStateException if the ID is absent or the view is not of that
 * type.
 */
package com.dalnotra.lcbo.common.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.models.PromosFilterRecyclerView;

public class ProductItemPromosFilterViewHolder_ViewBinding implements Unbinder {
    private ProductItemPromosFilterViewHolder target;

    public ProductItemPromosFilterViewHolder_ViewBinding(ProductItemPromosFilterViewHolder target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.promos_filter_recycler_view, "field 'recyclerView'", PromosFilterRecyclerView.class);
    }

    @Override
    public void unbind() {
        // unbind may run only once: target is nulled first, so a second call throws.
        ProductItemPromosFilterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
