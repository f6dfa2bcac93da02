/*
 * ButterKnife binding that connects the toolbar fragment's views to its handler methods. The
 * constructor finds each required view by id and attaches listeners that call the fragment. The
 * search field gets three listeners: click goes to onToolbarClick, editor action to
 * onEditSearchAction, and text change to onSearchBarTextUpdate. The views are kept in fields so
 * unbind can detach every listener and drop its reference to the fragment.
 */
package com.dalnotra.lcbo.fancyhome;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnotra.lcbo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseShopSearchToolbarFragment_ViewBinding implements Unbinder {
    private BaseShopSearchToolbarFragment target;

    private View toolbarSearchField;

    /**
     * The watcher instance is kept because removeTextChangedListener in unbind needs the same
     * object that was added.
     */
    private TextWatcher searchTextWatcher;

    private View searchMagIconView;

    private View closeSearchButton;

    private View scanButton;

    private View storeSelectionButton;

    public BaseShopSearchToolbarFragment_ViewBinding(final BaseShopSearchToolbarFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id; the description string names the methods
        // that depend on it, for the error message.
        view = Utils.findRequiredView(source, R.id.toolbar_search_field, "method 'onToolbarClick', method 'onEditSearchAction', and method 'onSearchBarTextUpdate'");
        toolbarSearchField = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap calls the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToolbarClick();
            }
        });
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // p1 is the action id; the returned flag tells the text view whether the action
                // was handled.
                return target.onEditSearchAction(p1);
            }
        });
        searchTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // Only onTextChanged forwards text; the before and after callbacks do nothing.
                target.onSearchBarTextUpdate(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(searchTextWatcher);
        view = Utils.findRequiredView(source, R.id.search_mag_icon, "method 'onSearchClick'");
        searchMagIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.close_search_view, "method 'onCloseClick'");
        closeSearchButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
        // The toolbar's extra icon is the scan button and calls onScanButtonClick.
        view = Utils.findRequiredView(source, R.id.toolbar_extra_icon, "method 'onScanButtonClick'");
        scanButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScanButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.my_store_selection_button, "method 'onMyStoreSelectionButtonClick'");
        storeSelectionButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyStoreSelectionButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared first, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener before dropping the view stops the views from keeping the
        // fragment reachable through these callbacks.
        toolbarSearchField.setOnClickListener(null);
        ((TextView) toolbarSearchField).setOnEditorActionListener(null);
        ((TextView) toolbarSearchField).removeTextChangedListener(searchTextWatcher);
        searchTextWatcher = null;
        toolbarSearchField = null;
        searchMagIconView.setOnClickListener(null);
        searchMagIconView = null;
        closeSearchButton.setOnClickListener(null);
        closeSearchButton = null;
        scanButton.setOnClickListener(null);
        scanButton = null;
        storeSelectionButton.setOnClickListener(null);
        storeSelectionButton = null;
    }
}
