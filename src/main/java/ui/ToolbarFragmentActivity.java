/*
 * Toolbar activity that puts the fragment from createFragment into its fragment_container after
 * creation, with the content layout id left at 0.
 */
package ui;

import android.os.Bundle;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.base.BaseToolbarActivity;

public abstract class ToolbarFragmentActivity extends BaseToolbarActivity {

    @Override
    protected int getContentLayoutId() {
        return 0;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_fragment_base_toolbar;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Added after super.onPostCreate and only when there is no saved state, since a restored
        // activity gets its fragment back from the fragment manager; a null fragment leaves the
        // container empty.
        if (savedInstanceState == null) {
            BaseFragment fragment = createFragment();
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment, fragment.getFragmentTag()).commit();
            }
        }
    }

    protected abstract BaseFragment createFragment();
}
