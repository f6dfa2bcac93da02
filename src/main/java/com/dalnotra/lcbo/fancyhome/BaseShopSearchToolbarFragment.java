/*
 * Abstract fragment that shows a toolbar with a search field, a store-selection button and a child
 * content fragment. onViewCreated binds the views, makes the toolbar the activity's support action
 * bar, loads the selected store into the button, and, once a host is set, puts the host's fragment
 * into its own container. Typed queries go out as SearchEvents on the UI bus. Taps on the toolbar,
 * store button, scan button and close button go to whichever activity interface asDetailActivity
 * or asMainActivity returns. Subclasses supply onActionBarReady and onHomeNavigated.
 */
package com.dalnotra.lcbo.fancyhome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.dalnotra.api.swagger.models.StoreResult;
import com.dalnotra.lcbo.R;

import app.checkout.AnalyticsManager;
import app.checkout.BusProvider;

import ui.BaseFragment;

import app.api.services.SessionManager;

import app.banner.StoreRepository;

import app.nav.FragmentHost;
import app.nav.FragmentProvider;
import app.nav.ProductNavigator;
import app.nav.ProductDetailsView;
import app.nav.ActivityCasts;
import app.nav.ProductView;

import app.holders.SearchEvent;

import app.rx2.SchedulerProvider;

import app.ui.ActivityKeyboardKt;

import app.ui.widgets.ViewUtils;

public abstract class BaseShopSearchToolbarFragment extends BaseFragment implements FragmentHost, ActivityCasts {

    /**
     * This view field and the ones below are filled in bindViews and stay null until onViewCreated
     * runs.
     */
    protected Toolbar toolbar;

    protected MyStoreSelectionButton myStoreSelectionButton;

    protected EditText searchField;

    protected ImageButton searchMagIcon;

    protected TextView closeSearchView;

    protected LinearLayout searchFieldView;

    /**
     * Set through BaseShopSearchToolbarFragmentInjector; loadSelectedStore uses it together with
     * schedulerProvider, so both must be set before the view is created.
     */
    StoreRepository storeDataSource;

    SchedulerProvider schedulerProvider;

    SessionManager fragmentNavigator;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound first because setupToolbar reads toolbar and searchField.
        bindViews(view);
        setupToolbar();
        // The store is loaded here and again in onResume, so a store chosen on another screen
        // shows up when this fragment returns.
        loadSelectedStore();

        // A content fragment is fetched only while none is held, so a later view recreation keeps
        // the one already placed; without a host nothing is added.
        if (host != null && contentFragment == null) {
            contentFragment = host.getFragment();
            replaceFragment(contentFragment);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        loadSelectedStore();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }

    /**
     * The content fragment goes in this fragment's own container, under its child fragment
     * manager.
     */
    @Override
    public void replaceFragment(Fragment fragment) {
        // replace swaps out whatever is in the container, and commit schedules the transaction
        // instead of running it at once.
        getChildFragmentManager().beginTransaction().replace(getContainerId(), fragment).commit();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fancy_shop_toolbar;
    }

    /**
     * Called at the end of setupToolbar, and only when the activity is an AppCompatActivity, the
     * toolbar exists and a context is available.
     */
    protected abstract void onActionBarReady(ActionBar actionBar);

