/*
 * Gson-mapped country model whose JSON keys come from the SerializedName annotations; getters
 * expose the internal fields, and regions is null when not set.
 */
package app.checkout

import com.google.gson.annotations.SerializedName

/**
 * A country with its names and an optional list of its regions
 */
data class Country(@SerializedName("country_code") internal val countryCode: String, @SerializedName("full_name_en") internal val nameEn: String, @SerializedName("full_name_fr") internal val nameFr: String, @SerializedName("regions") internal val regions: MutableList<Region>? = null) : SerializableModel() {

    fun getCountryCode(): String {
        return countryCode
    }

    fun getNameEn(): String {
        return nameEn
    }

    fun getNameFr(): String {
        return nameFr
    }

    /**
     * Returns the mutable field itself typed as a read-only List, or null when the country has no
     * regions.
     */
    fun getRegions(): List<Region>? {
        return regions
    }

}
