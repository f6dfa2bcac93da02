/*
 * Builds one row per Refinement, picking the holder class from the item's view type index. Rows
 * read the current selections from the ProductSearchParams given to setRefinementData. That must
 * come before sort, offers or list rows are bound, because those reads are not null-checked. The
 * adapter also holds the price range being edited: the range row reports edits back through
 * TextInputRange callbacks, and callers read the result through getMinPrice and getMaxPrice. A
 * single expanded flag controls the price row. A focus change in that row asks the ScrollRequester
 * to scroll to the first price row.
 */
package com.dalnotra.lcbo.products.refinements;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.refinements.BaseViewHolder;
import app.refinements.RefinementToggleHolder;
import app.refinements.RefinementTypeHolder;
import app.refinements.RefinementViewHolder;
import app.listing.ProductSearchParams;

import com.dalnotra.lcbo.products.refinements.items.HeaderRefinementItem;
import com.dalnotra.lcbo.products.refinements.items.TextInputRange;
import com.dalnotra.lcbo.products.refinements.items.TextToggleRefinementItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import refinement.InStockToggleItem;
import refinement.ProductTypeRefinement;
import refinement.Refinement;
import refinement.RefinementHeaderItem;
import refinement.RefinementKind;
import refinement.RefinementList;
import refinement.RefinementPriceItem;
import refinement.ToggleRefinement;

public class RefinementAdapter extends RecyclerView.Adapter<BaseViewHolder> implements TextInputRange.TextInputRangeListener {

    /**
     * Never null: the constructor and setItems both replace a missing list with an empty one.
     */
    private List<Refinement> items;
    private ScrollRequester scrollRequester;
    private RefinementMainViewHolder.RefinementListener eventListener;
    private ProductSearchParams refinementData;
    /**
     * Null until setRefinementData runs; after that, edits in the range row update it.
     */
    private BigDecimal minPrice;
    private BigDecimal maxPrice;
    /**
     * One flag for the whole adapter, used by the range row.
     */
    private boolean expanded;

    public RefinementAdapter(ScrollRequester scrollRequester, RefinementMainViewHolder.RefinementListener listener) {
        expanded = false;
        items = new ArrayList<>();
        this.scrollRequester = scrollRequester;
        this.eventListener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // The view type is an index into ViewType.values(). HEADER and any type not listed fall
        // through to the header holder below.
        switch (Refinement.ViewType.values()[viewType]) {
            case SHOW_ALL:
            case SHOW_ALL_ADDRESS:
                return new RefinementViewHolder(inflater, parent);
            case TOGGLE_BUTTONS:
                return new RefinementToggleHolder(inflater, parent, eventListener);
            case PRODUCT_TYPE:
                return new RefinementTypeHolder(inflater, parent, eventListener);
            case HORIZONTAL_TOGGLE_BUTTONS:
                return new TextToggleRefinementItem(inflater, parent, context);
            case INPUT_RANGE:
                return new TextInputRange(inflater, parent);
        }

        return new HeaderRefinementItem(inflater, parent, context);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Refinement item = items.get(position);
        // The type is looked up again from the item, so it matches the holder created in
        // onCreateViewHolder.
        Refinement.ViewType type = Refinement.ViewType.values()[getItemViewType(position)];

        switch (type) {
            case HEADER:
                ((HeaderRefinementItem) holder).bindItem((RefinementHeaderItem) item);
                break;
            case INPUT_RANGE:
                ((TextInputRange) holder).bind(this, maxPrice, minPrice, expanded, position == items.size() - 1);
                break;
            case SHOW_ALL:
                ((RefinementViewHolder) holder).bindItem((RefinementList) item, eventListener, refinementData);
                break;
            case SHOW_ALL_ADDRESS:
                ((RefinementViewHolder) holder).bindItemOptionalSubtitle((RefinementList) item, eventListener, refinementData);
                break;
            case TOGGLE_BUTTONS:
                RefinementToggleHolder toggleHolder = (RefinementToggleHolder) holder;
                ToggleRefinement toggleItem = (ToggleRefinement) item;
                RefinementKind kind = toggleItem.getKind();

                // Only sort and offers toggles receive current values: sort gets the (sortBy,
                // sortOrder) pair, offers gets the offers value, and every other kind gets null.
                Object data = null;

                if (kind == RefinementKind.SORT) {
                    data = new Pair<>(refinementData.getSortBy(), refinementData.getSortOrder());
                } else if (kind == RefinementKind.OFFERS) {
                    data = refinementData.getOffers();
                }

                toggleHolder.bindItems(toggleItem, data);
                break;
            case PRODUCT_TYPE:
                ((RefinementTypeHolder) holder).bind((ProductTypeRefinement) item);
                break;
            case HORIZONTAL_TOGGLE_BUTTONS:
                TextToggleRefinementItem toggleItem1 = (TextToggleRefinementItem) holder;
                toggleItem1.bindItem((InStockToggleItem) item);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // getViewType must return a valid index into ViewType.values(), or onCreateViewHolder
        // throws an index error.
        return items.get(position).getViewType();
    }

    public void setItems(List<Refinement> data) {
        // Does not notify the view; the caller has to refresh after setting items.
        items = data == null ? new ArrayList<>() : data;
    }

    /**
     * A null argument throws here, because the price bounds are read from it right away.
     */
    public void setRefinementData(ProductSearchParams searchParams) {
        refinementData = searchParams;
        maxPrice = searchParams.getPriceMax();
        minPrice = searchParams.getPriceMin();
    }

    public void setExpandedAt(int index, boolean isExpanded) {
        // A repeated value is ignored, so only a real change redraws the row at index.
        if (this.expanded != isExpanded) {
            this.expanded = isExpanded;
            notifyItemChanged(index);
        }
    }

    @Override
    public void onLeftValueChanged(BigDecimal value) {
        // The left input is stored as maxPrice and the right as minPrice, in the same order bind
        // passes them to the row.
        maxPrice = value;
    }

    @Override
    public void onRightValueChanged(BigDecimal value) {
        minPrice = value;
    }

    @Override
    public void onFocusChanged() {
        // Scrolls to the first price row, not to the row that changed focus.
        scrollRequester.onScrollRequested(findFirstRangeIndex());
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public BigDecimal getMaxPrice() {
        return maxPrice;
    }

    public int findFirstRangeIndex() {
        // Linear scan for the first RefinementPriceItem; returns -1 when there is none.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof RefinementPriceItem) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Implemented by RefinementMainViewHolder, which turns a request into a scroll to that
     * position.
     */
    public interface ScrollRequester {
        void onScrollRequested(int position);
    }
}
