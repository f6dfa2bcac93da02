/*
 * Serializable triple with value-based equality, a hash that tolerates nulls and a "(a, b, c)"
 * text form.
 */
package core

import java.io.Serializable

public class Coordinates<A, B, C>(
  public val first: A,
  public val second: B,
  public val third: C) : Serializable {

  /**
   * Equal to any Coordinates whose three components are pairwise equal, whatever their type
   * arguments.
   */
  override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is Coordinates<*, *, *>) {
            return false
        }
        other as Coordinates<*, *, *>

        if (this.first != other.first) {
            return false
        }

        if (this.second != other.second) {
            return false
        }

        if (this.third != other.third) {
            return false
        }

        return true
    }

  /**
   * Combines the component hashes with multiplier 31, counting null as 0. For example, (1, null,
   * 2) gives 1, then 31, then 31*31+2 = 963.
   */
  override fun hashCode(): Int {
        var result: Int = 0
        result = 31 * result + (if (null != this.first as Any?) this.first.hashCode() else
        0)
        result = 31 * result + (if (null != this.second as Any?) this.second.hashCode() else
        0)
        result = 31 * result + (if (null != this.third as Any?) this.third.hashCode() else
        0)
        return result
    }

  /**
   * Null components print as "null", e.g. "(1, null, 2)".
   */
  override fun toString(): String {
        val result: StringBuilder = StringBuilder()
        result.append("(")
        result.append(this.first)
        result.append(", ")
        result.append(this.second)
        result.append(", ")
        result.append(this.third)
        result.append(")")
        return result.toString()
    }
}
