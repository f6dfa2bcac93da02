/*
 * Covariant, so Failure, a Result<Nothing>, fits any Result<T> in a when.
 */
package app.api

/**
 * The outcome of a reviews call: its value, or the error it failed with.
 */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()

    data class Failure(val error: Exception) : Result<Nothing>()
}
