/*
 * Converts a Bazaarvoice submission exception into a ReviewValidationException. The exception
 * carries the first error code and a map of rejected review fields. Each field error is translated
 * by toFieldType and toErrorType, and pairs with an unknown field or code are dropped.
 */
package app.extensions

import app.reviews2.ReviewField
import app.reviews2.ReviewRejection
import app.reviews2.ReviewValidationException
import com.bazaarvoice.bvandroidsdk.ConversationsSubmissionException

/**
 * Matching is exact and case-sensitive, so "ReviewText" gives null and its error is ignored.
 */
private fun String.toFieldType(): ReviewField? =
    when(this) {
       "reviewtext" -> ReviewField.TEXT
       "usernickname" -> ReviewField.NICKNAME
       "title" -> ReviewField.TITLE
       "useremail" -> ReviewField.EMAIL
        else -> null
    }
private fun String.toErrorType(): ReviewRejection? =
    when(this) {
        "ERROR_FORM_EMOJI" -> ReviewRejection.EMOJI
        "ERROR_FORM_DUPLICATE_NICKNAME", "ERROR_FORM_DUPLICATE" -> ReviewRejection.DUPLICATE
        "ERROR_FORM_INVALID_EMAILADDRESS" -> ReviewRejection.INVALID
        else -> null
    }

fun ConversationsSubmissionException.toSubmissionError() =
    fieldErrors.fold(mutableMapOf<ReviewField, ReviewRejection>()) { acc, e ->
        val field = e.field.toFieldType()
        field?.let {
            val rejection = e.code.toErrorType()

            when (rejection) {
                ReviewRejection.EMOJI -> acc.put(it, rejection)
                ReviewRejection.DUPLICATE -> {
                    // duplicates are only reported for the nickname field
                    when (field) {
                        ReviewField.NICKNAME -> acc.put(it, rejection)
                        else -> Unit
                    }
                }
                ReviewRejection.INVALID -> acc.put(it, rejection)
                null -> Unit
            }
        }

        // A later error on the same field overwrites an earlier one, so the map holds at most one
        // rejection per field.
        acc
    }.let { errMap ->
        ReviewValidationException(
            this.fieldErrors?.getOrNull(0)?.code,
            errMap
        )
    }
