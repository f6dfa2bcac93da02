/*
 * List view holder whose item view is a row of ToggleButtons that act as a single-choice group for
 * one refinement. bindItems shows one button per label, tags each button with a Pair of refinement
 * kind and label, checks the button that equals the selected value, and turns the loyalty keyword
 * label into icons. onClick unchecks every sibling, then reports the kind together with the label,
 * or null when the tapped button ended up unchecked. Every child of the item view must be a
 * ToggleButton, because both paths cast each child without checking.
 */
package app.refinements;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.products.refinements.RefinementMainViewHolder;

import refinement.RefinementKind;
import refinement.RefinementValues;

public class RefinementToggleHolder extends BaseViewHolder implements View.OnClickListener {

    private final RefinementMainViewHolder.RefinementListener listener;

    public RefinementToggleHolder(LayoutInflater inflater, ViewGroup parent, RefinementMainViewHolder.RefinementListener listener) {
        super(inflater.inflate(R.layout.list_toggle_buttons_product_refine, parent, false));
        this.listener = listener;
    }

    /**
     * Replaces the button's text with drawables, so it must run after the label text is set or the
     * label would overwrite the icons.
     */
    private void applyIcons(ToggleButton button) {

        int imageId = R.drawable.ic_loyalty_offers;
        ImageSpan imageSpanOff = new ImageSpan(button.getContext(), imageId);
        // The single character only gives the span a slot; the ImageSpan covering range 0 to 1
        // draws the icon in place of that character.
        SpannableString contentOff = new SpannableString("X");
        contentOff.setSpan(imageSpanOff, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        imageId = R.drawable.ic_loyalty_offers_selected;
        ImageSpan imageSpanOn = new ImageSpan(button.getContext(), imageId);
        SpannableString contentOn = new SpannableString("X");
        contentOn.setSpan(imageSpanOn, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Sets the icon for the current state now, and setTextOn and setTextOff make later toggles
        // switch between the selected and unselected icons.
        button.setText(button.isChecked() ? contentOn : contentOff);
        button.setTextOn(contentOn);
        button.setTextOff(contentOff);
    }

    /**
     * Keeps a single selection by unchecking every child except self, returning self's checked
     * state unchanged.
     */
    private boolean uncheckOthers(ToggleButton self) {
        ViewGroup parent = (ViewGroup) this.itemView;
        for (int j = 0; j < parent.getChildCount(); j++) {
            ToggleButton others = (ToggleButton) parent.getChildAt(j);
            if (!others.equals(self)) others.setChecked(false);
        }
        return self.isChecked();
    }

    /**
     * Surplus buttons are hidden and surplus labels are ignored. Example: 3 buttons, labels {a,
     * b}, selected "b" gives button 0 "a" unchecked, button 1 "b" checked, and button 2 GONE.
     * selected is compared with equals, so it must be the label string itself, and null unchecks
     * every labelled button.
     */
    public void bindItems(RefinementValues data, Object selected) {
        String[] labels = data.getValues();
        ViewGroup parent = (ViewGroup) this.itemView;
        Context context = parent.getContext();
        for (int i = 0; i < parent.getChildCount(); i++) {
            ToggleButton item = (ToggleButton) parent.getChildAt(i);
            if (i < labels.length) {
                String label = labels[i];
                // An empty label leaves the button's text, tag and checked state from any earlier
                // bind.
                if (!TextUtils.isEmpty(label)) {
                    item.setText(label);
                    item.setTextOff(label);
                    item.setTextOn(label);
                    item.setTag(new Pair<>(data.getKind(), labels[i]));
                    if (selected != null) {
                        item.setChecked(labels[i].equals(selected));
                    } else {
                        item.setChecked(false);
                    }
                }
                // The label is compared case-insensitively with a localized keyword, and a match
                // swaps the label for icons.
                if (item.getContext().getString(R.string.loyalty_refine_backend_match_keyword).equalsIgnoreCase(label)) {
                    applyIcons(item);
                }
                item.setVisibility(View.VISIBLE);
                item.setOnClickListener(this); // Bind listener
                item.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.product_refine_button_single));
            } else {
                item.setVisibility(View.GONE);
                // Hidden buttons lose their listener so they cannot report an old tag.
                item.setOnClickListener(null); // Unregister listener
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (!(v instanceof ToggleButton)) {
            return;
        }
        Object tag = v.getTag();
        // The ToggleButton flips its own checked state before this listener runs, so checked is
        // the new state: tapping an unchecked button reports its label, and tapping the checked
        // one reports null.
        boolean checked = this.uncheckOthers((ToggleButton) v);
        if (tag instanceof Pair) {
            Pair data = (Pair) tag;
            Object value = null;
            if (checked) {
                value = data.second;
            }
            listener.onValueSelected((RefinementKind) data.first, value);
        }
    }
}
