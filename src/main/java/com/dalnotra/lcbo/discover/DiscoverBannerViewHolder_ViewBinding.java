/*
 * ButterKnife binding for the banner holder: the constructor looks up the required image view by
 * id and assigns it to the holder's field, and unbind clears that field again.
 */
package com.dalnotra.lcbo.discover;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dalnotra.lcbo.R;

import butterknife.internal.Utils;

public class DiscoverBannerViewHolder_ViewBinding implements Unbinder {
    private DiscoverBannerViewHolder target;

    public DiscoverBannerViewHolder_ViewBinding(DiscoverBannerViewHolder target, View source) {
        this.target = target;

        // Fails with an error naming the field if the item layout has no view with this id.
        target.bannerImage = Utils.findRequiredViewAsType(source, R.id.discover_banner_imageView, "field 'bannerImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        DiscoverBannerViewHolder target = this.target;
        // A second unbind throws instead of passing silently, because target is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerImage = null;
    }
}
