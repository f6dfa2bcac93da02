package app.extensions

import com.dalnotra.api.swagger.models.NewServerErrorResponse

/**
 * Returns the message of the first error whose code is two letters followed by digits, or null
 * when no code matches or errors is null.
 */
internal fun NewServerErrorResponse.findErrorMessage(): String? {
    val pattern = "[a-zA-z]{2}\\d+"
    return errors
        ?.find { it.code.matches(Regex(pattern)) }
        ?.message
}
