/*
 * Hosts the single fragment from createFragment in the content_layout container, with a layout id
 * that subclasses can't override.
 */
package ui;

import android.os.Bundle;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.base.BaseActivity;

public abstract class SingleFragmentActivity extends BaseActivity {
    protected abstract BaseFragment createFragment();

    @Override
    protected final int getLayoutResourceId() {
        return R.layout.activity_single_fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Added only on first creation; after recreation the fragment manager restores the
        // fragment, so adding it again would duplicate it.
        if (savedInstanceState == null) {
            BaseFragment fragment = createFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content_layout, fragment, fragment.getFragmentTag()).commit();
        }

    }
}
