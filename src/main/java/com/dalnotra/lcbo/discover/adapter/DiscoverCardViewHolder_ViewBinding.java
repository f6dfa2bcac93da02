/*
 * ButterKnife binding for the card holder: the constructor finds the required card image view by
 * id and assigns it to the holder, and unbind sets that field back to null.
 */
package com.dalnotra.lcbo.discover.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dalnotra.lcbo.R;

import butterknife.internal.Utils;

public class DiscoverCardViewHolder_ViewBinding implements Unbinder {
    private DiscoverCardViewHolder target;

    public DiscoverCardViewHolder_ViewBinding(DiscoverCardViewHolder target, View source) {
        this.target = target;

        // Fails with an error naming 'imageView' if the inflated card layout lacks this id.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.promotions_card_image_view, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        DiscoverCardViewHolder target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
