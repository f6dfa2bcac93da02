/*
 * Builds an OkHttp call that posts the card number, expiry and security code as JSON to the
 * tokenization service, and turns the reply into a CreditCardToken. The client builder has a
 * 15-second connect timeout and pinned certificates for the service host. It is created on first
 * use and kept in builder, and the synchronized builder method guards that lazy setup. The caller
 * runs the returned Call and passes its Response to parseResponse, which yields null instead of
 * throwing for the failures it catches.
 */
package com.dalnotra.lcbo.utils

import app.security.CertificatePins
import app.text.BamboraRequestData
import app.text.CreditCardToken
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.CertificatePinner
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

@Instrumented
object BamboraCreditCardTokenHelper {
    /**
     * Null until the first buildBeanstreamRequestCall, and read or written only inside that
     * synchronized method.
     */
    private var builder: OkHttpClient.Builder? = null

    @JvmStatic
    @Synchronized
    fun buildBeanstreamRequestCall(ccNumber: String, ccExpMonth: String, ccExpYear: String, ccCode: String): Call {
        var _builder = builder
        if (_builder == null) {
            _builder = OkHttpClient.Builder()
                    .connectTimeout(15L, TimeUnit.SECONDS)
                    .certificatePinner(CertificatePinner.Builder().add("api.na.bambora.com", *CertificatePins.BAMBORA_PINS).build())


            // logging interceptor
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)

            builder = _builder
        }
        // A new client is built from the cached builder on every call. The setting
        // bambora.tokens.url (a system property) points it at another service, such as the
        // stand-in of stubs/server on this machine.
        val client = _builder.build()
        val requestData = BamboraRequestData(ccNumber, ccExpMonth, ccExpYear, ccCode)
        // The body is the Gson-serialized BamboraRequestData, tagged with the JSON media type
        // declared below.
        val body = RequestBody.create(REQUEST_JSON_TYPE, GsonInstrumentation.toJson(Gson(), requestData))
        val request = OkHttp3Instrumentation.build(Request
                .Builder()
                .url(System.getProperty("bambora.tokens.url") ?: "https://api.na.bambora.com/scripts/tokenization/tokens")
                .post(body))
        builder = _builder
        return OkHttp3Instrumentation.newCall(client, request)
    }

    /**
     * Declared after the method, but it is set when the object is first loaded, before any of its
     * methods can run, so it is ready when a body is built.
     */
    private val REQUEST_JSON_TYPE = "application/json; charset=utf-8".toMediaTypeOrNull()

    @JvmStatic
    fun parseResponse(response: Response): CreditCardToken? {
        var `object`: CreditCardToken? = null

        // Non-2xx responses return null without reading the body.
        if (response.isSuccessful) {
            try {
                // string() reads the whole body and closes it. A missing body
                // (NullPointerException), malformed JSON or a read failure each leave the result
                // null.
                `object` = GsonInstrumentation.fromJson(Gson(), response.body!!.string(), CreditCardToken::class.java)
            } catch (e: NullPointerException) {
            } catch (e: JsonSyntaxException) {
            } catch (e: IOException) {
            }

        }

        return `object`
    }
}
