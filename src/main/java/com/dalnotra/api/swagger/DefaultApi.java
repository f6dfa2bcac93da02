package com.dalnotra.api.swagger;

import com.dalnotra.api.swagger.models.AccountInfoResult;
import com.dalnotra.api.swagger.models.AddModifyProductCartResponse;
import com.dalnotra.api.swagger.models.AddressFieldError;
import com.dalnotra.api.swagger.models.AddressRequest;
import com.dalnotra.api.swagger.models.AddressResult;
import com.dalnotra.api.swagger.models.AddressResultList;
import com.dalnotra.api.swagger.models.AddressType;
import com.dalnotra.api.swagger.models.AppVersionResponse;
import com.dalnotra.api.swagger.models.CartAddressRequest;
import com.dalnotra.api.swagger.models.CartResponse;
import com.dalnotra.api.swagger.models.CategoryBrowseResponse;
import com.dalnotra.api.swagger.models.CollectionItem;
import com.dalnotra.api.swagger.models.CollectionRequest;
import com.dalnotra.api.swagger.models.CollectionResponse;
import com.dalnotra.api.swagger.models.ConfirmPasswordRequest;
import com.dalnotra.api.swagger.models.ConfirmPasswordResponse;
import com.dalnotra.api.swagger.models.ContactInformationRequest;
import com.dalnotra.api.swagger.models.DetailedProductItem;
import com.dalnotra.api.swagger.models.DetailedProductListResult;
import com.dalnotra.api.swagger.models.DiscoverCardResult;
import com.dalnotra.api.swagger.models.DiscoverResult;
import com.dalnotra.api.swagger.models.GiftCardItem;
import com.dalnotra.api.swagger.models.GiftingInfoItem;
import com.dalnotra.api.swagger.models.KillSwitchResponse;
import com.dalnotra.api.swagger.models.LoginRequest;
import com.dalnotra.api.swagger.models.LoginSuccess;
import com.dalnotra.api.swagger.models.LogoutResponse;
import com.dalnotra.api.swagger.models.LookaheadResult;
import com.dalnotra.api.swagger.models.LookaheadWrapper;
import com.dalnotra.api.swagger.models.LoyaltyBalanceResponse;
import com.dalnotra.api.swagger.models.LoyaltyRequest;
import com.dalnotra.api.swagger.models.OrderHistoryDetails;
import com.dalnotra.api.swagger.models.OrderHistoryListResponse;
import com.dalnotra.api.swagger.models.PasswordResetRequest;
import com.dalnotra.api.swagger.models.PatchCartRequest;
import com.dalnotra.api.swagger.models.PatchDonationRequest;
import com.dalnotra.api.swagger.models.PdpAndStoreCopy;
import com.dalnotra.api.swagger.models.PlaceOrderRequest;
import com.dalnotra.api.swagger.models.PlacedOrderItem;
import com.dalnotra.api.swagger.models.PostCartRequest;
import com.dalnotra.api.swagger.models.PostMergeCartRequest;
import com.dalnotra.api.swagger.models.ProductListResult;
import com.dalnotra.api.swagger.models.PromoCodeRequest;
import com.dalnotra.api.swagger.models.PromotionResponse;
import com.dalnotra.api.swagger.models.PromotionType;
import com.dalnotra.api.swagger.models.PromotionsFilterResult;
import com.dalnotra.api.swagger.models.PutCartRequest;
import com.dalnotra.api.swagger.models.PutPasswordRequest;
import com.dalnotra.api.swagger.models.Rating;
import com.dalnotra.api.swagger.models.RegisterRequest;
import com.dalnotra.api.swagger.models.RegistrationResponse;
import com.dalnotra.api.swagger.models.ServiceMessage;
import com.dalnotra.api.swagger.models.ShippingMethodItem;
import com.dalnotra.api.swagger.models.ShippingMethodRequest;
import com.dalnotra.api.swagger.models.SortBy;
import com.dalnotra.api.swagger.models.SortOrder;
import com.dalnotra.api.swagger.models.StoreResult;
import com.dalnotra.api.swagger.models.UpdateCustomerProfile;
import com.dalnotra.api.swagger.models.ValidateAddressRequest;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service interface for the REST API.
 */
