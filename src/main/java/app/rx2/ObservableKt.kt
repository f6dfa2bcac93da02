package app.rx2

import io.reactivex.t_2

/**
 * Shorthand for use cases that take no input; it runs execute with Unit.
 */
fun <T> UseCase<in Unit, T>.create(): t_2<T> {
    return execute(Unit)
}
