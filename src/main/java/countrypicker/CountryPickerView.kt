/*
 * Callbacks a country picker presenter calls on its screen; position is the index into dataList to
 * scroll to.
 */
package countrypicker

import app.checkout.Country
import app.checkout.Region
import picker.PickerItem
import ui.BaseView

/**
 * The country or region picker as its presenter sees it: the rows to show with the row to scroll
 * to, and the country or region the user picked.
 */
interface CountryPickerView : BaseView {
    fun showDataList(dataList: List<PickerItem>, position: Int)

    fun onCountrySelected(country: Country)

    fun onRegionSelected(region: Region)
}
