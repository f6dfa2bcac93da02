package core

/**
 * Creates a new instance of the [Lazy] that uses the specified initialization function [initializer].
 *
 * The returned instance uses itself to synchronize on. Do not synchronize from external code on
 * the returned instance as it may cause accidental deadlock.
 */
public fun <T> lazy(initializer: () -> T): Lazy<T> = SynchronizedLazyImpl(initializer)

internal object UNINITIALIZED_VALUE
