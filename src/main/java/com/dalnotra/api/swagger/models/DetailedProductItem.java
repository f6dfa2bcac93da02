/*
 * Models one product as a flat set of nullable fields, each tied by SerializedName to a JSON key
 * of the same name and read back through getters and is-style accessors. Equality, hashing and the
 * text form all cover the same 58 fields in the same order, so two items are equal only when every
 * field matches, nulls included. Every field but lcboBuyable starts as null, meaning no value was
 * given, while lcboBuyable starts as true. Prices such as price and ltoRegularPrice and all dates
 * are kept as raw strings, while alcoholPercentage, loyaltyPoints and bottleDepositPrice use
 * BigDecimal and basicPrice and ratings use Float.
 */
package com.dalnotra.api.swagger.models;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * DetailedProductItem
 */

public class DetailedProductItem implements Serializable {

  /**
   * BigDecimal compares value and scale in equals, so 12.5 and 12.50 count as different and make
   * two otherwise identical items unequal.
   */
  @SerializedName("alcoholPercentage")
  private BigDecimal alcoholPercentage = null;

  @SerializedName("availability")
  private Availability availability = null;

  /**
   * A Float, while price is a String, so the two price fields need different handling; neither is
   * derived from the other in this class.
   */
  @SerializedName("basicPrice")
  private Float basicPrice = null;

  /**
   * BigDecimal keeps a deposit such as 0.10 as exact decimal digits instead of a binary
   * approximation, but 0.1 and 0.10 still differ under equals.
   */
  @SerializedName("bottleDepositPrice")
  private BigDecimal bottleDepositPrice = null;

  /**
   * Category names and ids come in string pairs at three levels, category, subCategory and
   * subSubCategory, and each string is compared on its own, so a matching id with a different name
   * still makes two items unequal.
   */
  @SerializedName("categoryId")
  private String categoryId = null;

  @SerializedName("categoryName")
  private String categoryName = null;

  @SerializedName("filledBy")
  private FilledBy filledBy = null;

  /**
   * Stored as plain text with no check here that it is a well-formed URL, so an empty or malformed
   * value is kept and returned unchanged.
   */
  @SerializedName("imageUrl")
  private String imageUrl = null;

  @SerializedName("imageUrlThumb")
  private String imageUrlThumb = null;

  @SerializedName("itemName")
  private String itemName = null;

  /**
   * A String rather than a number, so leading zeros survive and "0123" and "123" are different
   * item numbers under equals.
   */
  @SerializedName("itemNumber")
  private String itemNumber = null;

  /**
   * Flags are boxed Booleans so that null can stand for a value that was never given; the
   * is-accessors hand that null back as it is.
   */
  @SerializedName("kosher")
  private Boolean kosher = null;

  /**
   * Stored apart from ltoExpiration and ltoRegularPrice, and nothing in this class keeps the three
   * consistent with each other.
   */
  @SerializedName("limitedTimeOffer")
  private Boolean limitedTimeOffer = null;

  @SerializedName("liquorType")
  private String liquorType = null;

  @SerializedName("liquorTypeId")
  private String liquorTypeId = null;

  @SerializedName("listDelistCode")
  private String listDelistCode = null;

  /**
   * A boxed Integer like the other counts and thresholds, so an absent value stays null rather
   * than becoming 0; comparing it with a quantity needs a null check first, or unboxing throws
   * NullPointerException.
   */
  @SerializedName("lowStockThreshold")
  private Integer lowStockThreshold = null;

  /**
   * Dates are kept as raw strings and never parsed here, so whatever text arrives is stored,
   * compared and printed unchanged.
   */
  @SerializedName("loyaltyEndDate")
  private String loyaltyEndDate = null;

  @SerializedName("loyaltyOffer")
  private Boolean loyaltyOffer = null;

  @SerializedName("loyaltyPoints")
  private BigDecimal loyaltyPoints = null;

  @SerializedName("loyaltyStartDate")
  private String loyaltyStartDate = null;

  @SerializedName("ltoExpiration")
  private String ltoExpiration = null;

  /**
   * A String, like price, so any arithmetic means the caller must parse it and handle a null or
   * non-numeric value.
   */
  @SerializedName("ltoRegularPrice")
  private String ltoRegularPrice = null;

  @SerializedName("maxCartQuantity")
  private Integer maxCartQuantity = null;

