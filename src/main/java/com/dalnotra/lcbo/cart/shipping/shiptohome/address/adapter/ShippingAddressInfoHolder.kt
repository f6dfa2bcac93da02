/*
 * A RecyclerView holder for one saved-address row. bind casts the row data to AddressItem, formats
 * the name and address lines, and styles the row in one of two modes fixed by the constructor's
 * selectable flag. bind also stores the listener and the selected flag. The two click handlers
 * read these to report a remove or a select by adapter position. Clicks before the first bind, or
 * with a null listener, do nothing. The views are nullable fields that ButterKnife fills in init,
 * so every access is null-guarded.
 */
package com.dalnotra.lcbo.cart.shipping.shiptohome.address.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.dalnotra.lcbo.R

import app.ui.replaceBraces

import addresslist.AddressItem
import addresslist.AddressItem2

class ShippingAddressInfoHolder(itemView: View, private val selectable: Boolean) :
    RecyclerView.ViewHolder(itemView) {

    @JvmField
    @BindView(R.id.saved_shipping_address_row_layout_cta_btn)
    var selectionStatusView: TextView? = null

    @JvmField
    @BindView(R.id.saved_shipping_address_row_layout_root_layout)
    var rootLayout: ViewGroup? = null

    @JvmField
    @BindView(R.id.saved_shipping_address_row_layout_address_lines)
    var addressLinesTextView: TextView? = null

    @JvmField
    @BindView(R.id.saved_shipping_address_row_layout_name)
    var nameTextView: TextView? = null

    /**
     * Set from isSelected on each bind and used to choose between remove and select. It is
     * separate from addressItem.selected, which only drives styling in selectable mode.
     */
    private var selected: Boolean = false

    private var listener: ShippingAddressAdapter.AdapterListener? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    private fun setSelectionColor(@ColorRes colorId: Int) {
        selectionStatusView?.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                colorId
            )
        )
    }

    private fun setSelectionText(text: String) {
        selectionStatusView?.text = text
    }

    /**
     * A selected row gets a green background and white text everywhere. An unselected row gets a
     * white background, green action text, and two greys for name and address lines.
     */
    private fun applyRowStyle(selected: Boolean) {
        if (selected) {
            rootLayout?.background =
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.green_rect_round_corners
                )
            setSelectionColor(R.color.white)
            nameTextView?.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            addressLinesTextView?.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
        } else {
            rootLayout?.background =
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.white_rect_round_corners
                )
            setSelectionColor(R.color.lcbo_button_green)
            nameTextView?.setTextColor(ContextCompat.getColor(itemView.context, R.color.charcoal_grey))
            addressLinesTextView?.setTextColor(ContextCompat.getColor(itemView.context, R.color.cool_grey))
        }
    }

    @SuppressWarnings("UsePropertyAccessSyntax")
    fun bind(
        rowData: AddressItem2,
        listener: ShippingAddressAdapter.AdapterListener?,
        isSelected: Boolean
    ) {
        // Assumes every AddressItem2 given here is an AddressItem; any other subtype throws
        // ClassCastException.
        val addressItem: AddressItem = rowData as AddressItem

        this.listener = listener
        selected = isSelected

        val context = itemView.context

        val addressFormat =
            context.getString(R.string.mcomm_shipping_address_format)
        // The second address line is added with a leading comma only when it is present. For
        // example, "Unit 4" becomes ", Unit 4", while null or empty adds nothing, which avoids a
        // stray comma.
        val address2 = if (addressItem.address.address2 == null || addressItem.address.address2!!.isEmpty()) ""
        else ", ${addressItem.address.address2}"
        // The six parts are handed to the format string in this order: address1, address2, city,
        // province, postal code, country.
        val addressLines = addressFormat.replaceBraces(
            addressItem.address.address1,
            address2,
            addressItem.address.city,
            addressItem.address.province,
            addressItem.address.postalCode,
            addressItem.address.country
        )

        nameTextView?.text =
            context.getString(
                R.string.name,
                addressItem.address.firstName,
                addressItem.address.lastName
            )
        addressLinesTextView?.text = addressLines

        // Selectable mode: styling follows addressItem.selected. The label is Remove when the
        // holder's selected flag is true, otherwise Selected or Select from addressItem.selected.
        // For example, isSelected false and addressItem.selected true gives a green row labelled
        // Selected.
        if (selectable) {
            applyRowStyle(addressItem.selected)
            val txt = if (selected) {
                context.getString(R.string.mcomm_remove_label)
            } else {
                context.getString(
                    if (addressItem.selected)
                        R.string.mcomm_shipping_address_selected_label
                    else
                        R.string.mcomm_shipping_address_select_label

                )
            }

            setSelectionText(txt)
        } else {
            // Non-selectable mode: only a selected row shows a Remove label on a white background.
            // Other rows get a transparent background and an empty label, and the action colour is
            // crimson either way.
            val actionText = if (selected) context.getString(R.string.mcomm_remove_label) else ""

            val drawable =  ContextCompat.getDrawable(
                context,
                if (selected) R.drawable.white_rect_round_corners
                else R.drawable.transparent_rect_round_corners
            )

            rootLayout?.background = drawable
            setSelectionText(actionText)
            setSelectionColor(R.color.alizarin_crimson)
        }
    }

    /**
     * Reads adapterPosition at click time, so the position reflects moves since bind. A selected
     * row reports removal, any other row reports selection.
     */
    @OnClick
    fun onActionClicked() {
        listener?.let {
            if (selected) {
                listener?.onItemRemoved(adapterPosition)
            } else {
                listener?.onItemSelected(adapterPosition)
            }
        }

    }

    /**
     * A tap on the row body only selects. An already selected row ignores it, so removal is
     * possible only through the action view.
     */
    @OnClick
    fun onRowClicked() {
        listener?.let {
            if (!selected) {
                listener?.onItemSelected(adapterPosition)
            }
        }
    }

    companion object {
        /**
         * Inflate the layout for the holder.
         *
         * @param layoutInflater [LayoutInflater] to use
         * @param parent [ViewGroup] parent of view
         * @return [View] view for a [ShippingAddressInfoHolder]
         */
        @JvmStatic
        fun inflateView(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?
        ): View {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            return layoutInflater.inflate(
                R.layout.layout_row_saved_shipping_address,
                parent, false
            )
        }
    }
}
