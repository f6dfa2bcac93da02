/*
 * ButterKnife binding for the single-text store-search row. It looks up the one TextView by id
 * when the holder is built and nulls the field on unbind; unbind may run only once.
 */
package com.dalnotra.lcbo.common.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnotra.lcbo.R;

import butterknife.internal.Utils;

public class StoreSearchAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private StoreSearchAdapter.ItemViewHolder target;

    public StoreSearchAdapter$ItemViewHolder_ViewBinding(StoreSearchAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.storeSearchText = Utils.findRequiredViewAsType(source, R.id.store_search_text, "field 'storeSearchText'", TextView.class);
    }

    @Override
    public void unbind() {
        StoreSearchAdapter.ItemViewHolder target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.storeSearchText = null;
    }
}