public interface DefaultApi {
  /**
   * Get list of address for an account
   */
  @GET("account/address/")
  Observable<AddressResultList> accountAddressGet(@Query("type") AddressType type);

  /**
   * Delete an address using the address id
   */
  @DELETE("account/address/{id}/")
  Completable accountAddressIdDelete(@Path("id") String id);

  /**
   * Add an address
   */
  @Headers("Content-Type:application/json")
  @POST("account/address/")
  Observable<AddressResult> accountAddressPost(@Body AddressRequest body);

  /**
   * Delete my account
   */
  @Headers("Content-Type:application/json")
  @POST("account/delete/me/")
  Completable accountDeleteMePost(@Body LoginRequest body);

  /**
   * Get account information
   */
  @GET("account/")
  Observable<AccountInfoResult> accountGet();

  /**
   * Update account information
   */
  @Headers("Content-Type:application/json")
  @PATCH("account/")
  Observable<AccountInfoResult> accountPatch(@Body UpdateCustomerProfile body);

  /**
   * Information about app version
   */
  @GET("app_version/")
  Observable<AppVersionResponse> appVersionGet();

  /**
   * Update a billing address
   */
  @Headers("Content-Type:application/json")
  @PATCH("billing_address/")
  Observable<CartResponse> billingAddressPatch(@Body CartAddressRequest body);

  /**
   * Delete a product from cart using the cart item id
   */
  @DELETE("cart/{cartId}/{cartItemUid}/")
  Observable<CartResponse> cartCartIdCartItemUidDelete(@Path("cartId") String cartId, @Path("cartItemUid") String cartItemUid);

  /**
   * Retrieve the cart using the cart id
   */
  @GET("cart/{cartId}/")
  Observable<CartResponse> cartCartIdGet(@Path("cartId") String cartId);

  /**
   * Add products to an existing cart
   */
  @Headers("Content-Type:application/json")
  @PATCH("cart/{cartId}/")
  Observable<AddModifyProductCartResponse> cartCartIdPatch(@Path("cartId") String cartId, @Body PatchCartRequest body);

  /**
   * Update products in the cart
   */
  @Headers("Content-Type:application/json")
  @PUT("cart/{cartId}/")
  Observable<CartResponse> cartCartIdPut(@Path("cartId") String cartId, @Body PutCartRequest body);

  /**
   * Update donations for a shopping cart
   */
  @Headers("Content-Type:application/json")
  @PATCH("cart/donations/{cartId}/")
  Observable<CartResponse> cartDonationsCartIdPatch(@Path("cartId") String cartId, @Body PatchDonationRequest body);

  /**
   * Get a shopping cart
   */
  @GET("cart/")
  Observable<CartResponse> cartGet();

  /**
   * Delete the gift message from the cart
   */
  @DELETE("cart/gift_message/{cartId}/")
  Observable<CartResponse> cartGiftMessageCartIdDelete(@Path("cartId") String cartId);

  /**
   * Add or update a gift message to the cart
   */
  @Headers("Content-Type:application/json")
  @PATCH("cart/gift_message/{cartId}/")
  Observable<CartResponse> cartGiftMessageCartIdPatch(@Path("cartId") String cartId, @Body GiftingInfoItem body);

  /**
   * Update loyalty settings of the cart
   */
  @Headers("Content-Type:application/json")
  @PATCH("cart/loyalty/{cartId}/")
  Observable<LoyaltyBalanceResponse> cartLoyaltyCartIdPatch(@Path("cartId") String cartId, @Body LoyaltyRequest body);

  /**
   * Create new shopping cart with products
   */
  @Headers("Content-Type:application/json")
  @POST("cart/")
  Observable<AddModifyProductCartResponse> cartPost(@Body PostCartRequest body);

  /**
   * Get cart promotions
   */
  @GET("cart_promotions/")
  Observable<Object> cartPromotionsGet();

  /**
   * Validate the cart
   */
  @PATCH("cart/validate_cart/{cartId}/")
  Observable<CartResponse> cartValidateCartCartIdPatch(@Path("cartId") String cartId);

