/*
 * Shows a list of strings in a RecyclerView and starts a letter group wherever an item's first
 * character differs from the one before. A group start uses a header layout that shows that
 * character above the text; other rows use a plain layout. Each row reports a click on its string
 * to an optional listener. updateItems swaps in a new list and animates the change through
 * DiffUtil. Every string must be non-empty, because both the view-type choice and the header
 * binding read charAt(0).
 */
package com.dalnotra.lcbo.common.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnotra.lcbo.R;

import java.util.List;

public class StoreSearchAdapter extends RecyclerView.Adapter<StoreSearchAdapter.BaseViewHolder> {
    /**
     * Read by index in binding, view-type choice and the diff callback; getOldListSize treats null
     * as an empty old list.
     */
    private List<String> items;
    private StoreSearchAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(String item);
    }

    public enum ViewType {
        HEADER, ITEM
    }


    public StoreSearchAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are enum ordinals, so HEADER is 0 and ITEM is 1; any other value falls
        // through to the item layout.
        if (viewType == ViewType.HEADER.ordinal()) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_header_store_search, parent, false);
            return new HeaderViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_store_search, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StoreSearchAdapter.BaseViewHolder holder, int position) {
        final String item = items.get(position);
        holder.bind(item);
        // The click handler captures the string bound at this moment, so it reports that value
        // even if the row's position later moves.
        holder.itemView.setOnClickListener(v -> onItemClicked(item, v));
    }

    private void onItemClicked(String item, View v) {
        // Clicks that arrive before setListener, or after it is set to null, are dropped.
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    public static class HeaderViewHolder extends BaseViewHolder {
        @BindView(R.id.store_search_header_text)
        TextView storeSearchHeaderText;
        @BindView(R.id.store_search_text)
        TextView storeSearchText;

        public HeaderViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(String item) {
            storeSearchText.setText(item);
            // The header shows the item's first character as its label, e.g. "Barrie" shows "B".
            storeSearchHeaderText.setText(String.valueOf(item.charAt(0)));
        }
    }

    public static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.store_search_text)
        TextView storeSearchText;

        public ItemViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(String item) {
            storeSearchText.setText(item);
        }
    }

    protected static abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        protected BaseViewHolder(View view) {

            super(view);
            // Fills the subclass's @BindView fields through its generated binding class. Those
            // fields are ready once the constructor returns.
            ButterKnife.bind(this, view);
        }

        public abstract void bind(String item);
    }


    /**
     * The callback reads items as the old list, so items may be replaced only after calculateDiff
     * has run. Assigning newItems first would make the diff compare the new list with itself.
     */
    public void updateItems(final List<String> newItems) {
        DiffUtil.Callback diffUtilCallback = new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return items == null ? 0 : items.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                String oldItem = items.get(oldItemPosition);
                return oldItem.equals(newItems.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                String oldItem = items.get(oldItemPosition);
                return oldItem.equals(newItems.get(newItemPosition));
            }
        };
        DiffUtil.calculateDiff(diffUtilCallback).dispatchUpdatesTo(this);
        this.items = newItems;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The first row always starts a group. Each later row is a header only when its first
        // character differs from the previous row's, compared case-sensitively. For example,
        // ["Ajax", "Aurora", "Barrie"] gives HEADER, ITEM, HEADER; an unsorted ["Ajax", "Barrie",
        // "Aurora"] gives three headers.
        if (position == 0) {
            return ViewType.HEADER.ordinal();
        } else {
            if (items.get(position - 1).charAt(0) != items.get(position).charAt(0)) {
                return ViewType.HEADER.ordinal();
            }else {
                return ViewType.ITEM.ordinal();
            }
        }
    }
}
