/*
 * Swaps a fragment into the implementor's container without adding a back-stack entry, so Back
 * does not return to the old fragment; when getFragmentManager() returns null the call does
 * nothing.
 */
package app.nav;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface FragmentHost {
    @IdRes
    int getContainerId();
    FragmentManager getFragmentManager();

    default void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getFragmentManager();
        if(fragmentManager!=null) {
            fragmentManager.beginTransaction()
                    .replace(getContainerId(), fragment)
                    .commit();
        }
    }
}
