package app.nav;

import androidx.fragment.app.Fragment;

import com.dalnotra.api.swagger.models.CollectionItem;
import com.dalnotra.api.swagger.models.DetailedProductItem;

import java.util.List;

/**
 * Callbacks for loaded product lists, collection picks, and opening a product's detail with a
 * fragment to return to.
 */
public interface ProductListener {
    void onProductsLoaded(List<? extends DetailedProductItem> products);
    void onCollectionSelected(CollectionItem item);
    void onProductDetail(Fragment returnTo, DetailedProductItem detailedProductItem);

}