  /**
   * Browse category
   */
  @GET("category_browsing/{id}/")
  Observable<CategoryBrowseResponse> categoryBrowsingIdGet(@Path("id") String id);

  /**
   * Delete a collection
   */
  @DELETE("collections/{collectionId}/")
  Completable collectionsCollectionIdDelete(@Path("collectionId") String collectionId);

  /**
   * Get a collection details using the collection id
   */
  @GET("collections/{collectionId}/")
  Observable<CollectionResponse> collectionsCollectionIdGet(
          @Path("collectionId") String collectionId,
          @Query("paginationOffset") Integer paginationOffset,
          @Query("pageSize") Integer pageSize
  );

  /**
   * Delete a product from a collection using the collection id and the product id
   */
  @DELETE("collections/{collectionId}/product/{productId}/")
  Completable collectionsCollectionIdProductProductIdDelete(@Path("collectionId") String collectionId, @Path("productId") String productId);

  /**
   * Add a product to a collection using the collection id and the product id
   */
  @PUT("collections/{collectionId}/product/{productId}/")
  Completable collectionsCollectionIdProductProductIdPut(@Path("collectionId") String collectionId, @Path("productId") String productId);

  /**
   * Update a collection
   */
  @Headers("Content-Type:application/json")
  @PUT("collections/{collectionId}/")
  Completable collectionsCollectionIdPut(@Path("collectionId") String collectionId, @Body CollectionRequest body);

  /**
   * Get a list of product collections
   */
  @GET("collections/")
  Observable<List<CollectionItem>> collectionsGet();

  /**
   * Add a collection
   */
  @Headers("Content-Type:application/json")
  @POST("collections/")
  Completable collectionsPost(@Body CollectionRequest body);

  /**
   * Confirm password
   */
  @Headers("Content-Type:application/json")
  @PUT("confirm_password/")
  Observable<ConfirmPasswordResponse> confirmPasswordPut(@Body ConfirmPasswordRequest body);

  /**
   * Update contact information of a cart
   */
  @Headers("Content-Type:application/json")
  @PATCH("contact_information/{cartId}/")
  Observable<CartResponse> contactInformationCartIdPatch(@Path("cartId") String cartId, @Body ContactInformationRequest body);

  /**
   * Get content management for PDP and store page
   */
  @GET("content_management/")
  Observable<PdpAndStoreCopy> contentManagementGet(@Query("store_id") String storeId, @Query("liquorTypeId") String liquorTypeId, @Query("sku") String sku);

  /**
   * Get a discover page image and description, list of discover categories and products using the
   * discover id
   */
  @GET("discover/{discoverId}/")
  Observable<DiscoverResult> discoverDiscoverIdGet(
          @Path("discoverId") String discoverId,
          @Query("locationNumber") String locationNumber,
          @Query("productType") String productType,
          @Query("productCategory") String productCategory,
          @Query("productSubcategory") String productSubcategory,
          @Query("productSubsubcategory") String productSubsubcategory,
          @Query("productCountryOrigin") String productCountryOrigin,
          @Query("productCountryRegion") String productCountryRegion,
          @Query("productCountrySubregion") String productCountrySubregion,
          @Query("sortBy") SortBy sortBy,
          @Query("sortOrder") SortOrder sortOrder,
          @Query("priceMin") BigDecimal priceMin,
          @Query("priceMax") BigDecimal priceMax,
          @Query("airMiles") Boolean airMiles,
          @Query("offers") String offers,
          @Query("lcboProgram") String lcboProgram,
          @Query("hideProductsOutOfStock") Boolean hideProductsOutOfStock,
          @Query("rating") Rating rating,
          @Query("productWineDortetro") String productWineDortetro
  );

  /**
   * Get a list of Discover categories
   */
  @GET("discover/")
  Observable<List<DiscoverCardResult>> discoverGet(@Query("type") PromotionType type, @Query("liquorTypeId") String liquorTypeId);

