package app.throwable

import java.lang.reflect.Method

import strategy.DefaultStrategy
import strategy.Strategy

open class SuppressionHelper {

    /**
     * Adds [exception] to the list of suppressed throwables of [cause].
     *
     * Does nothing if the `addSuppressed` method could not be found.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // The method is looked up reflectively, so a null lookup result just skips the call
        // instead of failing.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    /**
     * Creates the default [Strategy].
     */
    open fun createStrategy() : Strategy {
        return DefaultStrategy()
    }

    /**
     * Looks up the suppression methods of [Throwable] by reflection.
     */
    private object ThrowableMethods {

        val addSuppressedMethod: Method?
        val getSuppressedMethod: Method?

        init {
            // Runs once, on first use of this object. Only public methods are searched.
            val throwableMethods = Throwable::class.java.methods

            // single() throws if an addSuppressed overload takes other than one parameter.
            addSuppressedMethod = throwableMethods
                .firstOrNull { it.name == "addSuppressed" && it.parameterTypes.single() == Throwable::class.java }

            getSuppressedMethod = throwableMethods.firstOrNull { it.name == "getSuppressed" }
        }
    }
}
