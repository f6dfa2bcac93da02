/*
 * Tests the address picker in two ways. The dialog tests show CountryStateProvinceDialog on a bare
 * AppCompatActivity and pick a row by binding adapter positions into new holders and clicking the
 * match. The presenter tests call CountryPickerPresenter with a recording view and a Configuration
 * that carries only a locale. Both depend on the static CountryRepository, which is loaded from
 * the app's assets before each test and read through countriesByCode and hasRegions.
 */
package com.dalnotra.lcbo.cart.billing.dialogs

import android.content.res.Configuration
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.checkout.Country
import app.checkout.CountryRepository
import app.checkout.Region
import app.checkout.SerializableModel
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.cart.billing.dialogs.adapters.CountryStateProvinceAdapter
import countrypicker.CountryPickerPresenter
import countrypicker.CountryPickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import picker.PickerItem
import java.util.Locale

/**
 * Entering an address: the country and province picker, on the countries and regions bundled
 * with the app.
 */
@RunWith(RobolectricTestRunner::class)
class CountryPickerTest {

    @Before
    fun loadCountries() {
        // Loading again before every test makes sure the static data is there whichever test runs
        // first.
        CountryRepository.loadCountries(RuntimeEnvironment.getApplication().assets)
    }

    private fun open(dialog: CountryStateProvinceDialog): RecyclerView {
        // setup() brings the activity to resumed, so its fragment manager can show the dialog;
        // idle() then runs the pending transaction that creates the dialog.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        dialog.show(activity.supportFragmentManager, "picker")
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog's inner dialog only exists after the show has run, so it is read after
        // idle().
        return dialog.dialog!!.findViewById<RecyclerView>(R.id.dialog_country_state_province_recycler_view)!!
    }

    /**
     * Does not rely on laid-out children: each position is bound into its own holder under a
     * throwaway parent, and the first holder whose label matches is clicked; if no label matches,
     * the test fails.
     */
    private fun tapRow(list: RecyclerView, text: String) {
        val adapter = list.adapter as CountryStateProvinceAdapter
        val parent = FrameLayout(list.context)
        for (position in 0 until adapter.itemCount) {
            val holder = adapter.onCreateViewHolder(parent, 0)
            adapter.onBindViewHolder(holder, position)
            if (holder.label.text.toString() == text) {
                // The click runs whatever listener the adapter set when it bound that position,
                // and idle() lets any posted follow-up complete.
                holder.itemView.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                return
            }
        }
        throw AssertionError("no row $text")
    }

    @Test
    fun picksACountryThenItsProvince() {
        val picked = ArrayList<SerializableModel>()
        val listener = object : CountryStateProvinceDialog.SelectionListener {
            override fun onSelected(result: SerializableModel) {
                picked.add(result)
            }
        }

        // The second argument is null, so no country is marked as current.
        val countries = CountryStateProvinceDialog.newInstance(CountryStateProvinceDialog.DialogType.COUNTRY, null)
        countries.setSelectionListener(listener)
        tapRow(open(countries), "Canada")
        // single() requires that the tap reported exactly one selection.
        val canada = picked.single() as Country
        assertEquals("CA", canada.getCountryCode())

        val ontario = canada.getRegions()!!.first { it.getRegionCode() == "ON" }
        // This time the region dialog opens for Canada, with Ontario as the current pick.
        val provinces = CountryStateProvinceDialog.newInstanceWithRegion(
            CountryStateProvinceDialog.DialogType.PROVINCE, canada, ontario)
        provinces.setSelectionListener(listener)
        val list = open(provinces)
        // The list has 13 rows, one for each region Canada carries in the bundled data.
        assertEquals(13, list.adapter!!.itemCount)
        tapRow(list, "Quebec")
        assertEquals("QC", (picked.last() as Region).getRegionCode())
    }

    @Test
    fun closingWithoutAPickTellsNobody() {
        val dialog = CountryStateProvinceDialog.newInstance(CountryStateProvinceDialog.DialogType.COUNTRY, null)
        var told = false
        dialog.setSelectionListener(object : CountryStateProvinceDialog.SelectionListener {
            override fun onSelected(result: SerializableModel) {
                told = true
            }
        })
        open(dialog)
        // Closing without a tap must never call onSelected.
        dialog.onClose()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(told)
    }

    /** Records what the presenter shows and picks. */
    private class PickerScreen : CountryPickerView {
        var rows: List<PickerItem> = emptyList()
        /**
         * Starts at -2 so a test can tell that showDataList was never called, which is different
         * from -1 (a list with nothing marked) and from 0.
         */
        var position = -2
        var country: Country? = null
        var region: Region? = null

