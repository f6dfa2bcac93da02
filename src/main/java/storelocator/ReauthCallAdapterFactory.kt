/*
 * Wraps Retrofit's RxJava 2 adapter factory. get asks the delegate for an adapter and, if it gets
 * one, returns an adapter that keeps the delegate's response type but hands each call to
 * RetryCallAdapter along with the login stream, the check and the retry limit. subscribeToLogin
 * can replace or clear the stream at any time.
 */
package storelocator

import com.dalnotra.api.swagger.models.LoginSuccess
import io.reactivex.Flowable
import io.reactivex.Scheduler
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * RxJava 2 call adapters whose calls sign in again and retry when a call fails with an error that
 * needsReauthentication accepts (at most maxRetries times per call). The sign-in to wait for is
 * the login stream last handed to subscribeToLogin; without one, the error goes to the caller.
 */
class ReauthCallAdapterFactory private constructor(
    scheduler: Scheduler?,
    private val needsReauthentication: (Throwable) -> Boolean,
    private val maxRetries: Int
) : CallAdapter.Factory() {

    /**
     * With a scheduler, the delegate's calls subscribe on it; without one, they run synchronously
     * on the subscribing thread.
     */
    private val delegate: RxJava2CallAdapterFactory =
        if (scheduler == null) RxJava2CallAdapterFactory.create()
        else RxJava2CallAdapterFactory.createWithScheduler(scheduler)

    /**
     * Volatile, so that a stream set on one thread is seen by calls adapted on another.
     */
    @Volatile
    private var login: Flowable<LoginSuccess?>? = null

    fun subscribeToLogin(flowable: Flowable<LoginSuccess?>?) {
        login = flowable
    }

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        @Suppress("UNCHECKED_CAST")
        val adapter = delegate.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
        return object : CallAdapter<Any, Any> {
            override fun responseType(): Type = adapter.responseType()

            // Each call takes the login stream current when it is made.
            override fun adapt(call: Call<Any>): Any =
                RetryCallAdapter(adapter, login, needsReauthentication, maxRetries).adapt(call)
        }
    }

    companion object {
        @JvmStatic
        fun create(
            scheduler: Scheduler?,
            needsReauthentication: (Throwable) -> Boolean,
            maxRetries: Int
        ): ReauthCallAdapterFactory = ReauthCallAdapterFactory(scheduler, needsReauthentication, maxRetries)
    }
}
