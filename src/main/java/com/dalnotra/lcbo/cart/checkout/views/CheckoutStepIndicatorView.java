/*
 * Compound view for one checkout step that shows either the step number or a checkmark in the same
 * spot. The constructor inflates its layout into itself and caches the number text and the
 * checkmark image. In the layout editor it previews step 1 as completed. Callers then drive it
 * through setStepNumber and setCheckmarkVisible.
 */
package com.dalnotra.lcbo.cart.checkout.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnotra.lcbo.R;

public class CheckoutStepIndicatorView extends RelativeLayout {

	private TextView stepNumberText;
	private ImageView checkmarkImage;

	public CheckoutStepIndicatorView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CheckoutStepIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
		applyEditModePreview();
	}

	private void initViews() {
		View.inflate(getContext(), R.layout.view_checkout_step_indicator, this);
		stepNumberText = (TextView) findViewById(R.id.checkout_step_number);
		checkmarkImage = (ImageView) findViewById(R.id.checkout_step_checkmark);
	}

	private void applyEditModePreview() {
		if (this.isInEditMode()) {
			this.setStepNumber(1);
			this.setCheckmarkVisible(true);
		}
	}

	public void setCheckmarkVisible(boolean b) {
		if (checkmarkImage != null) {
			// INVISIBLE rather than GONE keeps both children taking part in layout, so swapping
			// them does not change the indicator's size.
			checkmarkImage.setVisibility(b ? VISIBLE : INVISIBLE);
			stepNumberText.setVisibility(b ? INVISIBLE : VISIBLE);
		}
	}

	public void setStepNumber(int step) {
		if (stepNumberText != null) {
			stepNumberText.setText(String.valueOf(step));
		}
	}
}
