/*
 * Row holder for the add-new-address prompt: it inflates its own layout, and a click on the row's
 * container asks the listener to start adding an address and then leave edit mode.
 */
package com.dalnotra.lcbo.cart.shipping.shiptohome.address.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnotra.lcbo.R;

public class ShippingAddressAddHolder extends RecyclerView.ViewHolder {

    private ShippingAddressAdapter.AdapterListener listener;

    public ShippingAddressAddHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public static View inflateView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.layout_row_prompt_add_new_address, parent, false);
    }

    public void setListener(ShippingAddressAdapter.AdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Linked to the add_new_container view by its binding class; the listener stays null until the
     * adapter binds this row, so a click before that does nothing.
     */
    @OnClick
    void onAddButtonClicked() {
        if (listener != null) {
            listener.onAddClicked();
            listener.setEditMode(false);
        }
    }
}
