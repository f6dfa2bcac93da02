package app.checkout

import com.google.gson.annotations.SerializedName as c_2

/**
 * A region with its code and its English and French names
 */
data class Region(@c_2("id") internal val id: Int = 0, @c_2("code") internal val regionCode: String, @c_2("name_en") internal val nameEn: String, @c_2("name_fr") internal val nameFr: String) : SerializableModel() {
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
