/*
 * Binds StoreSearchFragment's recycler and favourites views from the layout and routes clicks on
 * the generic error button to onRefreshClicked. Unbind nulls those fields and removes the click
 * listener.
 */
package com.dalnotra.lcbo.stores.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnotra.lcbo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StoreSearchFragment_ViewBinding implements Unbinder {

    private StoreSearchFragment target;

    private View refreshButton;

    public StoreSearchFragment_ViewBinding(final StoreSearchFragment target, View source) {

        this.target = target;

        target.storeSearchRecycler = Utils.findRequiredViewAsType(source, R.id.store_search_recycler, "field 'storeSearchRecycler'", RecyclerView.class);

        // These two are bound as plain View without a cast, matching their View field types.
        target.noNetworkView = Utils.findRequiredView(source, R.id.store_search_no_network, "field 'noNetworkView'");

        target.favouritesView = Utils.findRequiredView(source, R.id.store_search_favourites_layout, "field 'favouritesView'");

        target.favouriteStoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.store_search_favourites_recycler, "field 'favouriteStoreRecyclerView'", RecyclerView.class);

        target.favouritesHeaderText = Utils.findRequiredViewAsType(source, R.id.store_search_favourites_text, "field 'favouritesHeaderText'", TextView.class);

        // The error button only triggers onRefreshClicked and is stored here solely so unbind can
        // remove its listener.
        View view = Utils.findRequiredView(source, R.id.generic_error_button, "method 'onRefreshClicked'");

        refreshButton = view;

        // The debouncing listener filters rapid repeat clicks, so one quick double tap triggers a
        // single retry.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {

                target.onRefreshClicked();
            }

        });

    }

    @Override
    public void unbind() {

        StoreSearchFragment target = this.target;

        // A second unbind throws because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.storeSearchRecycler = null;

        target.noNetworkView = null;

        target.favouritesView = null;

        target.favouriteStoreRecyclerView = null;

        target.favouritesHeaderText = null;

        // Clearing the listener drops the anonymous class that captures the fragment.
        refreshButton.setOnClickListener(null);

        refreshButton = null;

    }

}
