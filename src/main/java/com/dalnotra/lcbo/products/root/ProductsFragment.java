/*
 * Shows the products root screen, with four category cells and a scan button, and passes their
 * taps to a ProductsPresenter. The presenter reaches back through the ProductsView methods
 * onCategorySelected and openScanner, which forward to the host screen. onViewCreated binds the
 * views, wires the cells and only then attaches the presenter, and onDestroyView detaches it
 * before the view is torn down. Host calls go through getProductView and are dropped when the host
 * is not a ProductView.
 */
package com.dalnotra.lcbo.products.root;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.ProductCategoryCellView;

import app.nav.ActivityCasts;
import app.nav.ProductView;

import productsview.ProductsView;

import productspresenter.ProductsPresenter;

import refinement.ProductCategory;

import ui.BaseFragment;

public class ProductsFragment extends BaseFragment implements ProductsView, ActivityCasts, ProductCategoryCellView.CellListener {

	/**
	 * Created with the fragment, so it outlives each view; attach and detach bracket its use of
	 * this particular view.
	 */
	ProductsPresenter presenter = new ProductsPresenter();

	@BindView(R.id.wineProductRoot)
	ProductCategoryCellView productRootBeer;

	@BindView(R.id.beerProductRoot)
	ProductCategoryCellView productRootCoolers;

	@BindView(R.id.productRootSpirits)
	ProductCategoryCellView productRootSpirits;

	@BindView(R.id.coolersProductRoot)
	ProductCategoryCellView productRootWine;

	@BindView(R.id.scan_barcode_button)
	Button scanBarcodeButton;

	public static ProductsFragment newInstance() {

		// An empty arguments bundle; nothing in this class reads it back.
		Bundle args = new Bundle();

		ProductsFragment fragment = new ProductsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_products_root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Must run before the listener calls below, which dereference the bound cells and would
		// throw NullPointerException otherwise.
		ButterKnife.bind(this, view);

		productRootBeer.setProductCellListener(this);
		productRootCoolers.setProductCellListener(this);
		productRootWine.setProductCellListener(this);
		productRootSpirits.setProductCellListener(this);

		// Attached last, so any callback the presenter makes while attaching finds the cells
		// already wired.
		presenter.attach(this);
	}

	@Override
	public void onDestroyView() {
		// Detached before super so the presenter lets go of this view while its views still exist.
		presenter.detach();
		super.onDestroyView();
	}

	/** The hosting screen as a product screen host, or null. */
	ProductView getProductView() {
		return asDetailActivity();
	}

	@Override
	public void onCategorySelected(ProductCategory category) {
		ProductView activity = getProductView();
		// Null when the host does not provide product navigation; the selection is then ignored.
		if (activity != null) {
			activity.selectShopTab(category);
		}
	}

	@Override
	public void openScanner() {
		ProductView activity = getProductView();
		if (activity != null) {
			activity.onScanBarcode();
		}
	}

	@OnClick
	public void onScannerButtonClick() {
		// Routed through the presenter rather than opening the scanner here; openScanner is the
		// view method it can call back.
		presenter.onScanClick();
	}

	@Override
	public void onCategoryClick(String categoryCode) {
		// Cells report only a category code; the ProductCategory used for tab selection arrives
		// separately through onCategorySelected.
		presenter.onCategoryClick(categoryCode);
	}
}
