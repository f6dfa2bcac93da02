package app.checkout

import com.google.gson.annotations.SerializedName

/**
 * One country of the short list of countries offered first, with its English and French names.
 */
data class CountryEntry(
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("full_name_en") val nameEn: String,
    @SerializedName("full_name_fr") val nameFr: String
)