  /**
   * Get list of favourite products
   */
  @GET("favourite_products/")
  Observable<DetailedProductListResult> favouriteProductsGet(@Query("LTO") Boolean lto);

  /**
   * Get list of favourite stores
   */
  @GET("favourite_stores/")
  Observable<List<StoreResult>> favouriteStoresGet(
          @Query("longitude") Double longitude,
          @Query("latitude") Double latitude,
          @Query("itemNumber") String itemNumber,
          @Query("numstores") Integer numstores,
          @Query("dayOfWeek") Integer dayOfWeek,
          @Query("timeOfDay") String timeOfDay
  );

  /**
   * Remove a store with location number specified as favourite
   */
  @DELETE("favourite_stores/{locationNumber}/")
  Completable favouriteStoresLocationNumberDelete(@Path("locationNumber") String locationNumber);

  /**
   * Set a store with location number specified as a favourite
   */
  @PUT("favourite_stores/{locationNumber}/")
  Completable favouriteStoresLocationNumberPut(@Path("locationNumber") String locationNumber);

  /**
   * Get gift card balance
   */
  @Headers("Content-Type:application/json")
  @POST("giftcard/balance/")
  Observable<Object> giftcardBalancePost(@Body GiftCardItem body);

  /**
   * Check for kill switch
   */
  @GET("kill_switch/")
  Observable<KillSwitchResponse> killSwitchGet();

  /**
   * Log in
   */
  @Headers("Content-Type:application/json")
  @POST("login/")
  Observable<LoginSuccess> loginPost(@Body LoginRequest body);

  /**
   * Logout from account
   */
  @POST("logout/")
  Observable<LogoutResponse> logoutPost();

  /**
   * Look ahead suggestions for a search keyword
   */
  @GET("look_ahead/")
  Observable<LookaheadWrapper> lookAheadGet(@Query("keyword") String keyword, @Query("analytics") Boolean analytics);

  /**
   * Get the main promotion
   */
  @GET("main_promotion/")
  Observable<PromotionResponse> mainPromotionGet();

  /**
   * Merge carts
   */
  @Headers("Content-Type:application/json")
  @POST("merge_cart/")
  Observable<CartResponse> mergeCartPost(@Body PostMergeCartRequest body);

  /**
   * List municipalities
   */
  @GET("municipality/")
  Observable<List<String>> municipalityGet();

  /**
   * Get a list of customer order history for your account
   */
  @GET("order/history/")
  Observable<OrderHistoryListResponse> orderHistoryGet(
          @Query("numOrdersPerPage") Integer numOrdersPerPage,
          @Query("paginationOffset") Integer paginationOffset,
          @Query("startDate") String startDate,
          @Query("endDate") String endDate
  );

  /**
   * GET the specified order details for your account
   */
  @GET("order/history/{id}/")
  Observable<OrderHistoryDetails> orderHistoryIdGet(@Path("id") String id);

  /**
   * Change user password
   */
  @Headers("Content-Type:application/json")
  @PUT("password/")
  Completable passwordPut(@Body PutPasswordRequest body);

  /**
   * Reset password
   */
  @Headers("Content-Type:application/json")
  @POST("password_reset/")
  Completable passwordResetPost(@Body PasswordResetRequest body);

  /**
   * Place the order for a cart
   */
  @Headers("Content-Type:application/json")
  @PATCH("place_order/{cartId}/")
  Observable<List<PlacedOrderItem>> placeOrderCartIdPatch(@Path("cartId") String cartId, @Body PlaceOrderRequest body);

  /**
   * Retrieve popular searches
   */
  @GET("popular_searches/")
  Observable<List<LookaheadResult>> popularSearchesGet();