        override fun showDataList(dataList: List<PickerItem>, position: Int) {
            rows = dataList
            this.position = position
        }

        override fun onCountrySelected(country: Country) {
            this.country = country
        }

        override fun onRegionSelected(region: Region) {
            this.region = region
        }
    }

    /**
     * The configuration carries only a locale, and the presenter chooses names and order from it.
     */
    private fun configuration(locale: Locale) = Configuration().apply { setLocale(locale) }

    @Test
    fun canadaAndTheUnitedStatesComeFirstThenLettersWithHeaders() {
        val screen = PickerScreen()
        val presenter = CountryPickerPresenter()
        presenter.attachView(screen)
        // English Canada, with the United States passed as the current country.
        presenter.loadCountries(CountryRepository.countriesByCode["US"], configuration(Locale.CANADA))

        // Canada and the United States are pinned to the top whatever their letters, and neither
        // gets a header.
        assertEquals(listOf("CA", "US"), screen.rows.take(2).map { it.code })
        assertEquals(listOf("", ""), screen.rows.take(2).map { it.headerText })
        val rest = screen.rows.drop(2)
        // Everything after the first two rows is sorted by its shown name.
        assertEquals(rest.map { it.text }.sorted(), rest.map { it.text })
        // Only the first name of each letter carries the letter.
        assertEquals(rest.map { it.text.take(1) }.distinct(), rest.filter { it.headerText.isNotEmpty() }.map { it.headerText })
        // The current country is the one marked, and the list opens on it.
        assertEquals("US", screen.rows[screen.position].code)
        assertEquals(1, screen.rows.count { it.selected })
    }

    @Test
    fun frenchNamesAndFrenchOrderInFrench() {
        val screen = PickerScreen()
        val presenter = CountryPickerPresenter()
        presenter.attachView(screen)
        // With no current country, the list opens at position 0 and no row is marked.
        presenter.loadCountries(null, configuration(Locale.CANADA_FRENCH))

        val names = screen.rows.map { it.text }
        assertTrue(names.contains("Allemagne"))
        // The order follows the French names: Allemagne comes before Australie, where Germany
        // would come after Australia in English.
        assertTrue(names.indexOf("Allemagne") < names.indexOf("Australie"))
        assertEquals(0, screen.position)
        assertTrue(screen.rows.none { it.selected })
    }

    @Test
    fun shortListCountriesHaveNoRegions() {
        // hasRegions answers false for a code that isn't in the data, such as XX, and does not
        // throw.
        assertTrue(CountryRepository.hasRegions("CA"))
        assertTrue(CountryRepository.hasRegions("US"))
        // Australia comes only from the short list, Mexico has an empty region list.
        assertFalse(CountryRepository.hasRegions("AU"))
        assertFalse(CountryRepository.hasRegions("MX"))
        assertFalse(CountryRepository.hasRegions("XX"))
        // A country that comes only from the short list still has a French name.
        assertEquals("Australie", CountryRepository.countriesByCode["AU"]!!.getNameFr())
    }

    @Test
    fun regionsAreMarkedByIdAndUnknownPicksAreIgnored() {
        val screen = PickerScreen()
        val presenter = CountryPickerPresenter()
        presenter.attachView(screen)
        val canada = CountryRepository.countriesByCode["CA"]!!
        val quebec = canada.getRegions()!!.first { it.getRegionCode() == "QC" }

        // The current region is found among Canada's regions, and position points at its row.
        presenter.loadRegions(canada, quebec, configuration(Locale.CANADA))
        assertEquals("Quebec", screen.rows[screen.position].text)

        // A region of another country is in no row: nothing is marked.
        val texas = CountryRepository.countriesByCode["US"]!!.getRegions()!!.first { it.getRegionCode() == "TX" }
        presenter.loadRegions(canada, texas, configuration(Locale.CANADA))
        // A region that isn't in this list leaves nothing marked, so position is -1.
        assertEquals(-1, screen.position)

        // An unknown country code never calls onCountrySelected.
        presenter.selectCountryByCode("ZZ")
        assertNull(screen.country)
        // The lookup by id searches only the given country's regions, so Texas's id finds nothing
        // in Canada, while Quebec's id does.
        presenter.selectRegionById(canada, texas.getId())
        assertNull(screen.region)
        presenter.selectRegionById(canada, quebec.getId())
        assertEquals("QC", screen.region!!.getRegionCode())
    }
}
