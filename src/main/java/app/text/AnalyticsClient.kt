/*
 * Builds and returns an unsent HTTP POST call that carries one analytics event as JSON. The OkHttp
 * builder, with a 15-second connect timeout, is created on the first call and kept in
 * clientBuilder for later calls. Each call builds a client from that builder and copies the
 * Analytics fields into CoveoAnalyticsRequestData. It then serializes that object with Gson and
 * wraps the call through the instrumentation helper. The caller must execute or enqueue the
 * returned Call.
 */
package app.text

import com.google.gson.Gson
import com.dalnotra.api.swagger.models.Analytics
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

@Instrumented
internal object AnalyticsClient {

    private val jsonMediaType = "application/json; charset=utf-8".toMediaTypeOrNull()

    private var clientBuilder : OkHttpClient.Builder? = null

    @JvmStatic @Synchronized
    fun newAnalyticsCall(
            params: Analytics,
            clientId: String
    ): Call {
        // Reuses the stored builder when one exists; otherwise the new builder is stored inside
        // also, so only the first call configures it.
        val builder = clientBuilder
                      ?: OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).also {
                          // Configured but never attached to the client
                          HttpLoggingInterceptor().apply {
                              level = HttpLoggingInterceptor.Level.BODY
                          }
                          clientBuilder = it
                      }

        // A fresh OkHttpClient is built from the shared builder on every call.
        val client = builder.build()

        val request = Request.Builder().apply {
            header("Authorization", "Bearer API_KEY_PLACEHOLDER")
            // The setting coveo.analytics.url (a system property) points it at another service,
            // such as the stand-in of stubs/server on this machine.
            url(System.getProperty("coveo.analytics.url") ?: "https://ORG_ID_PLACEHOLDER.analytics.org.coveo.com")
            // Each !! throws NullPointerException when that Analytics field is null, so no request
            // is built unless all twelve fields are set.
            val requestBody = CoveoAnalyticsRequestData (
                    actionCause = params.actionCause!!,
                      clientId      = clientId,
                      actionType    = params.actionType!!,
                      language      = params.language!!,
                      searchQueryUid= params.searchQueryUid!!,
                      queryText     = params.queryText!!,
                      originContext = params.originContext!!,
                      queryPipeline = params.queryPipeline!!,
                      customdata    = params.customdata!!,
                      anonymous     = params.anonymous!!,
                      originLevel1  = params.originLevel1!!,
                      responseTime  = params.responseTime!!,
                      numberOfResults = params.numberOfResults!!
                    )
            val json      = Gson().toJson(requestBody)
            // The Gson string becomes the body, tagged with the UTF-8 JSON media type held in
            // jsonMediaType.
            val body      = RequestBody.create(jsonMediaType, json)
            post(body)
        }.build()

        // Stores the same builder that is already held, so it changes nothing after the first
        // call.
        clientBuilder = builder

        // Wraps the call through the instrumentation helper rather than calling client.newCall,
        // and nothing is sent until the caller runs the Call.
        return OkHttp3Instrumentation.newCall(client, request)
    }

}// end AnalyticsClient.object
