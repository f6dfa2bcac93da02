/*
 * Wraps the refinement list in a ViewHolder that owns a RefinementAdapter and a vertical
 * LinearLayoutManager. setData passes the search params and items to the adapter, then redraws the
 * list. The adapter calls back through ScrollRequester when the price inputs change focus.
 * setExpanded finds the first price row, scrolls to it when expanding and toggles its expanded
 * state. Price getters read the values held in the adapter.
 */
package com.dalnotra.lcbo.products.refinements;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewExtensionsKtKt;
import app.listing.ProductSearchParams;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnotra.lcbo.R;

import java.math.BigDecimal;
import java.util.List;

import refinement.Refinement;
import refinement.RefinementKind;
import refinement.RefinementList;

public class RefinementMainViewHolder extends RecyclerView.ViewHolder implements RefinementAdapter.ScrollRequester {
    @BindView(R.id.refine_items_recycler)
    RecyclerView refineItemsRecycler;

    private RefinementAdapter adapter;

    private LinearLayoutManager layoutManager;

    protected RefinementMainViewHolder(View v, RefinementListener listener) {
        super(v);
        // Binding comes first because setUpRecycler uses refineItemsRecycler.
        ButterKnife.bind(this, v);

        setUpRecycler(listener);
    }

    private void setUpRecycler(RefinementListener listener) {
        adapter = new RefinementAdapter(this, listener);
        refineItemsRecycler.setAdapter(adapter);
        // Any change of scroll state, including the start of a drag, hides the keyboard opened by
        // the price inputs.
        refineItemsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ViewExtensionsKtKt.hideKeyboard(RefinementMainViewHolder.this.itemView);
            }
        });
        layoutManager = new LinearLayoutManager(itemView.getContext());
        refineItemsRecycler.setLayoutManager(layoutManager);
    }

    public void refreshItems() {
        adapter.notifyDataSetChanged();
    }

    public BigDecimal getMinPrice() {
        return adapter.getMinPrice();
    }

    public BigDecimal getMaxPrice() {
        return adapter.getMaxPrice();
    }

    public void setData(List<Refinement> dataList, ProductSearchParams searchParams) {
        // The params go in before the items and the redraw, so rows that read selections find them
        // set.
        adapter.setRefinementData(searchParams);
        adapter.setItems(dataList);
        adapter.notifyDataSetChanged();
    }

    public void smoothScrollTo(int position) {
        // Jumps without animation, placing the row 120 pixels below the top. Nothing happens while
        // the list is detached from the window.
        if (layoutManager != null && layoutManager.isAttachedToWindow()) {
            layoutManager.scrollToPositionWithOffset(position, 120);
        }
    }

    @Override
    public void onScrollRequested(int position) {
        smoothScrollTo(position);
    }

    public void setExpanded(boolean expanded) {
        int rangePosition = adapter.findFirstRangeIndex();

        // No scroll when the price row is first (0) or missing (-1), or when collapsing.
        if (expanded && rangePosition > 0) {
            smoothScrollTo(rangePosition);
        }
        adapter.setExpandedAt(rangePosition, expanded);
    }

    /**
     * Receives selections from the toggle, product type and list rows.
     */
    public interface RefinementListener {
        void onValueSelected(RefinementKind kind, Object value);

        void onSectionSelected(RefinementList<?> section);

        void onTextSelected(RefinementKind kind, String text);
    }
}
