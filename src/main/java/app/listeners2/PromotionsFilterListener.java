/*
 * Callback for promotion filtering; implementers must handle filter selection, while the filtered
 * result and query changes default to doing nothing.
 */
package app.listeners2;

import com.dalnotra.api.swagger.models.PromotionsFilterResult;

import app.listing.ListItem;

public interface PromotionsFilterListener {
  void onFilterSelected(ListItem<?> hmm);

  default void onPromotionsFiltered(PromotionsFilterResult filterResult) {
  }

  default void onPromotionQueryChanged(String query) {
  }
}
