/*
 * Binds ProductSearchFragment's RecyclerView field from the view root and clears it again on
 * unbind. The lookup throws if the id is missing or the view is not a RecyclerView. A second
 * unbind throws.
 */
package com.dalnotra.lcbo.products.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnotra.lcbo.R;

import butterknife.internal.Utils;

public class ProductSearchFragment_ViewBinding implements Unbinder {
	private ProductSearchFragment target;

	public ProductSearchFragment_ViewBinding(ProductSearchFragment target, View source) {
		this.target = target;

		target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_search_recycler_view, "field 'searchRecyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		ProductSearchFragment target = this.target;
		// target was nulled by the first unbind, so a repeated call fails here instead of clearing
		// the field again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.searchRecyclerView = null;
	}
}
