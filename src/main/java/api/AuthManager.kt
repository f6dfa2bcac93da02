/*
 * Keeps the signed-in state in StoreSession in step with the token interceptor and the reauth
 * hook, and tells observers when login or logout happens. saveCredentials stores the session,
 * emits true and watches session and wish-list changes, where any emission raises the logout
 * signal; logout undoes each of those steps. login registers the shared login request with the
 * reauth hook. Both signals are PublishSubjects, so subscribers see only events emitted after they
 * subscribe.
 */
package api

import app.api.services.InterceptorProvider
import app.api.services.LoginCallbackRegistrar
import app.api.services.SessionManager
import app.checkout.StoreSession
import app.checkout.WishListManager
import app.error.ApiException
import app.error.ErrorType
import app.rx2.UseCase
import com.dalnotra.api.swagger.models.AccountInfoResult
import com.dalnotra.api.swagger.models.LoginSuccess
import com.dalnotra.api.swagger.models.StoreResult
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class AuthManager constructor(private val authRepository: InterceptorProvider, private val reAuthRepository: LoginCallbackRegistrar): SessionManager {

    private var reauthSubscription: Disposable? = null
    private val loggedInSubject = PublishSubject.create<Boolean>()
    private val logoutSubject = PublishSubject.create<Unit>()

    override fun isGuest(): Boolean{
        return !StoreSession.isLoggedIn()
    }

    override fun login(useCase: UseCase<Pair<String, String>, LoginSuccess>) {
        // Missing stored credentials are passed as empty strings rather than null.
        val request = useCase.execute(Pair(StoreSession.email.orEmpty(), StoreSession.password.orEmpty()))


        // Only an ApiException carrying a TimeoutError logs the user out, and other errors pass
        // through untouched; share lets every subscriber of the registered Flowable use one
        // upstream request.
        reAuthRepository.subscribeToLogin(request.doOnError { e: Throwable ->
                            (e as? ApiException)?.takeIf { it.error is ErrorType.TimeoutError }?.run { logout() }
                }.toFlowable().share())
    }

    override fun setAccountInfo(accountInfoResult: AccountInfoResult) {
        StoreSession.saveAccount(accountInfoResult)
    }

    override fun saveCredentials(userName: String, password: String, token: String) {
        StoreSession.login(userName, password, token, authRepository)
        loggedInSubject.onNext(true)
        // Disposing any earlier watcher first keeps a single subscription alive across repeated
        // saves.
        if (reauthSubscription != null && reauthSubscription?.isDisposed == false) {
            reauthSubscription?.dispose()
        }
        reauthSubscription = StoreSession.getStateChanges().mergeWith(WishListManager.stateObservable)
                    .subscribe({
                        logoutSubject.onNext(Unit)
                    }, {
                        // errors are ignored
                    })
    }

    override fun setPreferredStore(storeData: StoreResult) {
        StoreSession.setNearestStore(storeData)
    }

    override fun observeLoginState(): Observable<Boolean> {
        return loggedInSubject
    }

    override fun observeLogout(): Observable<Unit> {
        return logoutSubject
    }

    override fun logout(){
        StoreSession.logout()
        authRepository.setAuthToken(null)
        reAuthRepository.subscribeToLogin(null)
        loggedInSubject.onNext(false)
        logoutSubject.onNext(Unit)
        reauthSubscription?.dispose()
    }

}
