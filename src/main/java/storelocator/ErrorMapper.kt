/*
 * Sorts throwables into ErrorType categories and reads the error list of the server response
 * attached to a throwable. formatDetails must run before formatMessage for the same throwable,
 * because formatDetails parses the response into lastError and returns its first part, while
 * formatMessage only reads the second part of that cached pair and ignores its own argument.
 */
package storelocator

import app.error.ErrorHandler
import app.error.ErrorType
import app.extensions.toServerErrorResponse
import com.dalnotra.api.swagger.models.NewServerErrorResponse
import core.Result
import retrofit2.HttpException
import java.net.HttpURLConnection
import java.net.NoRouteToHostException
import java.net.UnknownHostException
import java.util.NoSuchElementException

class ErrorMapper : ErrorHandler {

    private fun extractResponse(e: Throwable): NewServerErrorResponse? =
        e.toServerErrorResponse()

    /**
     * Falls back to a pair of empty strings when the throwable yields no server response, or its
     * error list is null or empty.
     */
    private fun buildError(e: Throwable): Result<String, String> {
        val response = extractResponse(e)

        return  if (response != null && response.errors != null && response.errors!!.size > 0) {
                    // Only the first error is reported.
                    Result(
                        response.errors!![0].message,
                        response.errors!![0].code)
                } else {
                    Result("", "")
                }
    }

    /**
     * Written only by formatDetails and read by formatMessage; it starts as empty strings, so
     * calling formatMessage before any formatDetails call returns an empty string.
     */
    private var lastError = Result("", "")

    override fun toFailure(t: Throwable) = when (t) {

        is UnknownHostException -> ErrorType.ServerError
        is NoRouteToHostException -> ErrorType.ServerError

        is NullPointerException -> ErrorType.NetworkError
        is NoSuchElementException -> ErrorType.NetworkError

        is HttpException ->
            when(t.code()) {
                HttpURLConnection.HTTP_UNAUTHORIZED -> ErrorType.TimeoutError
                HttpURLConnection.HTTP_INTERNAL_ERROR -> ErrorType.ClientError
                else -> ErrorType.UnknownError
            }

        else -> ErrorType.UnknownError
    }

    override fun formatMessage(t: Throwable) = lastError.second

    override fun formatDetails(t: Throwable): String {
        lastError = buildError(t)
        return lastError.first
    }
}
