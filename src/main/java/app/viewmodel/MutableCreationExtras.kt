package app.viewmodel

/**
 * Mutable [CreationExtras] implementation
 */
class MutableCreationExtras constructor(
    initialExtras: CreationExtras = CreationExtras.Empty,
) : CreationExtras() {

    init {
        // Copies the entries once, at construction. Later changes to initialExtras are not seen
        // here.
        map.putAll(initialExtras.map)
    }

    /**
     * Unchecked cast. [set] stores only a T under a Key<T>. An absent key gives null.
     */
    override fun <T> get(key: Key<T>): T? = map[key] as T?

    /**
     * Set a value that can be accessed through the given [key].
     *
     * @param key key to associate the [t] with. Only one value can be associated with
     * the key at any given time. If there is already a saved value for [key], it will
     * be overwritten
     * @param t value to associate with the given [key].
     */
    operator fun <T> set(key: Key<T>, t: T) {
        map[key] = t
    }
}
