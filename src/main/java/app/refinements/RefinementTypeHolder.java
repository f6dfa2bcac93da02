package app.refinements;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.products.refinements.RefinementMainViewHolder;
import com.dalnotra.lcbo.products.refinements.items.TypeButton;

import java.util.List;

import refinement.ProductCategory;
import refinement.ProductTypeRefinement;
import refinement.RefinementKind;

/**
 * Uses the same single-choice rule as the toggle row, but through the selected state and without
 * deselection.
 */
public class RefinementTypeHolder extends BaseViewHolder implements View.OnClickListener {

    private ProductTypeRefinement refinement;

    private RefinementMainViewHolder.RefinementListener listener;

    public RefinementTypeHolder(LayoutInflater inflater, ViewGroup parent, RefinementMainViewHolder.RefinementListener listener) {
        super(inflater.inflate(R.layout.product_refinement_layout, parent, false));
        this.listener = listener;
    }

    private void setItemSelected(View item, boolean selected) {
        item.setSelected(selected);
    }

    /**
     * Fills each child from the category list in order and hides the rest. Example: codes {wine,
     * beer} with label "beer" on three children selects child 1, leaves child 0 unselected and
     * hides child 2. The stored refinement is what onClick later reads.
     */
    public void bind(ProductTypeRefinement data) {
        refinement = data;
        List<ProductCategory> items = data.getProductTypes();
        ViewGroup list = (ViewGroup) this.itemView;
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (i < items.size()) {
                item.setVisibility(View.VISIBLE);
                item.setOnClickListener(this);
                // A child that is not a TypeButton is still shown and clickable but gets no tag or
                // content.
                if (item instanceof TypeButton) {
                    TypeButton itemView = (TypeButton) item;
                    final ProductCategory button = items.get(i);
                    itemView.setTag(button.getCode());
                    itemView.setName(this.itemView.getContext().getString(button.getStringNameResId()));
                    itemView.setIcon(button.getDrawableResId());
                    itemView.setQuantity("(" + button.getProductCount() + ")");
                    // A category with zero products shows "(0)" and is disabled, so it cannot be
                    // clicked.
                    itemView.setEnabled(button.getProductCount() > 0);
                    String selected = data.getLabel();
                    if (!TextUtils.isEmpty(selected)) {
                        setItemSelected(item, button.getCode().equals(selected));
                    } else {
                        setItemSelected(item, false);
                    }
                }
            } else {
                item.setOnClickListener(null);
                item.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the selected item does nothing, so a type cannot be deselected here.
        if (v.isSelected()) {
            return;
        }
        ViewGroup list = (ViewGroup) this.itemView;
        // Selects the tapped view and deselects every other child.
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            setItemSelected(item, item.equals(v));
        }
        Object data = v.getTag();
        if (data instanceof String) {
            // refinement is non-null here because click listeners are attached only in bind, which
            // sets it first.
            RefinementKind kind = refinement.getType();
            listener.onTextSelected(kind, (String) data);
        }
    }
}
