/*
 * Fills the two text fields of a store-search header holder from its inflated view, and clears
 * them again on unbind. It is the generated ButterKnife binding that ButterKnife.bind finds for
 * HeaderViewHolder.
 */
package com.dalnotra.lcbo.common.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnotra.lcbo.R;

import butterknife.internal.Utils;

public class StoreSearchAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private StoreSearchAdapter.HeaderViewHolder target;

    public StoreSearchAdapter$HeaderViewHolder_ViewBinding(StoreSearchAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // Throws if the view lacks this id or holds a view of another type; the quoted field name
        // goes into that error.
        target.storeSearchHeaderText = Utils.findRequiredViewAsType(source, R.id.store_search_header_text, "field 'storeSearchHeaderText'", TextView.class);
        target.storeSearchText = Utils.findRequiredViewAsType(source, R.id.store_search_text, "field 'storeSearchText'", TextView.class);
    }

    @Override
    public void unbind() {
        StoreSearchAdapter.HeaderViewHolder target = this.target;
        // The target is cleared first, so a second unbind fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.storeSearchHeaderText = null;
        target.storeSearchText = null;
    }
}
