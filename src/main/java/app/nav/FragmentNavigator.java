/*
 * Default fragment-navigation methods over the support FragmentManager and the implementor's
 * container. replaceFragmentWithBackStack and addFragmentToBackStack hide the keyboard on
 * getActivity2() and push a back-stack entry. resetToFragment pops the back stack and then
 * replaces the fragment without an entry. All three do nothing when the manager is null.
 */
package app.nav;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.ActivityKeyboardKt;

public interface FragmentNavigator extends ActivityProvider {
    FragmentManager getSupportFragmentManager();
    @IdRes
    int getContainerId();

    default void replaceFragmentWithBackStack(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if(fragmentManager!=null) {
            ActivityKeyboardKt.hideKeyboard(getActivity2());
            fragmentManager.beginTransaction()
                    .replace(getContainerId(), fragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    default void addFragmentToBackStack(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if(fragmentManager!=null) {
            ActivityKeyboardKt.hideKeyboard(getActivity2());
            // add leaves the current fragment in the container under the new one, so Back removes
            // only the added fragment.
            fragmentManager.beginTransaction()
                    .add(getContainerId(), fragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    /**
     * Unlike the other two methods, this one does not hide the keyboard and has no addToBackStack(null) step.
     */
    default void resetToFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if(fragmentManager!=null) {
            // getBackStackEntryCount is evaluated again on every pass, not captured once before the loop.
            for(int i = 0; i < fragmentManager.getBackStackEntryCount(); i++)
                fragmentManager.popBackStack();
            // popBackStack() only enqueues a pop, so the count read by the loop does not shrink
            // while it runs and one pop is queued per entry; this replace is committed after those
            // pops.
            fragmentManager.beginTransaction()
                    .replace(getContainerId(), fragment)
                    .commit();
        }
    }
}
