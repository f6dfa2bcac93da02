/*
 * Binds the search field of BaseStoreSearchToolbarFragment to its onToolbarClick handler. The
 * constructor finds the required view, keeps it and attaches a debounced click listener. unbind
 * removes the listener and drops both references; a second unbind throws.
 */
package com.dalnotra.lcbo.fancystores;

import android.view.View;

import butterknife.Unbinder;

import com.dalnotra.lcbo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseStoreSearchToolbarFragment_ViewBinding implements Unbinder {
    private BaseStoreSearchToolbarFragment target;

    private View searchFieldView;

    public BaseStoreSearchToolbarFragment_ViewBinding(final BaseStoreSearchToolbarFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_search_field, "method 'onToolbarClick'");
        searchFieldView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap triggers onToolbarClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToolbarClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target marks bindings that were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        searchFieldView.setOnClickListener(null);
        searchFieldView = null;
    }
}
