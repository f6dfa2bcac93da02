/*
 * Base for screens that call the API: execute() runs the subclass's doExecute(), and getApi() and
 * sharedLog both come from ApiHolder statics.
 */
package app.api;

import com.dalnotra.api.swagger.DefaultApi;

import org.greenrobot.eventbus.EventBus;

public abstract class ApiScreen {
    protected static final EventBus sharedLog = ApiHolder.settings;

    protected final DefaultApi getApi() {
        return ApiHolder.getApi();
    }


    public final void execute() {
        doExecute();
    }

    protected abstract void doExecute();
}
