/*
 * Binds a list of store results to RecyclerView rows. Every view type gets a StoreViewHolder,
 * which the cast in onBindViewHolder relies on. Each bind fills the holder from the store at its
 * adapter position and attaches the selection listener only if one has been set.
 */
package app.products.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.StoreResultListener;

import com.dalnotra.api.swagger.models.StoreResult;
import com.dalnotra.lcbo.common.store.StoreViewHolder;

import java.util.List;

/**
 * 商店列表
 */
public class StoreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setStores runs, and getItemCount reads its size, so the list must be set before
     * the RecyclerView asks for a count.
     */
    private List<StoreResult> stores;            //商店数据
    private StoreResultListener listener; //点击事件
    private final Context context;

    public StoreListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StoreViewHolder(LayoutInflater.from(context), viewGroup);
    }

    /**
     * Only swaps the reference; no change notification is sent here.
     */
    public void setStores(List<StoreResult> stores) {
        this.stores = stores;
    }

    public void setStoreSelectedListener(StoreResultListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StoreViewHolder holder = (StoreViewHolder) viewHolder;
        // Uses the holder's adapter position rather than the i argument.
        StoreResult store = stores.get(viewHolder.getAdapterPosition());

        holder.bind(store);
        if (listener != null) {
            holder.setClickListeners(listener, true);
        }
    }
}
