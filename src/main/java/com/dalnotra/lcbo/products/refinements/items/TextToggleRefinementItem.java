/*
 * Selectable text row whose check mark icon reflects a boolean state copied from an
 * InStockToggleItem on bind. Clicks flip that state, update the icon and report the new state
 * through the item's ToggleListener.
 */
package com.dalnotra.lcbo.products.refinements.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnotra.lcbo.R;

import app.refinements.BaseViewHolder;

import refinement.InStockToggleItem;

public class TextToggleRefinementItem extends BaseViewHolder {
    private ToggleListener listener;
    private final Context context;
    /**
     * Local copy of the state; a click changes only this value, not the bound item.
     */
    private boolean isChecked = false;

    @BindView(R.id.icon)
    View icon;

    @BindView(R.id.text_value)
    TextView textView;

    public TextToggleRefinementItem(LayoutInflater layoutInflater, ViewGroup parent, Context context) {
        super(layoutInflater.inflate(R.layout.selectable_text, parent, false));
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    public void bindItem(InStockToggleItem inStockToggleItem) {
        isChecked = inStockToggleItem.isChecked();
        icon.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
        int textRes = inStockToggleItem.getTextRes();
        // A resource id of zero or less skips setText, leaving the text the row already had.
        if(textRes > 0) textView.setText(context.getString(textRes));
        listener = inStockToggleItem.getListener();
    }

    @OnClick
    public void onClick() {
        isChecked = !isChecked;
        icon.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
        // With no listener, a click changes only the icon.
        if(listener != null) listener.onToggled(isChecked);
    }

    public interface ToggleListener {
        void onToggled(boolean isChecked);
    }
}
