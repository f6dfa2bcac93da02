/*
 * Presenter for a country and region picker: it sorts the repository's countries, or one country's
 * regions, by French or English name depending on the configuration. It turns them into picker
 * items with letter headers and a selected flag, then hands the list and the selected item's index
 * to the attached view. The selection calls look up a country by code or a region by id and report
 * the match to the view. attachView must run first; before it, or after detachView, every view
 * call is skipped because the view is null.
 */
package countrypicker

import android.content.res.Configuration

import app.checkout.Country
import app.checkout.CountryRepository
import app.checkout.Region

import ui.BasePresenter
import ui.BaseView

import app.ui.widgets.ViewUtils

import picker.PickerItem

import java.security.InvalidParameterException
import java.text.Collator
import java.util.Locale

class CountryPickerPresenter: BasePresenter() {

    /**
     * Set only by attachView and cleared by detachView; each callback uses a safe call, so nothing
     * reaches a null view.
     */
    private var view: CountryPickerView? = null

    fun selectCountryByCode( code: String) {
        // A code missing from the map gives null, and the view is not notified.
        val country = CountryRepository.countriesByCode[code]
        country?.let {
            view?.onCountrySelected(it)
        }
    }

    fun loadCountries(country: Country?, configuration: Configuration?) {
        val countryCode = country?.countryCode
        // Sorting uses the same display-language name that becomes the item text, so the letter
        // headers built later follow the sort order.
        var c: Collection<Country> = if (ViewUtils.isFrenchLocale(configuration)) {
            // A French collator sorts names starting with an accented capital such as "É" among
            // the other letters instead of after "Z".
            val collator = Collator.getInstance(Locale.FRENCH)
            CountryRepository.countriesByCode.values.sortedWith(Comparator { a, b ->
                collator.compare(a.nameFr, b.nameFr)})
        } else {
            CountryRepository.countriesByCode.values.sortedWith(Comparator { a, b ->
                compareValues(a.nameEn, b.nameEn)})
        }
        // A null country is passed as an empty code to compare against each country code.
        val items = buildCountryItems(c.toList(), countryCode ?: "", ViewUtils.isFrenchLocale(configuration))
        var selectionIndex = 0
        countryCode?.let {
            items.find {
                pickerItem -> pickerItem.code == countryCode
            }
            // The index comes from the built list, not the sorted one, because US and CA are moved
            // to the top; it stays 0 when no item is flagged.
            for (i in items.indices) {
                if (items[i].selected) {
                    selectionIndex = i
                    break
                }
            }
        }

        view?.showDataList(items, selectionIndex)
    }

    /**
     * Load the regions for an specific country
     */
    fun loadRegions(country: Country, region: Region?, configuration: Configuration?) {
        var selectionIndex = 0
        var items: List<PickerItem>? = null
        val regionId = region?.id
        val collator = Collator.getInstance(Locale.FRENCH)
        // Null regions leave items null, so loadRegions shows nothing for that country.
        val regions: List<Region>? = country.regions
            ?.sortedWith(Comparator { a, b -> if(ViewUtils.isFrenchLocale(configuration)) {
                collator.compare(a.nameFr, b.nameFr)
            } else {
                compareValues(a.nameEn, b.nameEn)
            }
        })
        regions?.run {
            // A null region is compared as id 0.
            items = buildRegionItems(this, regionId ?: 0,ViewUtils.isFrenchLocale(configuration))
        }

        regionId?.let {
            items?.run {
                // -1 when the region is not in the list
                selectionIndex = indexOfFirst { pickerItem -> pickerItem.id == regionId }
            }
        }

        items?.let {
            view?.showDataList(it, selectionIndex)
        }
    }

    /**
     * Select the state or region for a specific country
     */
    fun selectRegionById(country: Country, regionId: Int) {
        val region = country.regions?.find { region -> region.id == regionId }

        region?.let {
            view?.onRegionSelected(it)
        }
    }

    override fun attachView(viewParam: BaseView) {
        // Any other view type raises an exception and the current view is kept.
        if (viewParam !is CountryPickerView) throw InvalidParameterException("Invalid view parameter.")

        this.view = viewParam
    }

    override fun detachView() {
        view = null
    }

    /**
     * Create a list of picker items from the source list of countries. Highlight the default item
     * when loading the picker
     */
    private fun buildCountryItems(list: List<Country>, selectionCode: String, useFrench: Boolean): MutableList<PickerItem> {
        val pickerList = ArrayList<PickerItem>()
        var headerLetter = ""
        for (item in list) {
            val text = if (useFrench) item.nameFr else item.nameEn
            val highlighted = item.countryCode == selectionCode
            // US and CA get an empty header and are placed first. In the sorted order Canada comes
            // before the United States, so CA goes in at index 0; when US arrives, pickerList[0]
            // is CA, so US goes to index 1. The list then starts with CA, US, followed by
            // everything else.
            if (item.countryCode == "US" || item.countryCode == "CA") {
                val thePickerItem = PickerItem(
                    id = 0,
                    code = item.countryCode,
                    headerText = "",
                    text = text,
                    selected = highlighted
                )
                // keep US and CA at the top of the list
                var index = 0
                if (pickerList[0].code == "CA") index = 1
                pickerList.add(index, thePickerItem)
            } else {
                // The header is the name's first character, set only on the first item of each run
                // with a new letter. For example, Albania, Algeria and Belgium get the headers
                // "A", "" and "B". The comparison is exact, so "É" and "E" start separate runs.
                val currentLetter = text.substring(0, 1)
                var letterHeader = ""
                if (headerLetter != currentLetter) {
                    headerLetter = currentLetter
                    letterHeader = headerLetter
                }
                pickerList.add(
                    PickerItem(
                        id = 0,
                        code = item.countryCode,
                        headerText = letterHeader,
                        text = text,
                        selected = highlighted
                    )
                )
            }

        }
        return pickerList
    }

    /**
     * Create a list of picker items from the source list of regions. Highlight the default item
     * when loading the picker
     */
    private fun buildRegionItems(list: List<Region>, selectionId: Int, useFrench: Boolean): List<PickerItem> {
        val pickerList = ArrayList<PickerItem>()
        var headerLetter = ""
        for (item in list) {
            val text = if (useFrench) item.nameFr else item.nameEn
            // Region items carry the region id, which loadRegions matches to find the selection
            // index, with the region code stored as the code.
            val highlighted = item.id == selectionId

            val currentLetter = text.substring(0, 1)
            var letterHeader = ""
            if (headerLetter != currentLetter) {
                headerLetter = currentLetter
                letterHeader = headerLetter
            }

            pickerList.add(
                PickerItem(
                    id = item.id,
                    code = item.regionCode,
                    headerText = letterHeader,
                    text = text,
                    selected = highlighted
                )
            )
        }
        return pickerList
    }

}
