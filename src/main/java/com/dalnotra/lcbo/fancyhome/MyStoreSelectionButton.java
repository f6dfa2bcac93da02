/*
 * Compound view that inflates a label and a selected-store text into itself and makes the whole
 * frame enabled, clickable and focusable. setMyStoreLabel and setStore both go through bindText,
 * which hides a text view when given null and shows it otherwise. Only the store text is
 * underlined.
 */
package com.dalnotra.lcbo.fancyhome;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalnotra.lcbo.R;

public class MyStoreSelectionButton extends FrameLayout {

    private TextView storeLabelView;
    private TextView selectedStoreView;

    public MyStoreSelectionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyStoreSelectionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The children are inflated in the constructor so the setters always have views to write
        // to.
        initViews();
    }

    private void makeFocusable() {
        setEnabled(true);
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    private void initViews() {
        // Inflating with this frame as root and attaching returns the frame itself, so the lookups
        // below find the inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_order_type_selection, this, true);
        selectedStoreView = view.findViewById(R.id.selected_my_store);
        storeLabelView = view.findViewById(R.id.my_store_label);
        // Making the frame clickable lets the click listener set by the fragment's binding fire on
        // taps anywhere on the button.
        makeFocusable();
    }

    private void bindText(TextView view, String text) {
        // Only null hides the view; an empty string leaves it visible with no text.
        if (text == null) {
            view.setVisibility(GONE);
        } else {
            // The views are compared by identity to decide which one gets the underline.
            if (view == selectedStoreView) {
                SpannableString content = new SpannableString(text);
                // The span covers the whole text, so "Main St" is underlined from index 0 to 7.
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                view.setText(content);
                view.setVisibility(VISIBLE);
            } else {
                view.setText(text);
                view.setVisibility(VISIBLE);
            }
        }
    }

    public void setMyStoreLabel(String label) {
        bindText(storeLabelView, label);
    }

    public void setStore(String address) {
        bindText(selectedStoreView, address);
    }
}
