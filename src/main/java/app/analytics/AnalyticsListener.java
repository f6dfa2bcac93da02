/*
 * Contract for an analytics sink: callers report actions, errors, transactions and events as
 * string key/value pairs, set the current screen or page, and can read the current page back as a
 * pair.
 */
package app.analytics;

import android.util.Pair;

import java.util.List;

public interface AnalyticsListener {
    void trackAction(String action, Pair<String, String> data);

    void setScreen(AnalyticsState state);

    void trackError(String error, String detail);

    void setPage(AnalyticsAction action);

    void trackPageDetails(AnalyticsAction action, String details);

    void trackTransaction(String name, Pair<String, String> first, Pair<String, String> second);

    Pair<String, String> currentPage();

    void trackEvent(String name, Pair<String, String> data, List<? extends Pair<String, String>> extras);
}
