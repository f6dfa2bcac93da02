/*
 * Holds the screen's binding and whether skipping is allowed, and switches the button state in one
 * call.
 */
package com.dalnotra.lcbo.splash;

import android.view.View;

import app.databinding.PromotionsBinding;

/**
 * Shows the promotion pages' controls for the page on screen: Got it on the last page, Next (and
 * Skip where the pages may be skipped) on the others.
 */
final class PromotionPagerPresenter {

    private final PromotionsBinding binding;

    private final boolean skippable;

    PromotionPagerPresenter(PromotionsBinding binding, boolean skippable) {
        this.binding = binding;
        this.skippable = skippable;
    }

    /**
     * Every method sets all three controls, so the result doesn't depend on which state came
     * before.
     */
    void showDoneButton() {
        binding.promotionGotItButton.setVisibility(View.VISIBLE);
        binding.promotionNextView.setVisibility(View.GONE);
        binding.promotionSkipView.setVisibility(View.GONE);
    }

    void showNextButton() {
        binding.promotionGotItButton.setVisibility(View.GONE);
        binding.promotionNextView.setVisibility(View.VISIBLE);
        // Example: built with skippable false, a middle page shows only Next.
        binding.promotionSkipView.setVisibility(skippable ? View.VISIBLE : View.GONE);
    }
}
