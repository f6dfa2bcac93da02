/*
 * Store search toolbar fragment whose title, initial query and back icon come from arguments
 * filled by newInstance; pressing home goes back through the activity.
 */
package app.ui.search;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;

import app.nav.FragmentProvider;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.fancystores.BaseStoreSearchToolbarFragment;

public class StoreSearchFragment2 extends BaseStoreSearchToolbarFragment {

    /**
     * These string keys must match the ones read in bindSearchField and configureActionBar. The
     * provider goes in through a setter and is not stored in the Bundle.
     */
    public static StoreSearchFragment2 newInstance(FragmentProvider fragmentProvider, int titleResId, String query, boolean enabled, boolean showCloseButton) {
        Bundle args = new Bundle();
        args.putBoolean("arg_search_enabled_flag", enabled);
        args.putInt("arg_toolbar_title", titleResId);
        args.putString("arg_search_text", query);
        args.putBoolean("arg_show_close_button", showCloseButton);
        StoreSearchFragment2 fragment = new StoreSearchFragment2();
        fragment.setStoreProvider(fragmentProvider);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindSearchField(EditText input) {
        // Without arguments or the key, the field keeps whatever text it already has.
        if (getArguments() != null && getArguments().containsKey("arg_search_text")) {
            input.setText(getArguments().getString("arg_search_text"));
        }
    }

    @Override
    protected void configureActionBar(ActionBar toolbar) {
        boolean showCloseButton = false;
        if (getArguments() != null) {
            // A missing title yields resource id 0 from getInt.
            toolbar.setTitle(getArguments().getInt("arg_toolbar_title"));
            showCloseButton = getArguments().getBoolean("arg_show_close_button");
        }
        // The close-button flag selects the arrow icon; otherwise the other back icon is used,
        // also when no arguments exist.
        if (showCloseButton) {
            toolbar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        } else {
            toolbar.setHomeAsUpIndicator(R.drawable.ic_back);
        }
    }

    @Override
    protected void onHomePressed() {
        // When the fragment is detached from its activity, the press is ignored.
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
