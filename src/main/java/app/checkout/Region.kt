/*
 * Gson-mapped region model; getters expose the internal fields, and id is 0 when the region is
 * built in Kotlin without one.
 */
package app.checkout

import com.google.gson.annotations.SerializedName

/**
 * A region with its code and its English and French names
 */
data class Region(@SerializedName("id") internal val id: Int = 0, @SerializedName("code") internal val regionCode: String, @SerializedName("name_en") internal val nameEn: String, @SerializedName("name_fr") internal val nameFr: String) : SerializableModel() {
    fun getId(): Int {
        return id
    }

    fun getNameEn(): String {
        return nameEn
    }

    fun getNameFr(): String {
        return nameFr
    }

    /**
     * Returns the value mapped from the JSON key "code".
     */
    fun getRegionCode(): String {
        return regionCode
    }
}
