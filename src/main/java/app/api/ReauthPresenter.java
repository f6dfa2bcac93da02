/*
 * Logs the user in again when a request needs a new session, then reruns or aborts every request
 * that was waiting. authorize() queues a callback for this screen in a static list shared by all
 * instances, and only the call that finds the list empty starts a login with the stored email and
 * password. On success the token goes to ApiHolder and StoreSession and each queued screen reruns
 * doExecute(). On failure each gets onAuthRequired() and an error event is posted on the
 * ApiHolder.settings bus.
 */
package app.api;

import android.accounts.NetworkErrorException;
import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.checkout.StoreSession;
import app.holders.LoadingRow;
import app.model.ApiError;
import app.rx.Schedulers;

import com.dalnotra.api.swagger.models.LoginRequest;
import com.dalnotra.api.swagger.models.LoginSuccess;

import java.util.ArrayList;

import retrofit2.HttpException;

public abstract class ReauthPresenter extends ApiScreen {
    private interface Retryable {
        void resume();
        void abort();
    }
    /**
     * Stays non-empty from the first authorize() until the login result drains it, which is how
     * later callers know a login is already running.
     */
    private static ArrayList<Retryable> pendingRetries = new ArrayList<>();

    private static void enqueueRetry(Retryable retry) {
        pendingRetries.add(retry);
    }
    /**
     * Calls resume() or abort() on each entry and skips nulls; on failure it posts one LoadingRow
     * carrying a NetworkErrorException for the whole batch, not one per entry.
     */
    private static void drainRetries(boolean success) {
        for(Retryable retry : pendingRetries) {
            if(retry != null)
                if (success)
                    retry.resume();
                else
                    retry.abort();
        }
        if(!success) {
            ApiError error = new LoadingRow();
            error.setError(new NetworkErrorException("Network Error reauthorizing User"));
            ApiHolder.settings.post(error);
        }
        // A new list instead of clear(), so the next authorize() sees it empty and starts a new
        // login.
        pendingRetries = new ArrayList<>();
    }
    private static boolean isQueueEmpty() {
        return pendingRetries.isEmpty();
    }
    protected abstract void onAuthRequired();
    private static void onLoginSuccess(LoginSuccess success) throws Exception {
        // The token is stored before draining, so the requests that are rerun already see it.
        ApiHolder.setBaseUrl(success.getToken());
        StoreSession.saveSessionToken(success.getToken());
        drainRetries(true);
    }
    private static void onLoginError(Throwable error) throws Exception {
        // A 401 means the stored credentials were rejected, so a bare LoadingRow is posted as well
        // as the error event that drainRetries(false) posts.
        if(error instanceof HttpException && (((HttpException) error).code() == 401))
            ApiHolder.settings.post(new LoadingRow());
        drainRetries(false);
    }

    protected boolean isLoggedIn() {
        return ApiHolder.hasBaseUrl();
    }
    @SuppressLint("CheckResult")
    protected void authorize() {
        // Read before enqueueing, because after the add the list is never empty.
        final boolean wasEmpty = isQueueEmpty();
        enqueueRetry(new Retryable() {
            @Override
            public void resume() {
                ReauthPresenter.this.doExecute();
            }

            @Override
            public void abort() {
                ReauthPresenter.this.onAuthRequired();
            }
        });
        // only the first queued request starts a login; later ones wait for it
        if(wasEmpty) {
            final String user = StoreSession.getEmail();
            final String pass = StoreSession.getPassword();
            // With a null or empty email or password no login is tried; since wasEmpty held, this
            // screen's entry is the only one dropped, and it gets onAuthRequired().
            if(!TextUtils.isEmpty(user) && !TextUtils.isEmpty(pass)) {
                getApi().loginPost(new LoginRequest().username(user).password(pass))
                        .observeOn(Schedulers.mainThread())
                        .subscribe(ReauthPresenter::onLoginSuccess, ReauthPresenter::onLoginError);
            } else {
                pendingRetries = new ArrayList<>();
                ReauthPresenter.this.onAuthRequired();
            }
        }
    }
}
