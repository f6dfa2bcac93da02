package app.api.services;

import com.dalnotra.api.swagger.models.CollectionItem;

import java.util.List;

import io.reactivex.t_2;

public interface CollectionsApi {
    /**
     * Fetches all collection items; it takes no filter or paging arguments.
     */
    t_2<List<CollectionItem>> collectionsGet();
}
