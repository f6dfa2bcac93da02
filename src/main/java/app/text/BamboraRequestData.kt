/*
 * Holds four card fields that Gson writes under the keys number, expiry_month, expiry_year and
 * cvd.
 */
package app.text

import com.google.gson.annotations.SerializedName

internal data class BamboraRequestData (

    @SerializedName("number")
    val number      : String,

    @SerializedName("expiry_month")
    val expiryMonth : String,

    @SerializedName("expiry_year")
    val expiryYear  : String,

    @SerializedName("cvd")
    val cvd         : String

)
