/*
 * Horizontal strip of promotion images that reports a tapped promotion to a listener. setData
 * stores the list and, when it has items, builds a fresh adapter over it; each bound row loads its
 * image from the promotion's URL and routes clicks to onPromotionsFiltered on the listener set
 * through setListener. The listener is held weakly, so the strip never keeps it alive.
 */
package com.dalnotra.lcbo.common.models;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnotra.api.swagger.models.PromotionsFilterResult;
import com.dalnotra.lcbo.R;

import app.extensions.ImageViewKt;
import app.listeners2.PromotionsFilterListener;

import java.lang.ref.WeakReference;
import java.util.List;

public class PromosFilterRecyclerView extends RecyclerView {

    List<PromotionsFilterResult> promotions;
    WeakReference<PromotionsFilterListener> listener;

    public PromosFilterRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupLayoutManager();
    }

    private void setupLayoutManager() {
        // Set in the constructor so rows lay out horizontally before any data arrives.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        setLayoutManager(layoutManager);
    }

    /**
     * The anonymous adapter reads the promotions parameter, not the field, so each adapter keeps
     * the list it was built with.
     */
    private void setupAdapter(List<PromotionsFilterResult> promotions){
        RecyclerView.Adapter adapter = new Adapter<ViewHolder>() {

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View itemView = inflater.inflate(R.layout.list_item_filter_promotion, parent, false);
                return new PromoFilterViewHolder(itemView);
            }

            @Override
            public int getItemCount() {
                return promotions.size();
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                PromotionsFilterResult promo = promotions.get(position);
                ((PromoFilterViewHolder) holder).bind(promo);
                // The listener is reattached on each bind so a recycled row reports the promotion
                // it now shows, not the one it first held.
                holder.itemView.setOnClickListener(view -> onItemClick(promo, view));
            }

            private void onItemClick(PromotionsFilterResult promotionsFilterResult, View v){
                // Clicks are ignored when no listener was set or the listener has been
                // garbage-collected.
                if (listener != null && listener.get() != null) {
                    listener.get().onPromotionsFiltered(promotionsFilterResult);
                }
            }
        };
        setAdapter(adapter);
    }

    public void setData(List<PromotionsFilterResult> promotions) {
        this.promotions = promotions;

        // A null or empty list updates the field but leaves any earlier adapter in place.
        if (promotions != null && !promotions.isEmpty()) {
            setupAdapter(this.promotions);
        }
    }

    public void setListener(PromotionsFilterListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    public static class PromoFilterViewHolder extends ViewHolder {

        @BindView(R.id.filter_promotion_image_view)
        ImageView imageView;

        public PromoFilterViewHolder(@NonNull View itemView) {
            super(itemView);
            // Butter Knife fills imageView from the inflated row; the binder throws if the id is
            // missing or the view is not an ImageView.
            ButterKnife.bind(this, itemView);
        }

        public void bind(PromotionsFilterResult promoFilter) {
            ImageViewKt.loadImage(imageView, promoFilter.getImageUrl());
        }
    }
}