  /**
   * Get product list by various filters
   */
  @GET("products/")
  Observable<ProductListResult> productsGet(
          @Query("itemKeyword") String itemKeyword,
          @Query("productType") String productType,
          @Query("productCategory") String productCategory,
          @Query("productSubcategory") String productSubcategory,
          @Query("productSubsubcategory") String productSubsubcategory,
          @Query("productCountryOrigin") String productCountryOrigin,
          @Query("productCountryRegion") String productCountryRegion,
          @Query("productCountrySubregion") String productCountrySubregion,
          @Query("locationNumber") String locationNumber,
          @Query("paginationOffset") Integer paginationOffset,
          @Query("numProductsPerPage") Integer numProductsPerPage,
          @Query("sortBy") SortBy sortBy,
          @Query("sortOrder") SortOrder sortOrder,
          @Query("priceMin") BigDecimal priceMin,
          @Query("priceMax") BigDecimal priceMax,
          @Query("offers") String offers,
          @Query("lcboProgram") String lcboProgram,
          @Query("hideProductsOutOfStock") Boolean hideProductsOutOfStock,
          @Query("rating") Rating rating,
          @Query("productWineDortetro") String productWineDortetro,
          @Query("trendingProducts") Boolean trendingProducts
  );

  /**
   * Get detailed information about the product using the item number
   */
  @GET("products/{itemNumber}/")
  Observable<DetailedProductItem> productsItemNumberGet(@Path("itemNumber") String itemNumber, @Query("locationNumber") String locationNumber);

  /**
   * Remove promo code from cart
   */
  @DELETE("promo_code/{cartId}/")
  Observable<CartResponse> promoCodeCartIdDelete(@Path("cartId") String cartId);

  /**
   * Add a promo code to your cart
   */
  @Headers("Content-Type:application/json")
  @PATCH("promo_code/{cartId}/")
  Observable<CartResponse> promoCodeCartIdPatch(@Path("cartId") String cartId, @Body PromoCodeRequest body);

  /**
   * Get available promotion filters
   */
  @GET("promotions_filters/")
  Observable<List<PromotionsFilterResult>> promotionsFiltersGet(@Query("liquorTypeId") String liquorTypeId);

  /**
   * Create new customer
   */
  @Headers("Content-Type:application/json")
  @POST("register/")
  Observable<RegistrationResponse> registerPost(@Body RegisterRequest body);

  /**
   * List service messages
   */
  @GET("service_messages/")
  Observable<List<ServiceMessage>> serviceMessagesGet();

  /**
   * Update a shipping address
   */
  @Headers("Content-Type:application/json")
  @PATCH("shipping_address/")
  Observable<CartResponse> shippingAddressPatch(@Body CartAddressRequest body);

  /**
   * Add or update a shipping method to a cart
   */
  @Headers("Content-Type:application/json")
  @PATCH("shipping_method/{cartId}/")
  Observable<CartResponse> shippingMethodCartIdPatch(@Path("cartId") String cartId, @Body ShippingMethodRequest body);

  /**
   * Get available shipping methods for a cart and postal code
   */
  @GET("shipping_method/{cartId}/{postalCode}/")
  Observable<List<ShippingMethodItem>> shippingMethodCartIdPostalCodeGet(@Path("cartId") String cartId, @Path("postalCode") String postalCode);

  /**
   * Get list of stores by various filters
   */
  @GET("stores/")
  Observable<List<StoreResult>> storesGet(
          @Query("longitude") Double longitude,
          @Query("latitude") Double latitude,
          @Query("postalCode") String postalCode,
          @Query("municipality") String municipality,
          @Query("itemNumber") String itemNumber,
          @Query("numstores") Integer numstores,
          @Query("dayOfWeek") Integer dayOfWeek,
          @Query("timeOfDay") String timeOfDay,
          @Query("paginationOffset") Integer paginationOffset
  );

  /**
   * Get store object with location number specified
   */
  @GET("stores/{locationNumber}/")
  Observable<StoreResult> storesLocationNumberGet(
          @Path("locationNumber") String locationNumber,
          @Query("itemNumber") String itemNumber,
          @Query("longitude") Double longitude,
          @Query("latitude") Double latitude
  );

  /**
   * Get the status of a store
   */
  @GET("stores/{locationNumber}/status/")
  Observable<Object> storesLocationNumberStatusGet(@Path("locationNumber") String locationNumber);

  /**
   * Validate shipping address
   */
  @Headers("Content-Type:application/json")
  @POST("validate_address/")
  Observable<AddressFieldError> validateAddressPost(@Body ValidateAddressRequest body);
}
