/*
 * Builds a display name from an account's first and last name, joined by one space.
 */
package app.extensions

import com.dalnotra.api.swagger.models.AccountInfoResult

val AccountInfoResult.fullName
  get() = "$firstName $lastName"
