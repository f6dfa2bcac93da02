/*
 * Sets a ProductSearchFragment's package-private presenter field from outside, so the fragment
 * never constructs its own presenter.
 */
package com.dalnotra.lcbo.products.search;

import app.productsearch.ProductSearchPresenter;

public final class ProductSearchInjector {

	/**
	 * Must run before the fragment's onViewCreated, which calls attach on this presenter.
	 */
	public static void injectPresenter(ProductSearchFragment fragment, ProductSearchPresenter presenter) {
		fragment.presenter = presenter;
	}
}
