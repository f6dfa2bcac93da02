/*
 * Turns a Retrofit HttpException's error body into model objects with Gson, returning null instead
 * of throwing when the body is absent or is not parseable JSON.
 */
package app.extensions

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dalnotra.api.swagger.models.AccountFieldError
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Method that parses json of the error response body and generates data model - AccountFieldError
 *
 * @return AccountFieldError
 */
fun HttpException.parseFieldErrors(): AccountFieldError? {
    var accountFieldError: AccountFieldError? = null

    try {
        // The OkHttp error body is a one-shot stream, so after this read it cannot be read again
        // from the same exception.
        val body = this.response()?.errorBody()?.string()

        if (body != null) {
            val json = JSONObject(body)
            // Only the nested fieldErrors object is mapped; a body without that key throws
            // JSONException, which leads to a null result.
            val fieldErrors = json.getJSONObject("fieldErrors")
            accountFieldError = Gson().fromJson(fieldErrors.toString(), AccountFieldError::class.java)
        }
    } catch (error: JsonSyntaxException) {
    } catch (error: JSONException) {
    }

    return accountFieldError
}

/**
 * Error parser that parses [HttpException] errors
 */
internal fun <T : Any> HttpException.parseErrorBody(clazz: Class<T>): T? {
    return try {
        val body = this.response()?.errorBody()?.string()
        // An empty body is treated like a missing one and yields null.
        return if (body != null && body.isNotEmpty()) {
            Gson().fromJson(body, clazz)
        } else {
            null
        }
    } catch (error: JsonSyntaxException) {
        null
    } catch (error: JSONException) {
        null
    }
}
