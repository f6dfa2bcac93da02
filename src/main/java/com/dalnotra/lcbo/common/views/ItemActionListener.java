/*
 * Callback that reports an action type for a collection selection item, along with whether that
 * item is selected.
 */
package com.dalnotra.lcbo.common.views;

import app.collections.CollectionSelectionItem;

public interface ItemActionListener {

    void onItemAction(int type, CollectionSelectionItem item, boolean isSelected);
}