  @SerializedName("nextDayDeliveryEligible")
  private Boolean nextDayDeliveryEligible = null;

  @SerializedName("numberOfReviews")
  private Integer numberOfReviews = null;

  @SerializedName("onlineProductQuantity")
  private Integer onlineProductQuantity = null;

  @SerializedName("outOfStockThreshold")
  private Integer outOfStockThreshold = null;

  @SerializedName("pairings")
  private String pairings = null;

  @SerializedName("price")
  private String price = null;

  @SerializedName("producer")
  private String producer = null;

  @SerializedName("producingCountry")
  private String producingCountry = null;

  @SerializedName("producingRegion")
  private String producingRegion = null;

  @SerializedName("producingSubregion")
  private String producingSubregion = null;

  @SerializedName("productSize")
  private String productSize = null;

  @SerializedName("productUrl")
  private String productUrl = null;

  /**
   * Float.equals compares bit patterns, so under equals and hashCode 0.0f and -0.0f are unequal
   * while NaN equals NaN.
   */
  @SerializedName("ratings")
  private Float ratings = null;

  @SerializedName("releaseDate")
  private String releaseDate = null;

  @SerializedName("reorderError")
  private ReorderErrorCode reorderError = null;

  @SerializedName("sccNumber")
  private String sccNumber = null;

  @SerializedName("searchKeywords")
  private String searchKeywords = null;

  @SerializedName("sellingPackage")
  private String sellingPackage = null;

  @SerializedName("stockStatus")
  private StockStatus stockStatus = null;

  @SerializedName("stockType")
  private StockTypeOld stockType = null;

  @SerializedName("storeQuantity")
  private Integer storeQuantity = null;

  @SerializedName("subCategoryId")
  private String subCategoryId = null;

  @SerializedName("subCategoryName")
  private String subCategoryName = null;

  @SerializedName("subSubCategoryId")
  private String subSubCategoryId = null;

  @SerializedName("subSubCategoryName")
  private String subSubCategoryName = null;

  @SerializedName("sugarContent")
  private String sugarContent = null;

  @SerializedName("sweetnessDescriptor")
  private String sweetnessDescriptor = null;

  @SerializedName("tastingNotes")
  private String tastingNotes = null;

  @SerializedName("uomNumber")
  private Integer uomNumber = null;

  @SerializedName("upcNumber")
  private String upcNumber = null;

  @SerializedName("vqa")
  private Boolean vqa = null;

  @SerializedName("wineStyle")
  private String wineStyle = null;

  @SerializedName("wineDortetro")
  private String wineDortetro = null;

  /**
   * Unlike every other field it starts as Boolean.TRUE instead of null, so an item never given
   * this value reports true from isLcboBuyable and prints true in toString.
   */
  @SerializedName("lcboBuyable")
  private Boolean lcboBuyable = Boolean.TRUE;

