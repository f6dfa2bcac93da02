/*
 * Abstract base for screens made of a toolbar above a child fragment container. onViewCreated
 * finds the toolbar, installs it as the activity's support action bar with the up button, title
 * and white title color, then lets the subclass adjust the bar through configureActionBar. It then
 * asks the fragment factory, if one was set, for the content fragment and places it in the
 * container once. Pressing up calls the subclass's onNavigateUp. setFragmentFactory must be called
 * before the view is created for content to appear.
 */
package ui.toolbar;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dalnotra.lcbo.R;

import app.nav.FragmentHost;
import app.nav.FragmentProvider;
import ui.BaseFragment;

public abstract class ToolbarFragment extends BaseFragment implements FragmentHost {

    protected Toolbar toolbar;
    protected FragmentProvider fragmentFactory;
    protected Fragment content;

    @Override
    @LayoutRes
    protected int getLayoutId() {
        return R.layout.fragment_toolbar;
    }

    protected abstract void onNavigateUp();

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the action bar gives the up button; returning true marks the
        // press as handled.
        if (item.getItemId() == android.R.id.home) {
            onNavigateUp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected abstract void configureActionBar(ActionBar actionBar);

    private void configureToolbar() {

        // The cast below needs an AppCompatActivity, so other hosts get no toolbar setup.
        if (!(getActivity() instanceof AppCompatActivity)) {
            return;
        }

        // A layout without an R.id.toolbar view leaves the field null, and setup stops here.
        if (toolbar == null) return;

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        ActionBar supportActionBar = activity.getSupportActionBar();

        if (supportActionBar == null || getContext() == null) return;

        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowHomeEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(true);
        toolbar.setTitleTextColor(ContextCompat.getColor(getContext(), R.color.white));
        // Without this the fragment would not receive onOptionsItemSelected, so up presses would
        // never reach onNavigateUp.
        setHasOptionsMenu(true);

        // The subclass hook runs last so it can override the defaults set above.
        configureActionBar(supportActionBar);
    }

    private void bindToolbar(View view) {
        toolbar = view.findViewById(R.id.toolbar);
    }

    public void setFragmentFactory(FragmentProvider fragmentFactory) {
        this.fragmentFactory = fragmentFactory;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The toolbar must be bound first, because configureToolbar stops when it is null.
        bindToolbar(view);

        configureToolbar();

        //if fragment content isn't null, we've already replaced it
        if (fragmentFactory != null && content == null) {
            // Assigning content here means that when the view is created again for the same
            // fragment instance, the content is not replaced a second time.
            replaceFragment(content = fragmentFactory.getFragment());
        }
    }
}
