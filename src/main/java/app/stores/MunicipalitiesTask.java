/*
 * Fetches the municipality list through the API's municipalityGet and posts the result to
 * sharedLog as a StringFilter event. On success the event carries code 200 and the list. On
 * failure it carries the status from ErrorHelpers.httpStatusCode and the throwable. The class
 * extends ApiScreen rather than ReauthPresenter, so a 401 gets no reauthorization step and is
 * posted like any other error.
 */
package app.stores;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.annotation.SuppressLint;

import app.api.ApiScreen;
import app.extensions.ErrorHelpers;
import app.model.ApiError;

import java.util.List;

public class MunicipalitiesTask extends ApiScreen {
    @Override
    @SuppressLint("CheckResult")
    protected void doExecute() {
        getApi()
                .municipalityGet()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(( municipalities) -> {
                    deliverMunicipalities(municipalities);
                },( e) -> {
                    deliverError(e);
                });
    }

    /**
     * Static because it uses no instance state. The list arrives raw and is passed to the
     * StringFilter constructor unchanged.
     */
    private static void deliverMunicipalities(List municipalities) throws Exception {
        ApiError event = new StringFilter(200, municipalities);

        sharedLog.post(event);
    }

    /**
     * Uses the StringFilter constructor that takes only a code, then attaches the throwable.
     */
    private static void deliverError(Throwable throwable) throws Exception {
        int httpStatusCode = ErrorHelpers.httpStatusCode(throwable);
        ApiError event = new StringFilter(httpStatusCode);
        event.setError(throwable);

        sharedLog.post(event);
    }
}
