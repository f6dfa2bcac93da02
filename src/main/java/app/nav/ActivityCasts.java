/*
 * Casts the host Activity to a view interface when it implements that interface and returns null
 * otherwise, so callers must check for null. asDetailActivity tests for ProductNavigator but
 * returns an unchecked cast to whatever T the caller expects.
 */
package app.nav;

import android.app.Activity;

public interface ActivityCasts  {
    Activity getActivity();
    default ProductDetailsView asMainActivity() {
        Activity activity = getActivity();
        return activity instanceof ProductDetailsView ? (ProductDetailsView) activity : null;
    }

    @SuppressWarnings("unchecked")
    default <T> T asDetailActivity() {
        Activity activity = getActivity();
        return activity instanceof ProductNavigator ? (T) activity : null;
    }
}
