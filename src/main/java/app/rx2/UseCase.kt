/*
 * Subclasses implement execute; the returned Single emits one result or an error.
 */
package app.rx2

import io.reactivex.Single

/**
 * One piece of work: execute gives a Single of its result for the given params.
 */
abstract class UseCase<in P, R> {

    abstract fun execute(params: P): Single<R>
}
