/*
 * Routes each row to a delegate. getItemViewType finds the first delegate whose isForItem accepts
 * the item and returns its index. onCreateViewHolder inflates that delegate's layout by the same
 * index, and onBindViewHolder looks the delegate up again from the holder's view type. Delegates
 * have to be added before rows are shown, since with none every getItemViewType call throws.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list adapter for rows of several kinds: each item is shown by the first registered
 * {@link ItemAdapter} that takes it, and that delegate's position is the row's view type.
 */
public class StoreResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Order matters: an item two delegates accept always goes to the earlier one, so a delegate
     * for Object added first would take every row.
     */
    private final List<ItemAdapter<?, ?>> delegates = new ArrayList<>();
    protected List<?> items = Collections.emptyList();

    public void addDelegates(ItemAdapter<?, ?>... adapters) {
        Collections.addAll(delegates, adapters);
    }

    public List<?> getItems() {
        return items;
    }

    /**
     * Replaces the rows and redraws the list. A null list shows no rows.
     */
    public void setItems(List<?> items) {
        // The list is kept as given, not copied, so later changes to it show only after another
        // setItems or notify call.
        this.items = items != null ? items : Collections.emptyList();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * An item that no delegate takes throws IllegalStateException.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForItem(item)) {
                return i;
            }
        }
        throw new IllegalStateException("No delegate for " + item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAdapter<?, ?> delegate = delegates.get(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(delegate.getLayoutId(), parent, false);
        return delegate.createViewHolder(view);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemAdapter delegate = delegates.get(holder.getItemViewType());
        delegate.bind(items.get(position), holder);
    }
}
