/*
 * Callback interface that hands one CollectionItem to its implementer.
 */
package app.collection;

import com.dalnotra.api.swagger.models.CollectionItem;

public interface CollectionItemListener {
    void onCollectionItem(CollectionItem collectionItem);
}
