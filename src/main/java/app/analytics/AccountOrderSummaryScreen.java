/*
 * Singleton AnalyticsState whose private constructor passes two fixed strings to its superclass.
 */
package app.analytics;

public final class AccountOrderSummaryScreen extends AnalyticsState {
    public static final AccountOrderSummaryScreen INSTANCE = new AccountOrderSummaryScreen();

    private AccountOrderSummaryScreen() {
        super("account: order summary", "account");
    }
}
