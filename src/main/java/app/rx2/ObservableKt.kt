/*
 * Lets a use case that takes Unit start with create() instead of execute(Unit).
 */
package app.rx2

import io.reactivex.Single

fun <T> UseCase<in Unit, T>.create(): Single<T> {
    return execute(Unit)
}