  /**
   * Formats one field for toString: null prints as the word null, and each line break in a nested
   * value's text is followed by four spaces, so "a\nb" becomes "a\n    b" and a nested block lines
   * up under its label.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Two items are equal only when both are exactly this class, since getClass rules out
   * subclasses, and all 58 fields match through Objects.equals, where two nulls count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DetailedProductItem detailedProductItem = (DetailedProductItem) o;
    // The && chain stops at the first field that differs, so once, say, itemNumber differs, no
    // later field is compared.
    return Objects.equals(this.itemNumber, detailedProductItem.itemNumber) &&
        Objects.equals(this.itemName, detailedProductItem.itemName) &&
        Objects.equals(this.productUrl, detailedProductItem.productUrl) &&
        Objects.equals(this.imageUrl, detailedProductItem.imageUrl) &&
        Objects.equals(this.imageUrlThumb, detailedProductItem.imageUrlThumb) &&
        Objects.equals(this.upcNumber, detailedProductItem.upcNumber) &&
        Objects.equals(this.sccNumber, detailedProductItem.sccNumber) &&
        Objects.equals(this.liquorType, detailedProductItem.liquorType) &&
        Objects.equals(this.liquorTypeId, detailedProductItem.liquorTypeId) &&
        Objects.equals(this.categoryName, detailedProductItem.categoryName) &&
        Objects.equals(this.categoryId, detailedProductItem.categoryId) &&
        Objects.equals(this.subCategoryName, detailedProductItem.subCategoryName) &&
        Objects.equals(this.subCategoryId, detailedProductItem.subCategoryId) &&
        Objects.equals(this.subSubCategoryName, detailedProductItem.subSubCategoryName) &&
        Objects.equals(this.subSubCategoryId, detailedProductItem.subSubCategoryId) &&
        Objects.equals(this.producingCountry, detailedProductItem.producingCountry) &&
        Objects.equals(this.producingRegion, detailedProductItem.producingRegion) &&
        Objects.equals(this.producingSubregion, detailedProductItem.producingSubregion) &&
        Objects.equals(this.wineStyle, detailedProductItem.wineStyle) &&
        Objects.equals(this.listDelistCode, detailedProductItem.listDelistCode) &&
        Objects.equals(this.alcoholPercentage, detailedProductItem.alcoholPercentage) &&
        Objects.equals(this.sugarContent, detailedProductItem.sugarContent) &&
        Objects.equals(this.productSize, detailedProductItem.productSize) &&
        Objects.equals(this.price, detailedProductItem.price) &&
        Objects.equals(this.kosher, detailedProductItem.kosher) &&
        Objects.equals(this.stockType, detailedProductItem.stockType) &&
        Objects.equals(this.loyaltyOffer, detailedProductItem.loyaltyOffer) &&
        Objects.equals(this.loyaltyPoints, detailedProductItem.loyaltyPoints) &&
        Objects.equals(this.loyaltyStartDate, detailedProductItem.loyaltyStartDate) &&
        Objects.equals(this.loyaltyEndDate, detailedProductItem.loyaltyEndDate) &&
        Objects.equals(this.limitedTimeOffer, detailedProductItem.limitedTimeOffer) &&
        Objects.equals(this.ltoExpiration, detailedProductItem.ltoExpiration) &&
        Objects.equals(this.ltoRegularPrice, detailedProductItem.ltoRegularPrice) &&
        Objects.equals(this.storeQuantity, detailedProductItem.storeQuantity) &&
        Objects.equals(this.producer, detailedProductItem.producer) &&
        Objects.equals(this.sweetnessDescriptor, detailedProductItem.sweetnessDescriptor) &&
        Objects.equals(this.tastingNotes, detailedProductItem.tastingNotes) &&
        Objects.equals(this.pairings, detailedProductItem.pairings) &&
        Objects.equals(this.sellingPackage, detailedProductItem.sellingPackage) &&
        Objects.equals(this.releaseDate, detailedProductItem.releaseDate) &&
        Objects.equals(this.vqa, detailedProductItem.vqa) &&
        Objects.equals(this.wineDortetro, detailedProductItem.wineDortetro) &&
        Objects.equals(this.bottleDepositPrice, detailedProductItem.bottleDepositPrice) &&
        Objects.equals(this.onlineProductQuantity, detailedProductItem.onlineProductQuantity) &&
        Objects.equals(this.availability, detailedProductItem.availability) &&
        Objects.equals(this.uomNumber, detailedProductItem.uomNumber) &&
        Objects.equals(this.filledBy, detailedProductItem.filledBy) &&
        Objects.equals(this.maxCartQuantity, detailedProductItem.maxCartQuantity) &&
        Objects.equals(this.nextDayDeliveryEligible, detailedProductItem.nextDayDeliveryEligible) &&
        Objects.equals(this.ratings, detailedProductItem.ratings) &&
        Objects.equals(this.reorderError, detailedProductItem.reorderError) &&
        Objects.equals(this.numberOfReviews, detailedProductItem.numberOfReviews) &&
        Objects.equals(this.stockStatus, detailedProductItem.stockStatus) &&
        Objects.equals(this.basicPrice, detailedProductItem.basicPrice) &&
        Objects.equals(this.searchKeywords, detailedProductItem.searchKeywords) &&
        Objects.equals(this.lcboBuyable, detailedProductItem.lcboBuyable) &&
        Objects.equals(this.outOfStockThreshold, detailedProductItem.outOfStockThreshold) &&
        Objects.equals(this.lowStockThreshold, detailedProductItem.lowStockThreshold);
  }

  /**
   * Returns the stored BigDecimal itself; BigDecimal is immutable, so a caller cannot change the
   * item through the returned value.
   */
  public BigDecimal getAlcoholPercentage() {
    return alcoholPercentage;
  }

  public String getCategoryName() {
    return categoryName;
  }

