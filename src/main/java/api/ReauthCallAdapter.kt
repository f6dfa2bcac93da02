package api

import app.api.services.LoginCallbackRegistrar
import com.dalnotra.api.swagger.models.LoginSuccess
import com.dalnotra.lcbo.datalayer.RxJava2ReauthCallAdapterFactory
import io.reactivex.f_2
import retrofit2.CallAdapter

/**
 * The factory must be an RxJava2ReauthCallAdapterFactory, or subscribeToLogin throws
 * ClassCastException.
 */
class ReauthCallAdapter(private val factory: CallAdapter.Factory) : LoginCallbackRegistrar{
    override fun subscribeToLogin(flowable: f_2<LoginSuccess?>?) {
        (factory as RxJava2ReauthCallAdapterFactory).subscribeToLogin(flowable)
    }
}
