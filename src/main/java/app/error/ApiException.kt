package app.error

class ApiException(
    val error: ErrorType,
    override val message: String,
    val code: String,
    val throwable: Throwable?
): Exception() {

  // the "app error code" of our return data is [a-zA-z]{2}\d+ (eg: "AA100")
  fun hasValidCode() : Boolean {
    // matches needs the whole code to fit, so "AA100x" or "AA" fail.
    return Regex("[a-zA-z]{2}\\d+").matches(input = code)
  }
}