  /**
   * url for the product's image
   * @return imageUrl
  **/
  

  public String getImageUrl() {
    return imageUrl;
  }

  /**
   * url for the product thumbnail image
   * @return imageUrlThumb
  **/
  

  public String getImageUrlThumb() {
    return imageUrlThumb;
  }

  /**
   * name of product
   * @return itemName
  **/
  

  public String getItemName() {
    return itemName;
  }

  public String getItemNumber() {
    return itemNumber;
  }

  public String getLiquorType() {
    return liquorType;
  }

  /**
   * Get lowStockThreshold
   * @return lowStockThreshold
  **/
  

  public Integer getLowStockThreshold() {
    return lowStockThreshold;
  }

  /**
   * end date for current loyalty offer
   * @return loyaltyEndDate
  **/
  

  public String getLoyaltyEndDate() {
    return loyaltyEndDate;
  }

  /**
   * number of loyalty points that can be earned
   * @return loyaltyPoints
  **/
  

  public BigDecimal getLoyaltyPoints() {
    return loyaltyPoints;
  }

  /**
   * end date for Limited Time Offer
   * @return ltoExpiration
  **/
  

  public String getLtoExpiration() {
    return ltoExpiration;
  }

  /**
   * product price prior to Limited Time Offer
   * @return ltoRegularPrice
  **/
  

  public String getLtoRegularPrice() {
    return ltoRegularPrice;
  }

  /**
   * Get maxCartQuantity
   * @return maxCartQuantity
  **/
  

  public Integer getMaxCartQuantity() {
    return maxCartQuantity;
  }


  /**
   * Returns the boxed value, which is null when no count was given; assigning it to an int throws
   * NullPointerException in that case.
   */
  public Integer getNumberOfReviews() {
    return numberOfReviews;
  }

  public Integer getOnlineProductQuantity() {
    return onlineProductQuantity;
  }

  /**
   * Nothing in this class compares either threshold with storeQuantity or onlineProductQuantity;
   * any stock-level decision is left to the caller.
   */
  public Integer getOutOfStockThreshold() {
    return outOfStockThreshold;
  }

  /**
   * foods that go well with the product
   * @return pairings
  **/
  

  public String getPairings() {
    return pairings;
  }

  /**
   * product price
   * @return price
  **/
  

  public String getPrice() {
    // Comes back as the raw string, not a number, so it must be parsed before any price arithmetic
    // and may be null.
    return price;
  }

  public String getProducer() {
    return producer;
  }

  /**
   * country in which product is made
   * @return producingCountry
  **/
  

  public String getProducingCountry() {
    return producingCountry;
  }

  /**
   * region in which product is made
   * @return producingRegion
  **/
  

  public String getProducingRegion() {
    return producingRegion;
  }

  /**
   * subregion in which product is made
   * @return producingSubregion
  **/
  

  public String getProducingSubregion() {
    return producingSubregion;
  }

  public String getProductSize() {
    return productSize;
  }

  public String getProductUrl() {
    return productUrl;
  }

  /**
   * Float holds 4.3 as the nearest float, so widening it to double gives 4.300000190734863, which
   * is not equal to the double 4.3.
   */
  public Float getRatings() {
    return ratings;
  }

  public String getReleaseDate() {
    return releaseDate;
  }

  public String getSellingPackage() {
    return sellingPackage;
  }

  /**
   * Get stockStatus
   * @return stockStatus
  **/
  

  public StockStatus getStockStatus() {
    return stockStatus;
  }

  /**
   * Get stockType
   * @return stockType
  **/
  

  public StockTypeOld getStockType() {
    // Returned as stored; this class does not keep it in step with stockStatus.
    return stockType;
  }

  /**
   * Get storeQuantity
   * @return storeQuantity
  **/
  

  public Integer getStoreQuantity() {
    return storeQuantity;
  }

  public String getSugarContent() {
    return sugarContent;
  }

  /**
   * used to describe the 'sweetness' of a product
   * @return sweetnessDescriptor
  **/
  

  public String getSweetnessDescriptor() {
    return sweetnessDescriptor;
  }

  public String getTastingNotes() {
    return tastingNotes;
  }

  /**
   * Get uomNumber
   * @return uomNumber
  **/
  

  public Integer getUomNumber() {
    return uomNumber;
  }

  public String getWineStyle() {
    return wineStyle;
  }

