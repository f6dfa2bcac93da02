/*
 * Hosts the product search list. A ProductSearchPresenter, injected through ProductSearchInjector,
 * pushes items and change notifications in through the ProductSearchView methods. Taps from
 * ProductSearchAdapter return through the Listener methods to the presenter. Navigation the
 * presenter asks for goes to the host activity, first as a ProductView and, if that is null, as a
 * ProductDetailsView. The adapter is created on the first setItems and attached to the
 * RecyclerView once the view is bound.
 */
package com.dalnotra.lcbo.products.search;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnotra.api.swagger.models.LookaheadResult;
import com.dalnotra.lcbo.R;

import app.checkout.AnalyticsManager;
import app.listing.ProductSearchParams;
import app.nav.ActivityCasts;
import app.nav.ProductDetailsView;
import app.nav.ProductView;

import productsearch.ProductSearchItem;
import app.productsearch.ProductSearchPresenter;
import app.productsearch.ProductSearchView;

import ui.BaseFragment;

import java.util.List;

public class ProductSearchFragment extends BaseFragment implements ProductSearchView, ActivityCasts, ProductSearchAdapter.Listener {

	/**
	 * Must be injected before onViewCreated, which calls attach on it and would throw
	 * NullPointerException if it were still null.
	 */
	ProductSearchPresenter presenter;

	@BindView(R.id.product_search_recycler_view)
	RecyclerView searchRecyclerView;

	/**
	 * Created on the first setItems and kept across view recreation, so it can be attached again
	 * to a new RecyclerView.
	 */
	ProductSearchAdapter adapter;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_product_search;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.bind(this, view);

		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(view.getContext(), LinearLayoutManager.VERTICAL);
		Drawable divider = ContextCompat.getDrawable(view.getContext(), R.drawable.view_divider_dark_grey);
		// The decoration is added only if the drawable resolves; otherwise the list has no
		// dividers.
		if (divider != null) {
			dividerItemDecoration.setDrawable(divider);
			searchRecyclerView.addItemDecoration(dividerItemDecoration);
		}

		// Attached after binding, so a setItems call made during attach can install the adapter on
		// searchRecyclerView.
		presenter.attach(this);
	}

	@Override
	public void onDestroyView() {
		presenter.onDetach();

		super.onDestroyView();
	}

	@Override
	public void setItems(List<ProductSearchItem<?>> items) {
		if (adapter == null) {
			adapter = new ProductSearchAdapter();
			adapter.setListener(this);
		}

		// The view is null before binding, and the adapter then waits for a later setItems; the
		// adapter check also avoids resetting it on every update.
		if (searchRecyclerView != null && searchRecyclerView.getAdapter() == null) {
			searchRecyclerView.setAdapter(adapter);
		}

		adapter.setItems(items);
	}

	@Override
	public void notifyItemChanged(int position) {
		// These three assume setItems has already run; before that the adapter is null and the
		// call throws NullPointerException.
		adapter.notifyItemChanged(position);
	}

	@Override
	public void notifyItemRemoved(int position) {
		adapter.notifyItemRemoved(position);
	}

	@Override
	public void notifyItemsChanged() {
		adapter.notifyDataSetChanged();
	}

	// region - ProductSearchAdapter.Listener

	@Override
	public void onLookaheadClicked(LookaheadResult result) {
		presenter.onResultClicked(result);
	}

	@Override
	public void onRecentKeywordRemoved(LookaheadResult result) {
		presenter.removeRecentResult(result);
		// Analytics event carrying the removed keyword, sent after the presenter is told.
		AnalyticsManager.trackWithDefaultState("Product Search - Recent Keyword Remove", null, new Pair<>("app.search", result.getItemKeyword()));
	}

	@Override
	public void onUpcCtaClicked() {
		presenter.onClearRecentClicked();
	}

	@Override
	public void onHeaderEditClicked(String title) {
		// Only the recent-searches header starts editing: the title is matched case-insensitively
		// against the localized label, and the tap is ignored when the fragment has no context.
		if (getContext() != null && getContext().getString(R.string.products_recent_search_label).equalsIgnoreCase(title)) {
			presenter.onEditRecentClicked();
		}
	}

	// endregion

	/** The hosting screen as a product screen host, or null. */
	ProductView getProductView() {
		return asDetailActivity();
	}

	/** The hosting screen as a product details host, or null. */
	ProductDetailsView getDetailsView() {
		return asMainActivity();
	}

	@Override
	public void openProductDetails(String searchText) {
		// A product host opens details; otherwise a details host shows the text as a message; with
		// neither host, nothing happens.
		ProductView products = getProductView();
		if (products != null) {
			products.openProductDetails(searchText);
		} else {
			ProductDetailsView details = getDetailsView();
			if (details != null) {
				details.showMessage(searchText);
			}
		}
	}

	@Override
	public void setSearchText(String searchText) {
		ProductView products = getProductView();
		// The text becomes the keyword of a fresh ProductSearchParams, and the listing opens on
		// whichever host is present.
		ProductSearchParams params = new ProductSearchParams();
		params.setKeyword(searchText);

		if (products != null) {
			products.openProductList(params);
		} else {
			ProductDetailsView details = getDetailsView();
			if (details != null) {
				details.openProductListing(params);
			}
		}
	}

	@Override
	public void clearRecentItems() {
		ProductView products = getProductView();
		// Only a ProductView host acts on this; other hosts ignore it.
		if (products != null) {
			products.onScanBarcode();
		}
	}
}
