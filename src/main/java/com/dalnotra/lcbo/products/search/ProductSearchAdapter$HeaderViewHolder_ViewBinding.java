/*
 * Binds a ProductSearchAdapter.HeaderViewHolder's text view and edit button inside one list row,
 * and routes edit-button clicks to onEditButtonClick through a debouncing listener. unbind nulls
 * both fields and the stored button and removes its listener. A binding can be cleared once; a
 * second unbind throws.
 */
package com.dalnotra.lcbo.products.search;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnotra.lcbo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProductSearchAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
	private ProductSearchAdapter.HeaderViewHolder target;

	private View clickableView;

	public ProductSearchAdapter$HeaderViewHolder_ViewBinding(final ProductSearchAdapter.HeaderViewHolder target, View source) {
		this.target = target;

		target.headerTextView = Utils.findRequiredViewAsType(source, R.id.product_search_header_text_view, "field 'headerTextView'", TextView.class);

		View view;
		// The edit button is looked up once and used both as the field value and as the click
		// source.
		view = Utils.findRequiredView(source, R.id.product_search_edit_button, "field 'editButton' and method 'onEditButtonClick'");
		target.editButton = Utils.castView(view, R.id.product_search_edit_button, "field 'editButton'", Button.class);
		clickableView = view;
		// Debounced, so a quick double tap toggles the header's editing state once, not twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onEditButtonClick();
			}
		});
	}

	@Override
	public void unbind() {
		ProductSearchAdapter.HeaderViewHolder target = this.target;
		// target was nulled by the first unbind, so a second call fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.headerTextView = null;
		target.editButton = null;

		// Removing the listener releases the holder captured by the anonymous class.
		clickableView.setOnClickListener(null);
		clickableView = null;
	}
}
