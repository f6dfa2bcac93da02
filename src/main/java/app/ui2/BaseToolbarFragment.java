package app.ui2;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.nav.FragmentHost;
import app.nav.FragmentProvider;

import ui.BaseFragment;

import com.dalnotra.lcbo.R;

/**
 * A base fragment with the toolbar.
 * <p>
 * Contains abstract method
 * <p>
 * {@link BaseToolbarFragment#onToolbarReady(ActionBar)}
 * <p>
 * for child classes to override
 */
public abstract class BaseToolbarFragment extends BaseFragment implements FragmentHost {

  protected Toolbar          toolbar;
  protected Fragment         contentFragment;
  protected FragmentProvider contentProvider;

  /**
   * Installs the toolbar as the support action bar of the hosting activity
   */
  private void setUpToolbar() {
    FragmentActivity activity = getActivity();
    // Only an AppCompatActivity can host a support action bar. Any other host gets no toolbar
    // setup, and onToolbarReady is never called.
    if (!(activity instanceof AppCompatActivity)) {
      return;
    }

    // A layout without R.id.toolbar leaves toolbar null, which also skips onToolbarReady.
    if (null != toolbar) {
      AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
      appCompatActivity.setSupportActionBar(toolbar);
      ActionBar actionBar = appCompatActivity.getSupportActionBar();
      if (null != actionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);

        toolbar.setTitleTextColor(ContextCompat.getColor(getContext(), R.color.white));
        // Without this, the fragment does not take part in the options menu, and
        // onOptionsItemSelected never sees the home item.
        setHasOptionsMenu(true);
        // Called last, so subclasses find up and title already enabled and can override either.
        onToolbarReady(actionBar);
      }
    }
  }

  /**
   * Toolbar-related operations.
   * Child classes implement the method for initialization of the toolbar.
   *
   * @param actionBar The active actionbar
   */
  protected abstract void onToolbarReady(ActionBar actionBar);

  /**
   * Initializing views
   *
   * @param view            Containing the toolbar
   * @param savedInstance   Bundle for restoring ths state of views in case of an activity's restart
   */
  @Override public void onViewCreated(View view, Bundle savedInstance) {
    super.onViewCreated(view, savedInstance);
    // Must run before setUpToolbar, which reads the toolbar field.
    findToolbar(view);
    setUpToolbar();
    // The contentFragment guard means a view recreated on the same fragment instance does not add
    // the content again. Without a provider, no content is added.
    if (null != contentProvider && null == contentFragment) {
      contentFragment = contentProvider.getFragment();
      replaceFragment(contentFragment);
    }
  }

  /**
   * Looks for the {@link Toolbar} in the contained view
   *
   * @param view  The content of this fragment.
   */
  private void findToolbar(View view) {
    toolbar = view.findViewById(R.id.toolbar);
  }

  /**
   * For the {@link FragmentHost} interface
   * Specifies the container for child fragments.
   *
   * @return  The id of the container of this fragment.
   */
  @Override public int getContainerId() {
    return R.id.fragment_container;
  }

  /**
   *  Specifies the id of the layout of this fragment
   *
   * @return Id of the fancy favourite toolbar layout
   */
  @Override protected int getLayoutId() {
    return R.layout.fragment_fancy_favourite_toolbar;
  }

  /**
   * Handles the selection of an item in the toolbar. In this case item Home.
   *
   * @param item The selected item.
   * @return True if the item was handled here, otherwise the result of the superclass.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // This is the up arrow enabled in setUpToolbar. It is consumed here and routed to
    // onNavigateUp.
    if (item.getItemId() == android.R.id.home) {
      onNavigateUp();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Called when the home button of the toolbar is pressed.
   */
  protected abstract void onNavigateUp();

  /**
   * Set the provider for the content fragment
   *
   * @param provider A {@link FragmentProvider provider }
   */
  public void setContentProvider(FragmentProvider provider) {
    // Takes effect only if set before onViewCreated. After the content fragment exists, the
    // provider is not consulted again.
    contentProvider = provider;
  }
}
