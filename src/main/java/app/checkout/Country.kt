package app.checkout

import q6.c_2

/**
 * A country with its names and an optional list of its regions
 */
data class Country(@c_2("country_code") private val countryCode: String, @c_2("full_name_en") private val nameEn: String, @c_2("full_name_fr") private val nameFr: String, @c_2("regions") private val regions: MutableList<Region>? = null) : SerializableModel() {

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
