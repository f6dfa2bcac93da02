package app.nav;

import android.app.Activity;

/**
 * Each cast returns null when the activity does not implement that interface, so callers must
 * check.
 */
public interface ActivityCasts  {
    Activity getActivity();
    default ProductDetailsView asMainActivity() {
        Activity activity = getActivity();
        return activity instanceof ProductDetailsView ? (ProductDetailsView) activity : null;
    }

    default ProductNavigator asDetailActivity() {
        Activity activity = getActivity();
        return activity instanceof ProductNavigator ? (ProductNavigator) activity : null;
    }
}
