/*
 * Wraps an API error, setting its code and optionally carrying tags.
 */
package app.stores

import app.model.ApiError

class StringFilter @JvmOverloads constructor(code: Int, @JvmField val tags: List<String>? = null) : ApiError() {
    init {
        this.code = code
    }
}