    private void setupToolbar() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AppCompatActivity) {
            if (toolbar != null) {
                AppCompatActivity compatActivity = (AppCompatActivity) activity;

                compatActivity.setSupportActionBar(toolbar);
                final ActionBar actionBar = compatActivity.getSupportActionBar();

                if (actionBar != null && getContext() != null) {

                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setDisplayShowHomeEnabled(true);
                    actionBar.setDisplayShowTitleEnabled(true);
                    toolbar.setTitleTextColor(ContextCompat.getColor(getContext(), R.color.white));

                    // Needed so the home/up item reaches onOptionsItemSelected below.
                    setHasOptionsMenu(true);
                    // With search enabled the field takes focus and the keyboard opens at once.
                    // Otherwise the field cannot take touch focus, so a tap fires its click
                    // handler (onToolbarClick) instead of placing a cursor.
                    if (isSearchEnabled()) {
                        // Hijack focus
                        searchField.setFocusableInTouchMode(true);
                        searchField.requestFocus();
                        ViewUtils.showKeyboard(getContext(), searchField);
                    } else {
                        searchField.setFocusableInTouchMode(false);
                    }
                    onActionBarReady(actionBar);
                }
            }
        }
    }

    private void bindViews(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        myStoreSelectionButton = view.findViewById(R.id.my_store_selection_button);
        searchField = view.findViewById(R.id.toolbar_search_field);
        searchMagIcon = view.findViewById(R.id.search_mag_icon);
        closeSearchView = view.findViewById(R.id.close_search_view);
        searchFieldView = view.findViewById(R.id.toolbar_search_field_view);
        // The fields above are found by hand; this call attaches the click, editor and text
        // listeners defined in BaseShopSearchToolbarFragment_ViewBinding.
        ButterKnife.bind(this, view);
    }

    @SuppressLint("CheckResult")
    public void loadSelectedStore() {
        storeDataSource.loadStore()
                .observeOn(schedulerProvider.mainThread())
                .subscribe(this::showStore, BaseShopSearchToolbarFragment::ignoreError);
    }

    protected boolean isSearchEnabled() {
        // Search defaults to enabled when there are no arguments or the flag is absent.
        if (getArguments() == null) return true;
        return getArguments().getBoolean("arg_search_enabled_flag", true);
    }

    private void showStore(StoreResult store) throws Exception {
        Context context = getContext();
        if (context != null) {
            // The label becomes the header string plus ": "; it is skipped when the fragment has
            // no context.
            myStoreSelectionButton.setMyStoreLabel(context.getString(R.string.store_selector_my_store_header) + ": ");
        }
        // The store name is set even without a context; a null location name hides the store text
        // in MyStoreSelectionButton.
        myStoreSelectionButton.setStore(store.getLocationName());
    }

    @OnClick
    void onMyStoreSelectionButtonClick() {
        AnalyticsManager.trackEvent("store select header tap");

        // The detail-activity interface is tried first, then the main one; if neither is available
        // the tap does nothing beyond the analytics event.
        ProductNavigator activity = asDetailActivity();
        if (activity != null) {
            activity.openFragment(this, 0, true, true);
        } else {
            ProductDetailsView mainActivity = asMainActivity();
            if (mainActivity != null) {
                mainActivity.openFragment(this, 0, true, true);
            }
        }
    }

    @OnClick
    void onScanButtonClick() {
        // On the detail activity this starts barcode scanning; on the main activity it calls
        // showNoData instead.
        ProductView activity = asDetailActivity();

        if (activity != null) {
            activity.onScanBarcode();
        } else {
            ProductDetailsView mainActivity = asMainActivity();
            if (mainActivity != null) {
                mainActivity.showNoData();
            }
        }
    }

    @OnEditorAction
    boolean onEditSearchAction(int actionId) {
        boolean handled = false;
        // Only the IME search action posts an event and returns true; other actions return false
        // so the text view handles them normally.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The query is trimmed before posting, so "  red wine " is sent as "red wine".
            BusProvider.getUiBus().post(new SearchEvent(
                    SearchEvent.SearchEventType.SEARCH,
                    searchField.getText().toString().trim()
            ));
            handled = true;
        }
        return handled;
    }

    @OnTextChanged
    void onSearchBarTextUpdate(CharSequence text) {
        // Posted on every text change, so subscribers get a TEXT_CHANGE event per edit, each with
        // the trimmed text.
        BusProvider.getUiBus().post(new SearchEvent(
                SearchEvent.SearchEventType.TEXT_CHANGE,
                text.toString().trim()
        ));
    }

    @OnClick
    void onCloseClick() {
        onSearchClosed();
    }

    protected void onSearchClosed() {
        // The keyboard is hidden first, then the top entry of the activity's back stack is popped,
        // not the child fragment manager's.
        ActivityKeyboardKt.hideKeyboard(requireActivity());
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    @OnClick
    void onToolbarClick() {
        // A toolbar tap navigates only when inline search is off; with search on, the field is
        // simply edited.
        if (!isSearchEnabled()) {
            ProductView activity = asDetailActivity();

            if (activity != null) {
                activity.openProductSearch();
            } else {
                ProductDetailsView mainActivity = asMainActivity();
                if (mainActivity != null) {
                    mainActivity.showLoading();
                }
            }
        }
    }

    @OnClick
    void onSearchClick() {
        // The magnifier icon follows the same routing as onToolbarClick.
        if (!isSearchEnabled()) {
            ProductView activity = asDetailActivity();

            if (activity != null) {
                activity.openProductSearch();
            } else {
                ProductDetailsView mainActivity = asMainActivity();
                if (mainActivity != null) {
                    mainActivity.showLoading();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up item is consumed here and handed to the subclass; other items go to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onHomeNavigated();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected abstract void onHomeNavigated();

    // Failures to load the selected store are ignored
    private static void ignoreError(Throwable throwable) throws Exception {
    }

    /**
     * Supplied through setHost before onViewCreated; contentFragment keeps the fragment placed
     * from it across view recreation.
     */
    protected FragmentProvider host;
    protected Fragment contentFragment;

    public void setHost(FragmentProvider fragmentProvider) {
        this.host = fragmentProvider;
    }
}
