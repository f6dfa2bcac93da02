/*
 * RecyclerView row holder for a shipping method that only keeps its item view.
 */
package com.dalnotra.lcbo.common.items.shippingmethod;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ShippingMethodViewHolder extends RecyclerView.ViewHolder {
    protected ShippingMethodViewHolder(View itemView) {
        super(itemView);
    }
}
