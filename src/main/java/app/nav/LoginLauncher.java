/*
 * Starts the login and register activity for a result under request code 10, which the host's
 * onActivityResult has to match.
 */
package app.nav;

import android.content.Intent;

import com.dalnotra.lcbo.account.login.AccountLoginRegisterActivity;

public interface LoginLauncher extends ActivityProvider {
    default void launchLogin() {
        Intent intent = AccountLoginRegisterActivity.createIntent(getActivity2());
        getActivity2().startActivityForResult(intent, 10);
    }
}
