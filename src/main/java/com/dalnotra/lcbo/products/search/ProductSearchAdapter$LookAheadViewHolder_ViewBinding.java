package com.dalnotra.lcbo.products.search;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnotra.lcbo.R;

import t1.b_2;
import t1.c_2;

/**
 * Sets the lookahead text and close fields and wires only the close button's click to
 * onCloseClick.
 */
public class ProductSearchAdapter$LookAheadViewHolder_ViewBinding implements Unbinder {
	private ProductSearchAdapter.LookAheadViewHolder target;

	/**
	 * Kept so unbind can remove the close listener after closeButton is nulled.
	 */
	private View clickableView;

	public ProductSearchAdapter$LookAheadViewHolder_ViewBinding(final ProductSearchAdapter.LookAheadViewHolder target, View source) {
		this.target = target;

		target.lookaheadTextView = c_2.d(source, R.id.product_search_lookahead_text_view, "field 'lookaheadTextView'", TextView.class);

		View view;
		view = c_2.c(source, R.id.product_search_close_button, "field 'closeButton' and method 'onCloseClick'");
		target.closeButton = c_2.a(view, R.id.product_search_close_button, "field 'closeButton'", ImageButton.class);
		clickableView = view;
		view.setOnClickListener(new b_2() {
			@Override
			public void b(View v) {
				target.onCloseClick();
			}
		});
	}

	@Override
	public void unbind() {
		ProductSearchAdapter.LookAheadViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.lookaheadTextView = null;
		target.closeButton = null;

		clickableView.setOnClickListener(null);
		clickableView = null;
	}
}
