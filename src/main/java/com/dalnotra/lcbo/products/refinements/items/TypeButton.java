/*
 * Compound LinearLayout that inflates a button layout into itself and exposes setters for its
 * image, name and quantity text. When it is laid out in the selected state it moves its pivot to
 * its centre. Its background colour is applied by tinting the existing GradientDrawable.
 */
package com.dalnotra.lcbo.products.refinements.items;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnotra.lcbo.R;

public class TypeButton extends LinearLayout {

    @BindView(R.id.category_img) ImageView icon;
    @BindView(R.id.category_text) TextView nameTextView;
    @BindView(R.id.quantity_text) TextView quantityTextView;

    public TypeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both constructors end here, so the child views are inflated and bound however the view is
     * created.
     */
    public TypeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    private void initViews(Context context) {
        // The layout is inflated with this view as root, so its views become children of this
        // button.
        View categoryButton = inflate(context, R.layout.product_refinement_button_layout, this);
        ButterKnife.bind(this, categoryButton);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Sets the pivot to the centre while selected and the pivot x is still 0, so scaling or
        // rotation turns around the middle; for example, a 200x80 view gets pivot 100,40.
        if (isSelected() && getPivotX() == 0) {
            setPivotX(getWidth() / 2f);
            setPivotY(getHeight() / 2f);
        }
    }

    /**
     * Recolours the GradientDrawable background so its shape is kept; any other background type
     * throws ClassCastException.
     */
    @Override
    public void setBackgroundColor(int color) {
        ((GradientDrawable) getBackground()).setColor(color);
    }

    public void setIcon(int resId) {
        icon.setImageResource(resId);
    }

    public void setName(String name) {
        nameTextView.setText(name);
    }


    public void setQuantity(String quantity) {
        quantityTextView.setText(quantity);
    }
}
