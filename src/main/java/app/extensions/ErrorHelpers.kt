/*
 * Maps throwables to numeric codes and server messages for error handling. HTTP failures are read
 * from the status code or from a NewServerErrorResponse parsed from the body. Every other case
 * falls back to 10000 or null.
 */
@file:JvmName("ErrorHelpers")

package app.extensions

import app.error.ApiException
import com.dalnotra.api.swagger.models.NewServerErrorResponse
import retrofit2.HttpException

fun Throwable.toErrorCode(): Int {
    return when {
        // Only a message containing this cart phrase maps to 404; anything else, including a null
        // message, gives 10000.
        this.message?.contains("Could not find a cart with ID") == true -> {
            404
        }
        else -> {
            10000
        }
    }
}

fun Throwable.httpStatusCode(): Int =
        when(this) {
            is HttpException -> this.code()
            else -> 10000
        }

fun Throwable.serverErrorMessage(): String? {
    return when(this) {
        is HttpException -> parseErrorBody(NewServerErrorResponse::class.java)?.findErrorMessage()
        is ApiException -> {
            // matches needs the whole code to fit the pattern, so "AB123" keeps its message while
            // "AB" or "AB12x" yields null.
            when(code.matches(Regex("[a-zA-z]{2}\\d+"))) {
                true -> message
                else -> null
            }
        }
        else -> null
    }
}

fun Throwable.toServerErrorResponse(): NewServerErrorResponse? {
    return when (this) {
        is HttpException -> parseErrorBody(NewServerErrorResponse::class.java)
        else -> null
    }
}
