package app.extensions

import app.listing.ListItem
import com.dalnotra.lcbo.favourites.SortFavouriteProduct

object FavouriteSortComparator : Comparator<ListItem<*>> {
  override fun compare(i1: ListItem<*>, i2: ListItem<*>): Int {
    val item1 = i1.item as? SortFavouriteProduct
    val item2 = i2.item as? SortFavouriteProduct
    // If either item isn't a SortFavouriteProduct the pair is equal; otherwise the lower position
    // comes first.
    return if (item1 != null &&item2 != null) {
      val pos1 = item1.position
      val pos2 = item2.position
      pos1.compareTo(pos2)
    } else {
      0
    }
  }
}
