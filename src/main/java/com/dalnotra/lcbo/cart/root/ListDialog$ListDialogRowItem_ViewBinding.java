/*
 * Binding for ListDialog row holders. The constructor looks up the required TextView with id label
 * in the given view, and unbind throws IllegalStateException saying the bindings are already
 * cleared.
 */
package com.dalnotra.lcbo.cart.root;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnotra.lcbo.R;

public class ListDialog$ListDialogRowItem_ViewBinding implements Unbinder {
    public ListDialog$ListDialogRowItem_ViewBinding(ListDialog.ListDialogRowItem item, View view) {
        TextView label = Utils.findRequiredViewAsType(view, R.id.label, "field 'label'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
