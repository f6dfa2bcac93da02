/*
 * Closed set of error categories, one singleton object per kind.
 */
package app.error

sealed class ErrorType {
  object NetworkError : ErrorType()
  object ServerError : ErrorType()
  object ClientError : ErrorType()
  object TimeoutError : ErrorType()
  object UnknownError : ErrorType()
}
