/*
 * Assigns the presenter directly to the dialog fragment's presenter field.
 */
package com.dalnotra.lcbo.products.refinements;

public final class RefinementDialogInjector {
    public static void injectListener(ProductsRefinementDialogFragment target, RefinementsPresenter presenter) {
        target.presenter = presenter;
    }
}
