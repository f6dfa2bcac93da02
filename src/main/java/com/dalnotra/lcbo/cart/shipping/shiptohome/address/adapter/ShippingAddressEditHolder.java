/*
 * Header row of the address list, with a title and an edit/done toggle button. The adapter calls
 * bind with the row's item, the shared listener, the current edit mode and two visibility flags.
 * The button label follows the edit mode, and a click asks the listener to flip that mode. The
 * holder keeps the mode from its last bind, so each click requests the opposite of that stored
 * state.
 */
package com.dalnotra.lcbo.cart.shipping.shiptohome.address.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnotra.lcbo.R;

import addresslist.AddressItem2;
import addresslist.HeaderItem;

public class ShippingAddressEditHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.address_row_layout_edit_btn)
    Button editButton;

    @BindView(R.id.address_row_layout_title)
    TextView titleView;

    private ShippingAddressAdapter.AdapterListener listener;

    private boolean editMode;

    public ShippingAddressEditHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public static View inflateView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.layout_row_prompt_edit_address, parent, false);
    }

    public void bind(AddressItem2 item,
                     ShippingAddressAdapter.AdapterListener listener,
                     boolean editMode,
                     boolean showTitle,
                     boolean showEditButton) {
        // The title text is set only for HeaderItem entries; for other items a recycled view keeps
        // whatever title it showed before.
        if (item instanceof HeaderItem)
            titleView.setText(((HeaderItem) item).getTitle());
        this.listener = listener;
        this.editMode = editMode;

        // While editing the label reads Done, otherwise it shows the edit-list label; GONE hides
        // the button without keeping its space.
        if (null != editButton) {
            editButton.setText(editMode ? R.string.mcomm_done_label : R.string.mcomm_shipping_address_edit_list_label);
            editButton.setVisibility(showEditButton ? View.VISIBLE : View.GONE);
        }
        titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
    }

    @OnClick
    void editButtonClicked() {
        if (listener != null) {
                listener.setEditMode(!editMode);
        }
    }
}
