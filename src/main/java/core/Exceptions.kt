/*
 * Forwards suppression to SuppressionHelper, skipping a throwable added to itself.
 */
package core

import app.throwable.SuppressionHelper

internal fun Throwable.addSuppressed(exception: Throwable) {
    if (this !== exception) SuppressionHelper.addSuppressed(this, exception)
}
