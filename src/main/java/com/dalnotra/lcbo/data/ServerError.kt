/*
 * Carries an optional error message and invalid field names, both defaulting to null.
 */
package com.dalnotra.lcbo.data

import androidx.annotation.Keep

@Keep
data class ServerError(val message: String? = null, val invalidFields: List<String>? = null)
