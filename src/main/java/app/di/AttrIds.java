/*
 * Gathers the generated styleable arrays in one holder, some of them under names that differ from
 * their styleable.
 */
package app.di;

import com.dalnotra.lcbo.R;

/**
 * The styleable attribute sets that the custom views read, as aapt makes them from
 * res/values/attrs_views.xml. The views read each set by index, in the order declared there.
 */
public final class AttrIds {
    public static final int[] AspectRatioFrameLayout = R.styleable.AspectRatioFrameLayout;
    public static final int[] ProductCategoryCellView = R.styleable.ProductCategoryCellView;
    public static final int[] TextInputView = R.styleable.TextInputView;
    public static final int[] addressInfoView = R.styleable.AddressInfoView;
    /**
     * Holds the CheckoutAddressView set, not a set named after the field.
     */
    public static final int[] addressView = R.styleable.CheckoutAddressView;
    public static final int[] expandableTextView = R.styleable.ExpandableTextView;
    public static final int[] fullScreenLoadingSpinner = R.styleable.FullScreenLoadingSpinner;
    /**
     * This name also differs from its styleable, TitledEditTextView.
     */
    public static final int[] titledEditTextAttrs = R.styleable.TitledEditTextView;

    /**
     * The constructor is private, so this constants-only holder cannot be created from outside.
     */
    private AttrIds() {
    }
}
