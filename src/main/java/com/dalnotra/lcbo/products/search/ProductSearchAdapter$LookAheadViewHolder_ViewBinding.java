/*
 * Binds a lookahead row's label and close button for ProductSearchAdapter.LookAheadViewHolder. It
 * routes close-button clicks through a debouncing listener to onCloseClick. Taps on the rest of
 * the row are handled by the holder's own click listener. A binding can be unbound only once, and
 * it throws on a second unbind.
 */
package com.dalnotra.lcbo.products.search;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnotra.lcbo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProductSearchAdapter$LookAheadViewHolder_ViewBinding implements Unbinder {
	private ProductSearchAdapter.LookAheadViewHolder target;

	private View clickableView;

	public ProductSearchAdapter$LookAheadViewHolder_ViewBinding(final ProductSearchAdapter.LookAheadViewHolder target, View source) {
		this.target = target;

		target.lookaheadTextView = Utils.findRequiredViewAsType(source, R.id.product_search_lookahead_text_view, "field 'lookaheadTextView'", TextView.class);

		View view;
		// Looked up once for both the closeButton field and the onCloseClick hookup.
		view = Utils.findRequiredView(source, R.id.product_search_close_button, "field 'closeButton' and method 'onCloseClick'");
		target.closeButton = Utils.castView(view, R.id.product_search_close_button, "field 'closeButton'", ImageButton.class);
		clickableView = view;
		// Debounced, so a quick double tap reports the removal of a keyword once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onCloseClick();
			}
		});
	}

	@Override
	public void unbind() {
		ProductSearchAdapter.LookAheadViewHolder target = this.target;
		// A second unbind throws because the first one nulled target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.lookaheadTextView = null;
		target.closeButton = null;

		// Removing the listener frees the holder that the anonymous listener holds.
		clickableView.setOnClickListener(null);
		clickableView = null;
	}
}
