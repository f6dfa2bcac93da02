/*
 * Exposes the login-registration hook of the reauth call adapter factory through the
 * LoginCallbackRegistrar interface, so callers need not know the factory type.
 */
package api

import app.api.services.LoginCallbackRegistrar
import com.dalnotra.api.swagger.models.LoginSuccess
import io.reactivex.Flowable
import retrofit2.CallAdapter
import storelocator.ReauthCallAdapterFactory

/**
 * The factory must be a ReauthCallAdapterFactory, or subscribeToLogin throws
 * ClassCastException.
 */
class ReauthCallAdapter(private val factory: CallAdapter.Factory) : LoginCallbackRegistrar{
    override fun subscribeToLogin(flowable: Flowable<LoginSuccess?>?) {
        (factory as ReauthCallAdapterFactory).subscribeToLogin(flowable)
    }
}
