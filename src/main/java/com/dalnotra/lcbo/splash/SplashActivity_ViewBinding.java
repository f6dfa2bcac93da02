/*
 * Binds SplashActivity's EULA and app-update views to its fields and routes clicks on the skip,
 * download and EULA-accept views to the activity's handler methods. The base binding runs first;
 * unbind tears everything down and then calls the base unbind last.
 */
package com.dalnotra.lcbo.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Own reference to the activity, kept apart from whatever the base binding holds, so this
     * class can tell whether its own bindings were already cleared.
     */
    private
    SplashActivity target5;

    /**
     * The clickable views are kept here so unbind can remove their listeners; the activity's
     * fields alone would not cover the EULA button.
     */
    private
    View skipUpdateView;

    private
    View ctaView;

    private
    View eulaAcceptButton;

    public SplashActivity_ViewBinding(final
                                      SplashActivity target, View view) {

        // The base binding fills the inherited fields before the splash-specific ones are looked
        // up.
        super(target, view);

        this.target5 = target;

        target.eulaTextView = Utils.findRequiredViewAsType(view, R.id.splash_eula_main_text_view, "field 'eulaTextView'", TextView.class);

        target.eulaLayout = Utils.findRequiredViewAsType(view, R.id.splash_eula_layout, "field 'eulaLayout'", LinearLayout.class);

        target.lcboLogo = Utils.findRequiredViewAsType(view, R.id.splash_lcbo_logo, "field 'lcboLogo'", ImageView.class);

        target.appUpdateLayout = Utils.findRequiredViewAsType(view, R.id.splash_app_update_layout, "field 'appUpdateLayout'", LinearLayout.class);

        // Found first as a plain View so the same reference can be cast into the field, stored for
        // unbind, and given a click listener.
        View view2 = Utils.findRequiredView(view, R.id.splash_app_update_skip_view, "field 'appUpdateSkipView' and method 'onSkipUpdate'");

        target.appUpdateSkipView = Utils.castView(view2, R.id.splash_app_update_skip_view, "field 'appUpdateSkipView'", TextView.class);

        this.skipUpdateView = view2;

        // The debouncing listener filters rapid repeat clicks before calling the handler, so a
        // double tap does not run onSkipUpdate twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {

                target.onSkipUpdate();
            }

        });

        target.appUpdateHeaderView = Utils.findRequiredViewAsType(view, R.id.splash_app_update_header_view, "field 'appUpdateHeaderView'", TextView.class);

        target.appUpdateTextView = Utils.findRequiredViewAsType(view, R.id.splash_app_update_text_view, "field 'appUpdateTextView'", TextView.class);

        View view3 = Utils.findRequiredView(view, R.id.splash_app_update_cta_view, "field 'appUpdateCTAView' and method 'onDownloadUpdate'");

        target.appUpdateCTAView = Utils.castView(view3, R.id.splash_app_update_cta_view, "field 'appUpdateCTAView'", TextView.class);

        this.ctaView = view3;

        view3.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {

                target.onDownloadUpdate();
            }
        });

        // The accept button has no field on the activity; it is looked up only to attach the
        // onEulaAccept handler.
        View view4 = Utils.findRequiredView(view, R.id.splash_eula_accept_button, "method 'onEulaAccept'");

        this.eulaAcceptButton = view4;

        view4.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {

                target.onEulaAccept();
            }

        });

    }

    /**
     * Order matters: the activity's fields are nulled, the three listeners removed, and only then
     * is the base class unbound.
     */
    @Override
    public void unbind() {

        SplashActivity target = this.target5;

        // Guards against a second unbind, since target5 is nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target5 = null;

        target.eulaTextView = null;

        target.eulaLayout = null;

        target.lcboLogo = null;

        target.appUpdateLayout = null;

        target.appUpdateSkipView = null;

        target.appUpdateHeaderView = null;

        target.appUpdateTextView = null;

        target.appUpdateCTAView = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer point back to it.
        this.skipUpdateView.setOnClickListener(null);

        this.skipUpdateView = null;

        this.ctaView.setOnClickListener(null);

        this.ctaView = null;

        this.eulaAcceptButton.setOnClickListener(null);

        this.eulaAcceptButton = null;

        super.unbind();

    }

}
