/*
 * Declares asynchronous login by email and password and an account-information fetch, each
 * returned as an RxJava Single.
 */
package app.api.services;

import com.dalnotra.api.swagger.models.AccountInfoResult;
import com.dalnotra.api.swagger.models.LoginSuccess;

import io.reactivex.Single;

public interface AccountApi {
    Single<LoginSuccess> login(String email, String password);

    Single<AccountInfoResult> fetchAccountInfo();
}
