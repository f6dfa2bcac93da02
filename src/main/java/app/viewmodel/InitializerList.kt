package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class InitializerList {

    private val initializers = mutableListOf<Initializer<*>>()

    /**
     * Add an initializer for a given class.
     *
     * @param clazz class being used to run initializer when [ViewModel] of [clazz] type needs to
     * be produced.
     * @param initializer a lambda that receives [CreationExtras] as its parameter and
     * uses it to produce the corresponding [ViewModel] instance.
     */
    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (CreationExtras) -> T) {
        // Duplicates are not checked. Adding the same class twice keeps both initializers.
        initializers.add(
            Initializer(
                clazz.java,
                initializer,
            ),
        )
    }

    /**
     * Build a [ViewModelProvider.Factory] using provided [Initializer]s.
     */
    fun build(): ViewModelProvider.Factory {
        // Takes a snapshot, so later addInitializer calls do not change a factory that was already
        // built.
        return InitializerFactory(initializers.toTypedArray().copyOf())
    }
}
