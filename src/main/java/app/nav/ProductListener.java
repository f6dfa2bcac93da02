package app.nav;

import androidx.fragment.app.Fragment;

import com.dalnotra.api.swagger.models.CollectionItem;
import com.dalnotra.api.swagger.models.DetailedProductItem;

import java.util.List;

/**
 * Opens a list of products, a collection, or adding a product to a collection with a fragment to
 * return to.
 */
public interface ProductListener {
    void showProductList(List<? extends DetailedProductItem> products);
    void openCollection(CollectionItem item);
    void openAddToCollection(Fragment returnTo, DetailedProductItem detailedProductItem);

}
