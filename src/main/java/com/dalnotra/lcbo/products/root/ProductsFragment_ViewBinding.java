/*
 * Wires ProductsFragment's annotated fields to views under the given root and hooks the scan
 * button to onScannerButtonClick; unbind reverses every assignment. Each required lookup throws if
 * its id is missing or the view has the wrong type, naming the field in the message. A binding can
 * be unbound once; a second unbind throws.
 */
package com.dalnotra.lcbo.products.root;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.ProductCategoryCellView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProductsFragment_ViewBinding implements Unbinder {
	private ProductsFragment target;

	/**
	 * Kept so unbind can remove the click listener set in the constructor.
	 */
	private View clickableView;

	public ProductsFragment_ViewBinding(final ProductsFragment target, View source) {
		this.target = target;

		target.productRootBeer = Utils.findRequiredViewAsType(source, R.id.wineProductRoot, "field 'productRootBeer'", ProductCategoryCellView.class);

		target.productRootCoolers = Utils.findRequiredViewAsType(source, R.id.beerProductRoot, "field 'productRootCoolers'", ProductCategoryCellView.class);

		target.productRootSpirits = Utils.findRequiredViewAsType(source, R.id.productRootSpirits, "field 'productRootSpirits'", ProductCategoryCellView.class);

		target.productRootWine = Utils.findRequiredViewAsType(source, R.id.coolersProductRoot, "field 'productRootWine'", ProductCategoryCellView.class);

		View view;
		// One lookup serves both the field and the click method, which is why the description
		// names both.
		view = Utils.findRequiredView(source, R.id.scan_barcode_button, "field 'scanBarcodeButton' and method 'onScannerButtonClick'");
		target.scanBarcodeButton = Utils.castView(view, R.id.scan_barcode_button, "field 'scanBarcodeButton'", Button.class);
		clickableView = view;
		// A debouncing listener drops further clicks until it re-enables on the next main-thread
		// pass, so a double tap calls onScannerButtonClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onScannerButtonClick();
			}
		});
	}

	@Override
	public void unbind() {
		// The field is copied to a local and then nulled, so a repeated unbind reaches the
		// exception instead of clearing the fields twice.
		ProductsFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.productRootBeer = null;
		target.productRootCoolers = null;
		target.productRootSpirits = null;
		target.productRootWine = null;
		target.scanBarcodeButton = null;

		// Clearing the listener drops the anonymous listener's reference to the fragment.
		clickableView.setOnClickListener(null);
		clickableView = null;
	}
}
