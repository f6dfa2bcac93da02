/*
 * Singleton AnalyticsState whose private constructor passes two fixed strings to its superclass.
 */
package app.analytics;

public final class WriteReviewOverlayScreen extends AnalyticsState {
    public static final WriteReviewOverlayScreen INSTANCE = new WriteReviewOverlayScreen();

    private WriteReviewOverlayScreen() {
        super("write a review overlay", "product details");
    }
}
