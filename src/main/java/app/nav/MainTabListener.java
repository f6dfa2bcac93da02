/*
 * Tab listener with an empty onTabUnselected, so implementors supply only the other two callbacks.
 */
package app.nav;

import com.google.android.material.tabs.TabLayout;

public interface MainTabListener extends TabLayout.OnTabSelectedListener {
    @Override
    default void onTabUnselected(TabLayout.Tab tab) {}
}
