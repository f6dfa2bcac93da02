/*
 * A FavouriteProductItem that also carries an integer position, fixed at construction and exposed
 * through getPosition.
 */
package app.ui2;

import app.products.adapters.FavouriteProductItem;

import com.dalnotra.api.swagger.models.DetailedProductItem;
import com.dalnotra.lcbo.common.views.ToggleState;

public class PositionedProductItem extends FavouriteProductItem {

    private final int position;

    public PositionedProductItem(DetailedProductItem product, ToggleState state, int position) {
        super(product, state);
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
