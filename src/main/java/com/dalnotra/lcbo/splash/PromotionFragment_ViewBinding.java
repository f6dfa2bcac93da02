/*
 * Wires PromotionFragment's image field to its view on construction and clears it again on unbind.
 */
package com.dalnotra.lcbo.splash;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dalnotra.lcbo.R;

import butterknife.internal.Utils;

public class PromotionFragment_ViewBinding implements Unbinder {

    private PromotionFragment target;

    public PromotionFragment_ViewBinding(PromotionFragment target, View view) {

        this.target = target;

        target.promotionImage = Utils.findRequiredViewAsType(view, R.id.promotion_image, "field 'promotionImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        PromotionFragment target = this.target;

        // A second unbind throws because target was nulled by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.promotionImage = null;
    }
}
