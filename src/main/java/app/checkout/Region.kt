package app.checkout

import q6.c_2

/**
 * A region with its code and its English and French names
 */
data class Region(@c_2("id") private val id: Int = 0, @c_2("code") private val regionCode: String, @c_2("name_en") private val nameEn: String, @c_2("name_fr") private val nameFr: String) : SerializableModel() {
    /**
     * id defaults to 0 when not supplied; the other fields have no default and must be given.
     */
    fun getId(): Int {
        return id
    }

    fun getNameEn(): String {
        return nameEn
    }

    fun getNameFr(): String {
        return nameFr
    }

    fun getRegionCode(): String {
        return regionCode
    }
}
