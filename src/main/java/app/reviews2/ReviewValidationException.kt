package app.reviews2

/** Validation failure carrying the rejection for each review field. */
class ReviewValidationException(
    message: String?,
    val errors: Map<ReviewField, ReviewRejection>
) : ValidationException(message)
