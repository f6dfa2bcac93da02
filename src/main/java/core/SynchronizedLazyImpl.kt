/*
 * Computes a value once, on first read, and caches it. The computation is guarded by the given
 * lock or, when none is passed, by the instance itself.
 */
package core

import java.io.Serializable

internal class SynchronizedLazyImpl<out T>(
  initializer: () -> T,
  lock: Any? = null) : Lazy<T>, Serializable {
  private var initializer: (() -> T)? = initializer

  @Volatile
  private var _value: Any? = UNINITIALIZED_VALUE

  private val lock: Any = if (null != lock as Any?) lock else this

  override fun isInitialized(): Boolean = this._value !== UNINITIALIZED_VALUE

  override val value: T
    get() {
        // The fast path reads the volatile field without locking. The value is checked again
        // inside the lock because another thread may have set it in the meantime.
        val _v1 = this._value
        if (_v1 !== UNINITIALIZED_VALUE) {
            @Suppress("UNCHECKED_CAST")
            return (_v1 as T)
        }

        return synchronized(this.lock) {
            val _v2 = this._value
            if (_v2 !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                (_v2 as T)
            }
            else {
                val typedValue = this.initializer!!()
                this._value = typedValue
                // Dropping the initializer lets whatever it captured be garbage-collected.
                this.initializer = null
                typedValue
            }
        }
    }

  override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
