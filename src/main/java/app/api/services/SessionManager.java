package app.api.services;

import com.dalnotra.api.swagger.models.AccountInfoResult;
import com.dalnotra.api.swagger.models.LoginSuccess;
import com.dalnotra.api.swagger.models.StoreResult;

import app.rx2.UseCase;
import io.reactivex.l_2;
import core.k_2;
import core.t_2;

public interface SessionManager {

    boolean isGuest();

    /**
     * Login runs through a supplied use case that produces LoginSuccess, not through raw
     * credentials.
     */
    void login(UseCase<? super k_2<String, String>, LoginSuccess> loginEffect);

    void logout();

    l_2<Boolean> observeLoginState();

    /**
     * This t_2 is core.t_2, not the io.reactivex.t_2 used by the other service interfaces.
     */
    l_2<t_2> observeLogout();

    void setAccountInfo(AccountInfoResult accountInfo);

    void setPreferredStore(StoreResult preferredStore);

    /**
     * Stores email, password and access token together in one call.
     */
    void saveCredentials(String email, String password, String accessToken);
}
