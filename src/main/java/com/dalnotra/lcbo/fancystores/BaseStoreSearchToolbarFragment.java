/*
 * Hosts a toolbar with a search field, a store-hours indicator and a child container for store
 * results. onViewCreated wires the parts in order: it finds the views, attaches listeners,
 * installs the toolbar as the support action bar and shows the hours held in StoreSession. The
 * search field posts SearchEvents on the UI bus: TEXT_CHANGE on every edit and SEARCH on the
 * keyboard's search action. The hours dialog callbacks write the chosen filter into StoreSession
 * and then redraw the indicator from it. setStoreProvider has to be called before the view is
 * created, or no results fragment is added.
 */
package com.dalnotra.lcbo.fancystores;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.main.view.TopBarStoreTimeIndicatorView;

import app.checkout.AnalyticsManager;
import app.checkout.BusProvider;
import app.checkout.StoreSession;
import app.holders.SearchEvent;
import app.listing.HoursFilterType;
import app.nav.FragmentHost;
import app.nav.FragmentProvider;
import app.nav.MapLauncher;
import app.nav.MessageView;
import app.storesearch.HoursFilterDialog;
import app.ui.widgets.ViewUtils;

import ui.BaseFragment;

/**
 * Acts as the FragmentHost for the results fragment and as the listener for the hours dialog it
 * opens.
 */
public abstract class BaseStoreSearchToolbarFragment extends BaseFragment implements FragmentHost, HoursFilterDialog.Listener {

    /**
     * May be null; setUpToolbar checks for that and skips the action bar setup.
     */
    protected Toolbar toolbar;

    /**
     * Used without null checks, so the layout must contain this id.
     */
    protected EditText searchField;

    protected TopBarStoreTimeIndicatorView storeTimeIndicator;

    /**
     * Stays non-null after the first view creation that had a provider, so later view creations do
     * not build or add a second one.
     */
    protected Fragment resultsFragment;

    protected FragmentProvider storeProvider;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fancy_stores_toolbar;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are found before anything else runs, because every setUp method below dereferences
        // searchField or storeTimeIndicator.
        bindViews(view);
        ButterKnife.bind(this, view);
        setUpSearchField();
        setUpToolbar();
        setUpTimeIndicator();

        // Nothing is shown in the container when no provider was set before this point.
        if (storeProvider != null && resultsFragment == null) {
            resultsFragment = storeProvider.getFragment();
            replaceFragment(resultsFragment);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only runs if setHasOptionsMenu(true) was reached, which needs an AppCompatActivity, a
        // toolbar and an action bar.
        inflater.inflate(R.menu.menu_store_search_toolbar, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            // This is the up arrow enabled in setUpToolbar; the subclass decides what it does.
            case android.R.id.home:
                onHomePressed();
                return true;
            case R.id.menu_open_maps:
                openMaps();
                return true;
        }

        // Ids not handled here go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }

    /**
     * The results go in this fragment's own container. The host activity's container has the same
     * id, so the results are placed through the child fragment manager, which looks only here.
     */
    @Override
    public void replaceFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction().replace(getContainerId(), fragment).commit();
    }

    protected boolean isSearchEnabled() {
        // Search is on unless the arguments explicitly hold false for the flag. No arguments, or
        // arguments without the key, both give true.
        return getArguments() == null || getArguments().getBoolean("arg_search_enabled_flag", true);
    }

    @Override
    public void onHoursFiltered(HoursFilterType type, int dayOfWeek, String hour) {
        // Stores the full time specification (type, day and hour) before the indicator reads it
        // back.
        StoreSession.setSpecifiedTime(type, dayOfWeek, hour);
        refreshTimeIndicator();
    }

    private void setUpSearchField() {
        // The subclass runs before the listeners are attached, so any text it sets here posts no
        // TEXT_CHANGE event.
        bindSearchField(searchField);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The characters passed here are ignored; the handler reads the field itself.
                onSearchBarTextUpdate(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchField.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> onEditorAction(v, actionId, event));
    }

    /**
     * Called once per view creation, with a field that is already found but has no listeners yet.
     */
    protected abstract void bindSearchField(EditText searchField);

