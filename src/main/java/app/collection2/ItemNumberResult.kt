/*
 * ApiError subclass that carries only an item number string.
 */
package app.collection2

import app.model.ApiError

class ItemNumberResult(val itemNumber: String): ApiError()
