/*
 * Wraps the first Conversations error code, or null when there is none, in a ValidationException.
 */
package app.extensions

import app.reviews2.ValidationException
import com.bazaarvoice.bvandroidsdk.ConversationsException

fun ConversationsException.toFirstError() = ValidationException(errors?.getOrNull(0)?.code)
