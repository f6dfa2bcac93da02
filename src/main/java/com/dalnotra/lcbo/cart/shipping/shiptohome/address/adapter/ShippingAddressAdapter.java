/*
 * Renders a list of AddressItem2 entries in a RecyclerView by picking one of three holder classes
 * from each item's viewType code, and passes the shared AdapterListener and the current edit-mode
 * flag into every bind. Codes 1 and 5 become info rows, with the holder's constructor flag true
 * only for 5. Code 2 becomes the add-new prompt, and any other code becomes the header row with
 * the edit button. updateEditMode rebinds every row only when the flag really changes. Call
 * setListener before rows bind, because the add and header holders keep whatever listener they
 * were bound with.
 */
package com.dalnotra.lcbo.cart.shipping.shiptohome.address.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import addresslist.AddressItem2;

public class ShippingAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference as passed in, so whoever changes this list must also notify the adapter.
     */
    private List<AddressItem2> items;

    /**
     * Starts false and is handed to every info and header row on bind.
     */
    private boolean editMode = false;

    private AdapterListener listener;

    public ShippingAddressAdapter(List<AddressItem2> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater layoutInflater =
                LayoutInflater.from(parent.getContext());

        // The code comes from getItemViewType; any code not listed, for example 0 or 7, still gets
        // a header holder, but onBindViewHolder binds nothing for codes outside 1 to 6.
        switch (i) {
            case 1:
                return new ShippingAddressInfoHolder(ShippingAddressInfoHolder.inflateView(layoutInflater, parent), false);
            case 2:
                return new ShippingAddressAddHolder(ShippingAddressAddHolder.inflateView(layoutInflater, parent));
            case 5:
                return new ShippingAddressInfoHolder(ShippingAddressInfoHolder.inflateView(layoutInflater, parent), true);
            default:
                return new ShippingAddressEditHolder(ShippingAddressEditHolder.inflateView(layoutInflater, parent));

        }
    }

    public void updateEditMode(boolean editMode) {
      // Skipping an unchanged flag avoids a full rebind; notifyDataSetChanged rebinds all rows so
      // each picks up the new mode.
      if (this.editMode != editMode) {
          this.editMode = editMode;
          notifyDataSetChanged();
      }
    }

    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int viewType = getItemViewType(i);
        AddressItem2 item = items.get(i);
        // For header rows the last two bind flags are showTitle and showEditButton: code 3 shows
        // only the button, 4 shows both, and 6 shows only the title.
        switch (viewType) {
            case 1:
            case 5:
                ((ShippingAddressInfoHolder) viewHolder).bind(item, listener, editMode);
                break;
            case 2:
                ((ShippingAddressAddHolder) viewHolder).setListener(listener);
                break;
            case 3:
                ((ShippingAddressEditHolder) viewHolder).bind(item, listener, editMode, false, true);
                break;
            case 4:
                ((ShippingAddressEditHolder) viewHolder).bind(item, listener, editMode, true, true);
                break;
            case 6:
                ((ShippingAddressEditHolder) viewHolder).bind(item, listener, editMode, true, false);
                break;
        }
    }


    /**
     * Callbacks the row holders raise toward the screen that owns the list; setEditMode only asks
     * for a change, and the adapter itself changes mode only when updateEditMode is called.
     */
    public interface AdapterListener {

        void onItemRemoved(int position);

        void onItemSelected(int position);

        void onAddClicked();

        void setEditMode(boolean isEditMode);
    }
}
