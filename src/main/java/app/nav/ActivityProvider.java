/*
 * Supplies the Activity used by the default methods of the interfaces that extend this one.
 */
package app.nav;

import android.app.Activity;

public interface ActivityProvider {
    Activity getActivity2();
}
