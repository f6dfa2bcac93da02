/*
 * Keeps either a success value or a Failure wrapping a Throwable in a single untyped field.
 * isSuccess, isFailure and exceptionOrNull all decide by checking whether that field is a Failure.
 * Two Failures are equal when their exceptions are equal.
 */
package core

import java.io.Serializable

internal typealias ExceptionCause = Throwable

@JvmInline
public value class Outcome<out T>(private val value: Any?) : Serializable {
  public companion object

  public fun isSuccess(): Boolean = value !is Failure

  public fun isFailure(): Boolean = value is Failure

  public fun exceptionOrNull(): Throwable? = when (value) {
      is Failure -> value.exception
      else -> null
    }

  public class Failure(@JvmField public val exception: ExceptionCause) : Serializable {
    override fun equals(other: Any?): Boolean = other is Failure && this.exception == other.exception

    override fun hashCode(): Int = this.exception.hashCode()

    override fun toString(): String = "Failure" + "(" + this.exception + ")"
  }
}
