package app.api.services;

import com.dalnotra.api.swagger.models.AccountInfoResult;
import com.dalnotra.api.swagger.models.LoginSuccess;

import io.reactivex.t_2;

/**
 * Account calls: logging in with email and password, and fetching account information.
 */
public interface AccountApi {
    t_2<LoginSuccess> login(String email, String password);

    t_2<AccountInfoResult> fetchAccountInfo();
}
