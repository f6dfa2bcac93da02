/*
 * Checks how StoreResultsAdapter chooses a row delegate. A row's view type is the index, in add
 * order, of the first delegate whose item class takes the row's item, and an item that no delegate
 * takes throws IllegalStateException. Rows is a minimal ItemAdapter that only carries an item
 * class.
 */
package adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;

/**
 * Each row goes to the first delegate that takes its item; an item nobody takes is an error.
 */
public class StoreResultsAdapterTest {

    @Test
    public void picksTheDelegateByItemClass() {
        StoreResultsAdapter adapter = new StoreResultsAdapter();
        adapter.addDelegates(new Rows<>(String.class), new Rows<>(Integer.class), new Rows<>(Object.class));

        // 7 is an Integer, so its type is 1, and "seven" gets type 0. 7L is a Long, which only the
        // Object delegate at index 2 takes; that delegate would take anything, but it comes last.
        adapter.setItems(Arrays.asList(7, "seven", 7L));

        assertEquals(3, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(0, adapter.getItemViewType(1));
        assertEquals(2, adapter.getItemViewType(2));
    }

    @Test
    public void refusesAnItemNoDelegateTakes() {
        StoreResultsAdapter adapter = new StoreResultsAdapter();
        adapter.addDelegates(new Rows<>(String.class));
        adapter.setItems(Arrays.asList("a", 1));

        assertThrows(IllegalStateException.class, () -> adapter.getItemViewType(1));
    }

    private static final class Rows<T> extends ItemAdapter<T, RecyclerView.ViewHolder> {
        Rows(Class<T> type) {
            super(type);
        }

        /**
         * Layout and binding are never used here; only the view type lookup runs.
         */
        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(View view) {
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void bind(T item, RecyclerView.ViewHolder holder) {
        }
    }
}
