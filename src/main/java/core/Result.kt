/*
 * Serializable pair of two values whose text form is "(first, second)".
 */
package core

import java.io.Serializable

public data class Result<A, B>(
  val first: A,
  val second: B) : Serializable {

  override fun toString(): String = "($first, $second)"
}
