/*
 * Declares session handling: a guest check, login driven by a UseCase that maps a pair of strings
 * to a LoginSuccess, and logout. Login state and logout events are exposed as Observable streams
 * for others to watch. Setters store account info, the preferred store, and the email, password
 * and access token.
 */
package app.api.services;

import com.dalnotra.api.swagger.models.AccountInfoResult;
import com.dalnotra.api.swagger.models.LoginSuccess;
import com.dalnotra.api.swagger.models.StoreResult;

import app.rx2.UseCase;
import io.reactivex.Observable;
import kotlin.Pair;
import kotlin.Unit;

public interface SessionManager {

    boolean isGuest();

    void login(UseCase<? super Pair<String, String>, LoginSuccess> loginEffect);

    void logout();

    Observable<Boolean> observeLoginState();

    Observable<Unit> observeLogout();

    void setAccountInfo(AccountInfoResult accountInfo);

    void setPreferredStore(StoreResult preferredStore);

    void saveCredentials(String email, String password, String accessToken);
}