  public String getWineDortetro() {
    return wineDortetro;
  }

  @Override
  public int hashCode() {
    // Hashes the same 58 fields in the same order as equals, so equal items always share a hash
    // code.
    return Objects.hash(itemNumber, itemName, productUrl, imageUrl, imageUrlThumb, upcNumber, sccNumber, liquorType, liquorTypeId, categoryName, categoryId, subCategoryName, subCategoryId, subSubCategoryName, subSubCategoryId, producingCountry, producingRegion, producingSubregion, wineStyle, listDelistCode, alcoholPercentage, sugarContent, productSize, price, kosher, stockType, loyaltyOffer, loyaltyPoints, loyaltyStartDate, loyaltyEndDate, limitedTimeOffer, ltoExpiration, ltoRegularPrice, storeQuantity, producer, sweetnessDescriptor, tastingNotes, pairings, sellingPackage, releaseDate, vqa, wineDortetro, bottleDepositPrice, onlineProductQuantity, availability, uomNumber, filledBy, maxCartQuantity, nextDayDeliveryEligible, ratings, reorderError, numberOfReviews, stockStatus, basicPrice, searchKeywords, lcboBuyable, outOfStockThreshold, lowStockThreshold);
  }

  /**
   * whether product has a kosher certification
   * @return kosher
  **/
  

  public Boolean isKosher() {
    // May be null when no value was given, so if (item.isKosher()) throws NullPointerException on
    // such an item, while Boolean.TRUE.equals(item.isKosher()) treats null as false.
    return kosher;
  }

  /**
   * Gives true by default from the field's initial value, unlike isKosher, isLimitedTimeOffer,
   * isLoyaltyOffer and isVqa, which give null until a value is set.
   */
  public Boolean isLcboBuyable() {
    return lcboBuyable;
  }

  /**
   * Whether product has a Limited Time Offer
   * @return limitedTimeOffer
  **/
  

  public Boolean isLimitedTimeOffer() {
    return limitedTimeOffer;
  }

  /**
   * Whether product has a Loyalty Offer
   * @return loyaltyOffer
  **/
  

  public Boolean isLoyaltyOffer() {
    return loyaltyOffer;
  }

  public Boolean isVqa() {
    return vqa;
  }

  /**
   * itemNumber takes part in equals and hashCode, so changing it on an item already stored in a
   * HashSet or used as a HashMap key leaves it filed under its old hash, where lookups no longer
   * find it.
   */
  public void setItemNumber(String itemNumber) {
    this.itemNumber = itemNumber;
  }