    private void setUpToolbar() {

        FragmentActivity activity = getActivity();

        if (activity instanceof AppCompatActivity) {

            if (toolbar != null) {

                AppCompatActivity act = (AppCompatActivity) activity;
                act.setSupportActionBar(toolbar);
                ActionBar actionBar = act.getSupportActionBar();

                // The setup needs a Context for the title colour and the keyboard, so it is
                // skipped while the fragment is detached.
                if (actionBar != null && getContext() != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setDisplayShowHomeEnabled(true);
                    actionBar.setDisplayShowTitleEnabled(true);
                    toolbar.setTitleTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    setHasOptionsMenu(true);

                    // With search off, the field cannot take focus. A tap then reaches
                    // onToolbarClick, which opens store search in the host instead of the
                    // keyboard.
                    if (isSearchEnabled()) {
                        searchField.setFocusableInTouchMode(true);
                        searchField.requestFocus();
                        ViewUtils.showKeyboard(getContext(), searchField);
                    } else {
                        searchField.setFocusableInTouchMode(false);
                    }

                    // Runs after the defaults above, so the subclass can override any of them.
                    configureActionBar(actionBar);
                }
            }
        }
    }

    protected abstract void configureActionBar(ActionBar actionBar);

    private void setUpTimeIndicator() {
        // The indicator is filled right away from StoreSession, so it shows the current filter
        // before any dialog opens.
        storeTimeIndicator.setListener(this::onTimeIndicatorClick);
        refreshTimeIndicator();
    }

    private void bindViews(View view) {
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        searchField = (EditText) view.findViewById(R.id.toolbar_search_field);
        storeTimeIndicator = (TopBarStoreTimeIndicatorView) view.findViewById(R.id.main_sub_action_bar_store_time_indicator);
    }

    boolean onEditSearchAction(int actionId) {

        // Only the search action is consumed and posts the trimmed query; every other action
        // returns false so the default editor handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            BusProvider.getUiBus().post(new SearchEvent(SearchEvent.SearchEventType.SEARCH, searchField.getText().toString().trim()));
            return true;
        }

        return false;
    }

    void onSearchBarTextUpdate(CharSequence text) {
        // Posts the whole trimmed field text, not the changed range. For example, typing into "
        // wine " posts "wine" each time.
        BusProvider.getUiBus().post(new SearchEvent(SearchEvent.SearchEventType.TEXT_CHANGE, searchField.getText().toString().trim()));
    }

    /**
     * Must be called before onViewCreated for the provider's fragment to be used.
     */
    public void setStoreProvider(FragmentProvider storeProvider) {
        this.storeProvider = storeProvider;
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return onEditSearchAction(actionId);
    }

    @OnClick(R.id.toolbar_search_field)
    void onToolbarClick() {

        FragmentActivity activity = requireActivity();

        // Only acts when search is off and the host can open store search; otherwise the tap just
        // focuses the field.
        if (!isSearchEnabled() && activity instanceof MessageView) {
            ((MessageView) activity).openStoreSearch();
        }
    }

    private void openMaps() {
        // Passes the current trimmed query; nothing happens if the host cannot launch a map.
        if (getActivity() instanceof MapLauncher) {
            ((MapLauncher) getActivity()).openMap(searchField.getText().toString().trim());
        }
    }

    private void onTimeIndicatorClick() {
        AnalyticsManager.trackSimple("Store Hours Filter Tap");
        showStoreHoursDialog();
    }

    private void showStoreHoursDialog() {
        HoursFilterDialog dialog = new HoursFilterDialog();
        dialog.setListener(this);
        // Shown on the fragment manager this fragment belongs to, with no tag, and with this
        // fragment as the callback target.
        dialog.show(getFragmentManager(), null);
    }

    private void refreshTimeIndicator() {
        storeTimeIndicator.updateIndicator(StoreSession.getTimeType(), StoreSession.getDayIndex(), StoreSession.getHourStamp());
    }

    @Override
    public void onFilterSelected(HoursFilterType hoursFilterType) {
        // A null choice is ignored. Only the type changes; the day and hour already stored in
        // StoreSession are kept.
        if (hoursFilterType != null) {
            StoreSession.setTimeType(hoursFilterType);
            refreshTimeIndicator();
        }
    }

    /**
     * Receives the toolbar's up arrow press.
     */
    protected abstract void onHomePressed();
}
