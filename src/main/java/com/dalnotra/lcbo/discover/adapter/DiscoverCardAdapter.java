/*
 * Adapter that shows discover cards as image rows. Every position reports the same view type and
 * inflates the same card layout. setItems replaces the list and redraws every row. Rows bound
 * while a presenter is set call that presenter's onDiscoverCardClick with the position and card
 * when tapped.
 */
package com.dalnotra.lcbo.discover.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.api.swagger.models.DiscoverCardResult;
import com.dalnotra.lcbo.R;

import java.util.ArrayList;
import java.util.List;

import app.discover.DiscoverPresenter;

public class DiscoverCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list so getItemCount returns 0 before setItems is called; setItems may
     * store null, which getItemCount also treats as empty.
     */
    private List<DiscoverCardResult> items = new ArrayList<>();
    private DiscoverPresenter clickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_discover_promotions_card, parent, false);
        return new DiscoverCardViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns this same constant, so onCreateViewHolder can ignore viewType and
        // always inflate the card layout.
        return 7;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DiscoverCardViewHolder viewHolder = (DiscoverCardViewHolder) holder;
        DiscoverCardResult item = items.get(position);
        viewHolder.bindImage(item.getImageUrl());
        // setCardClickListener does not rebind existing rows, so a presenter set after rows are
        // bound only reaches them when they are bound again.
        if (clickListener != null) {
            // The lambda captures the position and item at bind time and hands both to the
            // presenter.
            viewHolder.bindClickListener(v -> handleCardClick(position, item, v));
        }
    }

    private void handleCardClick(int index, DiscoverCardResult card, View view) {
        clickListener.onDiscoverCardClick(index, card);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<DiscoverCardResult> items) {
        // The caller's list is kept by reference, and notifyDataSetChanged makes every visible row
        // bind again.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setCardClickListener(DiscoverPresenter clickListener) {
        this.clickListener = clickListener;
    }
}
