package picker

/**
 * One row of the country or region picker: the region id (0 for countries), the country or region
 * code, the letter header shown above the first row of each letter (empty otherwise), the name
 * and whether it is the current choice.
 */
data class PickerItem(
    val id: Int,
    val code: String,
    val headerText: String,
    val text: String,
    val selected: Boolean
)
