/*
 * Configures the shared store search screen as the Stores tab. Its arguments turn search off and
 * set the title, and a provider builds the stores list shown inside.
 */
package app.ui.search;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import app.storeselection.StoreSelectionFragment;

import com.dalnotra.lcbo.R;

/**
 * The Stores tab: the store search toolbar over my store, favourite and nearby stores. Search is
 * off here, so a tap on the search field opens the store search by city or postal code.
 */
public class StoresFragment extends StoreSearchFragment2 {

    /**
     * favouritesSelected is handed on to the stores list.
     */
    public static StoresFragment newInstance(boolean favouritesSelected) {
        Bundle args = new Bundle();
        args.putBoolean("arg_search_enabled_flag", false);
        args.putInt("arg_toolbar_title", R.string.title_bar_stores);
        StoresFragment fragment = new StoresFragment();
        // The lambda captures favouritesSelected, so every stores list it builds gets the same
        // choice.
        fragment.setStoreProvider(() -> StoreSelectionFragment.Factory.newInstance(false, false, favouritesSelected, false, null));
        // Arguments are attached before the fragment is returned, so they are present when it is
        // created.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The tab is a top-level screen: it shows its title and no up button.
     */
    @Override
    protected void configureActionBar(ActionBar toolbar) {
        toolbar.setTitle(R.string.title_bar_stores);
        toolbar.setDisplayHomeAsUpEnabled(false);
    }
}
