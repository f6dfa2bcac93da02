/*
 * Binds the banner view shared by every BaseActivity and clears it on unbind; subclass bindings
 * call this constructor first and this unbind last.
 */
package com.dalnotra.lcbo.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnotra.lcbo.R;

public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    public BaseActivity_ViewBinding(BaseActivity target, View view) {
        this.target = target;

        target.bannerView = Utils.findRequiredView(view, R.id.view_banner, "field 'bannerView'");
    }

    @Override
    public void unbind() {
        BaseActivity target = this.target;
        // A second unbind fails here, because the target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerView = null;
    }
}
