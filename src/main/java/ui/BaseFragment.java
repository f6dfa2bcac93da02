/*
 * onCreateView asks getLayoutId, which by default asks getLayoutResId, which by default gives 0. A
 * nonzero id is inflated, and 0 falls back to the framework's onCreateView. A subclass may
 * override either method, and an override of getLayoutId takes precedence over getLayoutResId.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.dalnotra.lcbo.base.BaseActivity;

import dagger.android.support.DaggerFragment;

/**
 * Base of the app's fragments. Being a DaggerFragment, it is injected through its activity's
 * injector when it attaches. Its view is inflated from the layout the subclass names, under
 * either getLayoutId() or getLayoutResId(); a subclass that builds its own view overrides
 * onCreateView instead.
 */
public abstract class BaseFragment extends DaggerFragment {

    @LayoutRes
    protected int getLayoutId() {
        return getLayoutResId();
    }

    @LayoutRes
    protected int getLayoutResId() {
        return 0;
    }

    /**
     * The host activity as the app's BaseActivity, or null when detached or hosted by another.
     */
    @Nullable
    public BaseActivity getBaseActivity() {
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }

    /**
     * The tag the fragment is added under.
     */
    public String getFragmentTag() {
        // The class's simple name, so two instances of one class share a tag.
        return getClass().getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // attachToRoot is false because the fragment manager adds the view to its container
        // itself.
        return inflater.inflate(layoutId, container, false);
    }
}
