/*
 * Abstract work returning a Maybe, so an absent result completes without a value.
 */
package app.rx2

import io.reactivex.Maybe

/**
 * Like [UseCase], for work whose result may be absent: it gives a Maybe.
 */
abstract class BaseUseCase<in P, R> {

    abstract fun getCartForCheckout(unit: P): Maybe<R>
}
