/*
 * Creates view models by exact class match, so a subclass of a registered class finds no
 * initializer. The cast to T is unchecked and holds only if the matched initializer returns that
 * class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes a view model with the initializer registered for its class (the first one, when a class
 * was added twice), handing it empty creation extras. A class with no initializer throws
 * IllegalArgumentException.
 */
internal class InitializerFactory(
    private val initializers: Array<Initializer<*>>,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val initializer = initializers.firstOrNull { it.clazz == modelClass }
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
        @Suppress("UNCHECKED_CAST")
        return initializer.initializer(MutableCreationExtras()) as T
    }
}
