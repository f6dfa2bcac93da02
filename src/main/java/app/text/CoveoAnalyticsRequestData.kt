/*
 * Defines the JSON body that AnalyticsClient.newAnalyticsCall serializes with Gson; each
 * @SerializedName repeats its property name, so the keys stay fixed if a property is renamed.
 */
package app.text

import com.google.gson.annotations.SerializedName
import com.dalnotra.api.swagger.models.AnalyticsCustomdata

/**
 * Every property is non-null, which is why AnalyticsClient unwraps each Analytics field with !!
 * first; responseTime and numberOfResults are written as JSON numbers, and customdata as a nested
 * object.
 */
internal data class CoveoAnalyticsRequestData (

        @SerializedName("actionCause")
        val actionCause     : String,

        @SerializedName("clientId")
        val clientId        : String,

        @SerializedName("actionType")
        val actionType      : String,

        @SerializedName("language")
        val language        : String,

        @SerializedName("searchQueryUid")
        val searchQueryUid  : String,

        @SerializedName("queryText")
        val queryText       : String,

        @SerializedName("originContext")
        val originContext   : String,

        @SerializedName("queryPipeline")
        val queryPipeline   : String,

        @SerializedName("customdata")
        val customdata      : AnalyticsCustomdata,

        @SerializedName("anonymous")
        val anonymous       : String,

        @SerializedName("originLevel1")
        val originLevel1    : String,

        @SerializedName("responseTime")
        val responseTime    : Int,

        @SerializedName("numberOfResults")
        val numberOfResults : Int

)
