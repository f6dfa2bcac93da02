/*
 * Binds the login/register activity's tab strip, pager and loading overlay on top of the banner
 * view that the parent binding attaches. Unbinding clears these three fields and then defers to
 * the parent, so the banner is released last.
 */
package com.dalnotra.lcbo.account.login;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.base.BaseActivity_ViewBinding;

public final class AccountLoginRegisterActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Kept separately from the parent binding's own private target, so each level can clear its
     * own fields and detect a second unbind on its own.
     */
    private AccountLoginRegisterActivity target2;

    public AccountLoginRegisterActivity_ViewBinding(AccountLoginRegisterActivity target, View view) {
        super(target, view);
        this.target2 = target;

        target.tabs = Utils.findRequiredViewAsType(view, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'viewPager'", ViewPager.class);
        target.loadingLayout = Utils.findRequiredViewAsType(view, R.id.view_circular_progress_loading_layout, "field 'loadingLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        AccountLoginRegisterActivity target = this.target2;
        // A second call fails here before any field is touched; the parent unbind is never reached
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target2 = null;

        target.tabs = null;
        target.viewPager = null;
        target.loadingLayout = null;
        super.unbind();
    }
}
