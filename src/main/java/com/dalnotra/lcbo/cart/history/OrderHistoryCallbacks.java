/*
 * Callbacks for the order history filter. showItem accepts any FilterRequestData subtype.
 * applyFilter receives raw API items together with a function that turns a list and a flag into
 * adapter rows, and it returns a boolean. clear defaults to doing nothing.
 */
package com.dalnotra.lcbo.cart.history;

import com.dalnotra.api.swagger.models.OrderHistoryListItem;

import kotlin.jvm.functions.Function2;
import app.orderhistory.FilterRequestData;

import java.util.List;

public interface OrderHistoryCallbacks {
	<T extends FilterRequestData> void showItem(T filterData);

    boolean applyFilter(
            List<? extends OrderHistoryListItem> apiItems,
            Function2<? super List<? extends OrderHistoryListItem>, ? super Boolean, ? extends List<? extends OrderHistoryAdapter.HistoryItem>> buildItemsFunction);

    default void clear() {
    }

    final class Defaults {
        // Default body of clear(); does nothing
        public static void install(OrderHistoryCallbacks implementation) {
        }
    }

}
