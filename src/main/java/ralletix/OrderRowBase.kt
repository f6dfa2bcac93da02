/*
 * Each row reports its kind as an OrderRowType ordinal, as OrderHistoryRow does.
 */
package ralletix

/**
 * One row of an order's summary list; viewType tells the adapter which holder shows it.
 */
interface OrderRowBase {
    val viewType: Int
}
