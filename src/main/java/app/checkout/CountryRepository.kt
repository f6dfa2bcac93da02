/*
 * Builds a map from country code to country out of two bundled JSON assets and answers whether a
 * country lists any regions. loadCountries must run before any other use, because the map is
 * lateinit.
 */
package app.checkout

import android.content.res.AssetManager
import app.ui.widgets.AssetJsonReader
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object CountryRepository {

    lateinit var countriesByCode: HashMap<String, Country>

    fun hasRegions(countryCode: String): Boolean {
        val country = countriesByCode[countryCode]
        // Unknown codes and null or empty region lists give false.
        return country != null && country.regions?.isNotEmpty() ?: false
    }

    fun loadCountries(assetManager: AssetManager) {
        val gson = Gson()

        val topFiveCountries = gson.fromJson(
                AssetJsonReader.readAsset(assetManager, "json/countries.json"),
                Array<CountryEntry>::class.java
        )
        val allCountries = gson.fromJson(
                AssetJsonReader.readAsset(assetManager, "json/Countries_Regions_v2.json"),
                Array<Country>::class.java
        )

        countriesByCode = HashMap()
        allCountries.forEach {
            countriesByCode[it.countryCode] = it
        }
        // The shorter list only fills codes the full list lacks, so the full list wins on
        // duplicates.
        topFiveCountries.forEach {
            if (!countriesByCode.containsKey(it.countryCode)) {
                countriesByCode[it.countryCode] = Country(it.countryCode, it.nameEn,
                        it.nameFr)
            }
        }
    }
}
