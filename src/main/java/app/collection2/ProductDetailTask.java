/*
 * Fetches one product by item number, optionally scoped to a store, and posts a ProductEvent to
 * sharedLog on the main thread. Success sends code 200 with the product attached; failure sends
 * the derived status code with the error. Unlike the favourite tasks, it extends ApiScreen and has
 * no 401 reauthorisation path.
 */
package app.collection2;

import android.annotation.SuppressLint;

import com.dalnotra.api.swagger.models.DetailedProductItem;

import app.api.ApiScreen;
import app.extensions.ErrorHelpers;
import app.model.ApiError;
import app.rx.Schedulers;

public class ProductDetailTask extends ApiScreen
{
  private String itemNumber;

  private String storeId;

  /**
   * Package-private; instances come from the Builder, which requires the item number.
   */
  ProductDetailTask(String itemNumber)
  {
    this.itemNumber = itemNumber;
  }

  private static void onProductFailed(Throwable throwable)
    throws Exception
  {
    int code = ErrorHelpers.httpStatusCode(throwable);
    ApiError event = new ProductEvent(code);
    event.setError(throwable);
    ApiScreen.sharedLog.post(event);
  }

  private static void onProductLoaded(DetailedProductItem product)
    throws Exception
  {
    // The product is attached only here; failure events leave it null.
    ProductEvent event = new ProductEvent(200);
    event.product = product;
    ApiScreen.sharedLog.post(event);
  }

  static void setStoreId(ProductDetailTask task, String storeId) {
    task.storeId = storeId;
  }

  @Override
  @SuppressLint("CheckResult")
  protected void doExecute()
  {
    // storeId stays null unless withStoreId was called, and is passed straight to the request.
    getApi().productsItemNumberGet(this.itemNumber, this.storeId).observeOn(Schedulers.mainThread()).subscribe(item -> onProductLoaded(item), e -> onProductFailed(e));
  }

  public static class Builder {
    ProductDetailTask task;

    public Builder(String itemNumber)
    {
      this.task = new ProductDetailTask(itemNumber);
    }

    public ProductDetailTask build()
    {
      return this.task;
    }

    public Builder withStoreId(String storeId)
    {
      ProductDetailTask.setStoreId(this.task, storeId);
      return this;
    }
  }
}
