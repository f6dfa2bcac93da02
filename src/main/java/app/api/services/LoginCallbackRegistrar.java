/*
 * Accepts a Flowable of login successes for the implementer to subscribe to.
 */
package app.api.services;

import com.dalnotra.api.swagger.models.LoginSuccess;

import io.reactivex.Flowable;

public interface LoginCallbackRegistrar {
    void subscribeToLogin(Flowable<LoginSuccess> loginObserver);
}
