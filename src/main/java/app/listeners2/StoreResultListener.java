/*
 * Receives a loaded store result and a store-availability item, which may be null.
 */
package app.listeners2;

import androidx.annotation.Nullable;

import com.dalnotra.api.swagger.models.StoreResult;

import app.storeselection2.StoreSelectionItem;

public interface StoreResultListener {
  void onStoreResult(StoreResult storeResult);

  void onStoreAvailability(@Nullable StoreSelectionItem item);
}
