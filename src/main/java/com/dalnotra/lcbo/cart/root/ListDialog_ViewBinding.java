/*
 * Binding for ListDialog. The constructor looks up the required RecyclerView with id recycler_view
 * in the given view, and unbind throws IllegalStateException saying the bindings are already
 * cleared.
 */
package com.dalnotra.lcbo.cart.root;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnotra.lcbo.R;

public class ListDialog_ViewBinding implements Unbinder {
    public ListDialog_ViewBinding(ListDialog dialog, View view) {
        RecyclerView recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
