package app.extensions

import app.listing.ListItem
import app.ui2.PositionedProductItem

object FavouriteSortComparator : Comparator<ListItem<*>> {
  override fun compare(i1: ListItem<*>, i2: ListItem<*>): Int {
    val item1 = i1.item as? PositionedProductItem
    val item2 = i2.item as? PositionedProductItem
    // If either item isn't a PositionedProductItem the pair is equal; otherwise the lower position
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
