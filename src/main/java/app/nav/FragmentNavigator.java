package app.nav;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.ActivityKeyboardKt;

/**
 * Fragment transactions on the container from getContainerId; every method does nothing when the
 * manager is null.
 */
public interface FragmentNavigator extends ActivityProvider {
    FragmentManager getSupportFragmentManager();
    @IdRes
    int getContainerId();

    default void replaceFragmentWithBackStack(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if(fragmentManager!=null) {
            // The keyboard is hidden before the transaction so it does not stay over the new
            // fragment.
            ActivityKeyboardKt.hideKeyboard(getActivity2());
            fragmentManager.o()
                    .r(getContainerId(), fragment)
                    .g(null)
                    .i();
        }
    }

    default void addFragmentToBackStack(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if(fragmentManager!=null) {
            ActivityKeyboardKt.hideKeyboard(getActivity2());
            fragmentManager.o()
                    .b(getContainerId(), fragment)
                    .g(null)
                    .i();
        }
    }

    /**
     * Unlike the other two methods, this one does not hide the keyboard and has no g(null) step.
     */
    default void resetToFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if(fragmentManager!=null) {
            // o0 is evaluated again on every pass, not captured once before the loop.
            for(int i = 0; i < fragmentManager.o0(); i++)
                fragmentManager.a1();
            fragmentManager.o()
                    .r(getContainerId(), fragment)
                    .i();
        }
    }
}
