package app.viewmodel

/**
 * Represents extra data, looked up by [Key], that initializers can use when building view models.
 */
abstract class CreationExtras {
    /**
     * Interface defining keys that can be used to interact with [CreationExtras].
     *
     * @param T the type of the value which is associated with this key.
     */
    interface Key<T>

    /**
     * Shared storage for subclasses. MutableCreationExtras copies its entries from here.
     */
    val map: MutableMap<Key<*>, Any?> = mutableMapOf()

    /**
     * Get a value from the [CreationExtras] for the given [key] since the value associated with the
     * key is saved as [Any], cast it to [T]
     */
    abstract operator fun <T> get(key: Key<T>): T?

    /**
     * [CreationExtras] implementation that returns no value for any key.
     */
    object Empty : CreationExtras() {
        /**
         * Returns null for every key without looking at [map].
         */
        override fun <T> get(key: Key<T>): T? = null
    }
}