  /**
   * Lists all 58 fields one per line in the same order as equals, each as an indented name and
   * value, so itemNumber "123" gives the line "    itemNumber: 123".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DetailedProductItem {\n");
    
    sb.append("    itemNumber: ").append(toIndentedString(itemNumber)).append("\n");
    sb.append("    itemName: ").append(toIndentedString(itemName)).append("\n");
    sb.append("    productUrl: ").append(toIndentedString(productUrl)).append("\n");
    sb.append("    imageUrl: ").append(toIndentedString(imageUrl)).append("\n");
    sb.append("    imageUrlThumb: ").append(toIndentedString(imageUrlThumb)).append("\n");
    sb.append("    upcNumber: ").append(toIndentedString(upcNumber)).append("\n");
    sb.append("    sccNumber: ").append(toIndentedString(sccNumber)).append("\n");
    sb.append("    liquorType: ").append(toIndentedString(liquorType)).append("\n");
    sb.append("    liquorTypeId: ").append(toIndentedString(liquorTypeId)).append("\n");
    sb.append("    categoryName: ").append(toIndentedString(categoryName)).append("\n");
    sb.append("    categoryId: ").append(toIndentedString(categoryId)).append("\n");
    sb.append("    subCategoryName: ").append(toIndentedString(subCategoryName)).append("\n");
    sb.append("    subCategoryId: ").append(toIndentedString(subCategoryId)).append("\n");
    sb.append("    subSubCategoryName: ").append(toIndentedString(subSubCategoryName)).append("\n");
    sb.append("    subSubCategoryId: ").append(toIndentedString(subSubCategoryId)).append("\n");
    sb.append("    producingCountry: ").append(toIndentedString(producingCountry)).append("\n");
    sb.append("    producingRegion: ").append(toIndentedString(producingRegion)).append("\n");
    sb.append("    producingSubregion: ").append(toIndentedString(producingSubregion)).append("\n");
    sb.append("    wineStyle: ").append(toIndentedString(wineStyle)).append("\n");
    sb.append("    listDelistCode: ").append(toIndentedString(listDelistCode)).append("\n");
    sb.append("    alcoholPercentage: ").append(toIndentedString(alcoholPercentage)).append("\n");
    sb.append("    sugarContent: ").append(toIndentedString(sugarContent)).append("\n");
    sb.append("    productSize: ").append(toIndentedString(productSize)).append("\n");
    sb.append("    price: ").append(toIndentedString(price)).append("\n");
    sb.append("    kosher: ").append(toIndentedString(kosher)).append("\n");
    sb.append("    stockType: ").append(toIndentedString(stockType)).append("\n");
    sb.append("    loyaltyOffer: ").append(toIndentedString(loyaltyOffer)).append("\n");
    sb.append("    loyaltyPoints: ").append(toIndentedString(loyaltyPoints)).append("\n");
    sb.append("    loyaltyStartDate: ").append(toIndentedString(loyaltyStartDate)).append("\n");
    sb.append("    loyaltyEndDate: ").append(toIndentedString(loyaltyEndDate)).append("\n");
    sb.append("    limitedTimeOffer: ").append(toIndentedString(limitedTimeOffer)).append("\n");
    sb.append("    ltoExpiration: ").append(toIndentedString(ltoExpiration)).append("\n");
    sb.append("    ltoRegularPrice: ").append(toIndentedString(ltoRegularPrice)).append("\n");
    sb.append("    storeQuantity: ").append(toIndentedString(storeQuantity)).append("\n");
    sb.append("    producer: ").append(toIndentedString(producer)).append("\n");
    sb.append("    sweetnessDescriptor: ").append(toIndentedString(sweetnessDescriptor)).append("\n");
    sb.append("    tastingNotes: ").append(toIndentedString(tastingNotes)).append("\n");
    sb.append("    pairings: ").append(toIndentedString(pairings)).append("\n");
    sb.append("    sellingPackage: ").append(toIndentedString(sellingPackage)).append("\n");
    sb.append("    releaseDate: ").append(toIndentedString(releaseDate)).append("\n");
    sb.append("    vqa: ").append(toIndentedString(vqa)).append("\n");
    sb.append("    wineDortetro: ").append(toIndentedString(wineDortetro)).append("\n");
    sb.append("    bottleDepositPrice: ").append(toIndentedString(bottleDepositPrice)).append("\n");
    sb.append("    onlineProductQuantity: ").append(toIndentedString(onlineProductQuantity)).append("\n");
    // Nested objects such as availability print their own toString, with any inner line breaks
    // indented four more spaces.
    sb.append("    availability: ").append(toIndentedString(availability)).append("\n");
    sb.append("    uomNumber: ").append(toIndentedString(uomNumber)).append("\n");
    sb.append("    filledBy: ").append(toIndentedString(filledBy)).append("\n");
    sb.append("    maxCartQuantity: ").append(toIndentedString(maxCartQuantity)).append("\n");
    sb.append("    nextDayDeliveryEligible: ").append(toIndentedString(nextDayDeliveryEligible)).append("\n");
    sb.append("    ratings: ").append(toIndentedString(ratings)).append("\n");
    sb.append("    reorderError: ").append(toIndentedString(reorderError)).append("\n");
    sb.append("    numberOfReviews: ").append(toIndentedString(numberOfReviews)).append("\n");
    sb.append("    stockStatus: ").append(toIndentedString(stockStatus)).append("\n");
    sb.append("    basicPrice: ").append(toIndentedString(basicPrice)).append("\n");
    sb.append("    searchKeywords: ").append(toIndentedString(searchKeywords)).append("\n");
    // Shows true for an item where this value was never set, because of the field's initial value.
    sb.append("    lcboBuyable: ").append(toIndentedString(lcboBuyable)).append("\n");
    sb.append("    outOfStockThreshold: ").append(toIndentedString(outOfStockThreshold)).append("\n");
    sb.append("    lowStockThreshold: ").append(toIndentedString(lowStockThreshold)).append("\n");
    // The closing brace gets no newline after it, so when this text is nested in another object's
    // toString the line-break replacement adds no trailing spaces.
    sb.append("}");
    return sb.toString();
  }
}
