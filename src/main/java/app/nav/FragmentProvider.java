/*
 * Exposes a Fragment to callers that need one from the implementor.
 */
package app.nav;

import androidx.fragment.app.Fragment;

public interface FragmentProvider {
    Fragment getFragment();
}
