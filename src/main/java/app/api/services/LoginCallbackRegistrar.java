package app.api.services;

import com.dalnotra.api.swagger.models.LoginSuccess;

import io.reactivex.f_2;

public interface LoginCallbackRegistrar {
    /**
     * Registers an observer typed on LoginSuccess for login results.
     */
    void subscribeToLogin(f_2<LoginSuccess> loginObserver);
}
