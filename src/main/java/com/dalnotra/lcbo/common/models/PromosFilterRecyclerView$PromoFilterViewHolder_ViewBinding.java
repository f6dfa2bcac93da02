/*
 * Binds the promotion filter row holder's single image view by id and releases it on unbind; the
 * lookup throws if the view is missing or is not an ImageView.
 */
package com.dalnotra.lcbo.common.models;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnotra.lcbo.R;

public class PromosFilterRecyclerView$PromoFilterViewHolder_ViewBinding implements Unbinder {
    private PromosFilterRecyclerView.PromoFilterViewHolder target;

    public PromosFilterRecyclerView$PromoFilterViewHolder_ViewBinding(PromosFilterRecyclerView.PromoFilterViewHolder target, View source) {
        this.target = target;

        View view = source;
        target.imageView = Utils.findRequiredViewAsType(view, R.id.filter_promotion_image_view, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        PromosFilterRecyclerView.PromoFilterViewHolder target = this.target;
        // A second unbind finds the holder already cleared to null and throws rather than silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
