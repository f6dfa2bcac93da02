/*
 * Event carrying the ApiError message and code plus optional lists of products and collections,
 * which are filled in through the setters after construction.
 */
package app.collection2;

import com.dalnotra.api.swagger.models.CollectionItem;
import com.dalnotra.api.swagger.models.DetailedProductItem;

import java.util.List;

import app.model.ApiError;

public final class CollectionsAndProductsEvent extends ApiError
{
  /**
   * The wildcard fields accept lists of any subtype.
   */
  private List<? extends DetailedProductItem> products;

  private List<? extends CollectionItem> collections;

  public CollectionsAndProductsEvent(String message, int code)
  {
    this.message = message;
    this.code = code;
  }

  /**
   * The cast back to the base element type is unchecked; returns null until setCollections runs.
   */
  public final List<CollectionItem> getCollections()
  {
    return (List<CollectionItem>)this.collections;
  }

  public final List<DetailedProductItem> getProducts()
  {
    return (List<DetailedProductItem>)this.products;
  }

  public final void setCollections(List<? extends CollectionItem> collections)
  {
    this.collections = collections;
  }

  public final void setProducts(List<? extends DetailedProductItem> products)
  {
    this.products = products;
  }
}
