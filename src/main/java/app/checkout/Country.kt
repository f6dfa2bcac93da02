package app.checkout

import com.google.gson.annotations.SerializedName as c_2

/**
 * A country with its names and an optional list of its regions
 */
data class Country(@c_2("country_code") internal val countryCode: String, @c_2("full_name_en") internal val nameEn: String, @c_2("full_name_fr") internal val nameFr: String, @c_2("regions") internal val regions: MutableList<Region>? = null) : SerializableModel() {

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
     * Null when no regions were supplied, which is the default. Callers must handle both null and
     * an empty list.
     */
    fun getRegions(): List<Region>? {
        return regions
    }

}
