/*
 * Declares a Dialog subclass and its nested ListDialogRowItem, a RecyclerView.ViewHolder for its
 * rows; both have only protected no-argument constructors.
 */
package com.dalnotra.lcbo.cart.root;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

public class ListDialog extends Dialog {
    protected ListDialog() {
        super(null);
    }

    static class ListDialogRowItem extends RecyclerView.ViewHolder {
        protected ListDialogRowItem() {
            super(null);
        }
    }
}
