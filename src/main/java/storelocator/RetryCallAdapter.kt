/*
 * Wraps another Retrofit call adapter so that every reactive type it produces subscribes on the
 * SchedulerProvider scheduler and retries after a re-authentication step. On each upstream error
 * the executeReauthentication predicate is checked first, and only when it returns true and
 * retries remain is the source publisher handed back. Each item source emits resubscribes to the
 * original call, while any other error, or an error from source itself, ends the stream. The retry
 * counter is declared inside the retryWhen handler, so each subscription gets a fresh count.
 */
package storelocator

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import retrofit2.Call
import retrofit2.CallAdapter
import threading.SchedulerProvider
import java.lang.reflect.Type

/**
 * maxRetries caps resubscriptions per subscription; with zero or less the first error is always
 * passed through, though executeReauthentication is still invoked for it.
 */
class RetryCallAdapter<R>(
    private val delegate: CallAdapter<R, Any>?,
    private val source: Flowable<*>?,
    private val executeReauthentication: (Throwable) -> Boolean,
    private val maxRetries: Int) : CallAdapter<R, Any> {

    /**
     * Yields null when no delegate was supplied.
     */
    override fun responseType(): Type? = delegate?.responseType()

    override fun adapt(call: Call<R>): Any {
        // With a null delegate this is null, so adapt falls through to the
        // IllegalArgumentException branch.
        val original = delegate?.adapt(call)

        // The five branches differ only in stream type: the Observable branch converts source with
        // toObservable because its retryWhen handler works on Observables, while the others hand
        // source back as a Flowable. A null source turns every retry into an error carrying the
        // same throwable.
        return when(original) {

            is Observable<*> -> (original as Observable<Any>)
                            .subscribeOn(SchedulerProvider.scheduler())
                            .retryWhen { errors ->

                                // How many times this operator has retried
                                var attempts = 0

                                // Called every time an error is emitted
                                val retry = { call: Throwable ->
                                    if (executeReauthentication.invoke(call) && attempts++ < maxRetries) source?.toObservable() ?: Observable.error(call)
                                    else Observable.error<Any>(call)
                                }

                                // With maxRetries = 2 and a predicate that always returns true,
                                // the first error sees attempts 0 and retries, the second sees 1
                                // and retries, and the third sees 2, fails the check and is
                                // rethrown, so the call runs at most three times.
                                errors
                                    .flatMap { error -> retry(error) }
                                    .observeOn(SchedulerProvider.scheduler()) }

            is Single<*> -> (original as Single<Any>)
                            .subscribeOn(SchedulerProvider.scheduler())
                            .retryWhen { errors ->

                                // How many times this operator has retried
                                var attempts = 0

                                // Called every time an error is emitted
                                val retry = { call: Throwable ->

                                    when {
                                        // Re-authenticate and retry while retries are left
                                        executeReauthentication.invoke(call) && attempts++ < maxRetries ->  source ?: Flowable.error<Any>(call)

                                        // Do not retry here
                                        else -> Flowable.error<Any>(call)
                                    }
                                }

                                // observeOn delivers the retry signal that triggers resubscription
                                // on the SchedulerProvider scheduler.
                                errors.flatMap { retry(it) }
                                    .observeOn(SchedulerProvider.scheduler())
                            }

            is Flowable<*> -> (original as Flowable<Any>)
                            .subscribeOn(SchedulerProvider.scheduler())
                            .retryWhen { errors ->

                                // How many times this operator has retried
                                var attempts = 0

                                // Called every time an error is emitted
                                val retry = { call: Throwable ->

                                    when {
                                        // Re-authenticate and retry while retries are left
                                        executeReauthentication.invoke(call) && attempts++ < maxRetries -> source ?: Flowable.error<Any>(call)

                                        // Do not retry here
                                        else -> Flowable.error<Any>(call)
                                    }
                                }

                                // Each item from source resubscribes the Flowable from the start,
                                // so items delivered before the error are emitted again by the new
                                // subscription.
                                errors.flatMap { retry(it) }
                                    .observeOn(SchedulerProvider.scheduler())

                            }

            is Maybe<*> -> (original as Maybe<Any>)
                            .subscribeOn(SchedulerProvider.scheduler())
                            .retryWhen { errors ->

                                // How many times this operator has retried
                                var attempts = 0

                                // Called every time an error is emitted
                                val retry = { call: Throwable ->

                                    when {
                                        // Re-authenticate and retry while retries are left
                                        executeReauthentication.invoke(call) && attempts++ < maxRetries -> source ?: Flowable.error<Any>(call)

                                        // Do not retry here
                                        else -> Flowable.error<Any>(call)
                                    }
                                }

                                // A Maybe that completes empty never reaches this handler; only
                                // errors lead to re-authentication.
                                errors.flatMap { retry(it) }
                                    .observeOn(SchedulerProvider.scheduler())
                            }

            is Completable -> (original as Completable)
                                        .subscribeOn(SchedulerProvider.scheduler())
                                        .retryWhen { errors ->

                                            // How many times this operator has retried
                                            var attempts = 0

                                            // Called every time an error is emitted
                                            val retry = { call: Throwable ->
                                                when {
                                                    // Re-authenticate and retry while retries are left
                                                    executeReauthentication.invoke(call) && attempts++ < maxRetries -> source ?: Flowable.error<Any>(call)
                                                    else -> Flowable.error<Any>(call)
                                                }
                                            }

                                            // A Completable signals only completion or error, so a
                                            // successful retry simply completes downstream.
                                            errors.flatMap { retry(it) }
                                                  .observeOn(SchedulerProvider.scheduler())

                                        }

            else -> throw IllegalArgumentException("${RetryCallAdapter::class.java} type is not supported")
        }
    }
}
