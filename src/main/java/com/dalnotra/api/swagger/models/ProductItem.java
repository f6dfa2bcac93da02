/*
 * Holds one product of a result list exactly as the JSON gives it: names, image link, size,
 * category, prices, loyalty data, ratings, stock and quantity limits. Each field is read under the
 * key named in its SerializedName. Only the item number has a setter; Gson fills everything else
 * by reflection, and callers read it through getters. Every field uses a wrapper type, so any of
 * them is null when its key is absent, and callers must check before unboxing. equals, hashCode
 * and toString each cover all eighteen fields.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

/**
 * A product of a result list.
 */
public class ProductItem implements Serializable {

  @SerializedName("itemNumber")
  private String itemNumber = null;

  @SerializedName("itemName")
  private String itemName = null;

  @SerializedName("imageUrlThumb")
  private String imageUrlThumb = null;

  @SerializedName("productSize")
  private String productSize = null;

  @SerializedName("categoryName")
  private String categoryName = null;

  /**
   * The price arrives as text, not a number. The code does no parsing, so its format is whatever
   * the JSON holds.
   */
  @SerializedName("price")
  private String price = null;

  /**
   * This price is also kept as text and compared as a string. Two values for the same amount
   * written differently, such as 2.0 and 2.00, therefore make two items unequal.
   */
  @SerializedName("ltoRegularPrice")
  private String ltoRegularPrice = null;

  @SerializedName("loyaltyOffer")
  private Boolean loyaltyOffer = null;

  /**
   * Stored as a BigDecimal, whose equals counts scale, so 5 and 5.0 make two items unequal here.
   */
  @SerializedName("loyaltyPoints")
  private BigDecimal loyaltyPoints = null;

  /**
   * A Float that Objects.equals compares through Float.equals. That method treats NaN as equal to
   * NaN and 0.0 as different from -0.0.
   */
  @SerializedName("ratings")
  private Float ratings = null;

  @SerializedName("numberOfReviews")
  private Integer numberOfReviews = null;

  @SerializedName("stockStatus")
  private StockStatus stockStatus = null;

  /**
   * The inventory and quantity fields are Integer, so an absent key leaves null. Unboxing such a
   * null into an int throws NullPointerException.
   */
  @SerializedName("onlineInventory")
  private Integer onlineInventory = null;

  @SerializedName("storeInventory")
  private Integer storeInventory = null;

  @SerializedName("qtyIncrement")
  private Integer qtyIncrement = null;

  @SerializedName("maxCartQuantity")
  private Integer maxCartQuantity = null;

  @SerializedName("outOfStockThreshold")
  private Integer outOfStockThreshold = null;

  @SerializedName("lcboBuyable")
  private Boolean lcboBuyable = null;

  public String getItemNumber() {
    return itemNumber;
  }

  /**
   * This is the only setter in the class. Changing the number changes both equals and hashCode, so
   * an item held in a HashSet or used as a HashMap key must not be changed while it is there.
   */
  public void setItemNumber(String itemNumber) {
    this.itemNumber = itemNumber;
  }

  public String getItemName() {
    return itemName;
  }

  public String getImageUrlThumb() {
    return imageUrlThumb;
  }

  public String getProductSize() {
    return productSize;
  }

  public String getCategoryName() {
    return categoryName;
  }

  public String getPrice() {
    return price;
  }

  public String getLtoRegularPrice() {
    return ltoRegularPrice;
  }

  /**
   * Returns a Boolean, not a boolean, so the result can be null. Using it directly in an if
   * unboxes it and throws on null.
   */
  public Boolean isLoyaltyOffer() {
    return loyaltyOffer;
  }

  public BigDecimal getLoyaltyPoints() {
    return loyaltyPoints;
  }

  public Float getRatings() {
    return ratings;
  }

  public Integer getNumberOfReviews() {
    return numberOfReviews;
  }

  public StockStatus getStockStatus() {
    return stockStatus;
  }

  public Integer getOnlineInventory() {
    return onlineInventory;
  }

  public Integer getStoreInventory() {
    return storeInventory;
  }

  public Integer getQtyIncrement() {
    return qtyIncrement;
  }

  public Integer getMaxCartQuantity() {
    return maxCartQuantity;
  }

  public Integer getOutOfStockThreshold() {
    return outOfStockThreshold;
  }

  public Boolean isLcboBuyable() {
    return lcboBuyable;
  }

  /**
   * Two items match only when all eighteen fields match, with null matching only null. The
   * getClass test keeps subclass instances unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProductItem productItem = (ProductItem) o;
    return Objects.equals(itemNumber, productItem.itemNumber) &&
      Objects.equals(itemName, productItem.itemName) &&
      Objects.equals(imageUrlThumb, productItem.imageUrlThumb) &&
      Objects.equals(productSize, productItem.productSize) &&
      Objects.equals(categoryName, productItem.categoryName) &&
      Objects.equals(price, productItem.price) &&
      Objects.equals(ltoRegularPrice, productItem.ltoRegularPrice) &&
      Objects.equals(loyaltyOffer, productItem.loyaltyOffer) &&
      Objects.equals(loyaltyPoints, productItem.loyaltyPoints) &&
      Objects.equals(ratings, productItem.ratings) &&
      Objects.equals(numberOfReviews, productItem.numberOfReviews) &&
      Objects.equals(stockStatus, productItem.stockStatus) &&
      Objects.equals(onlineInventory, productItem.onlineInventory) &&
      Objects.equals(storeInventory, productItem.storeInventory) &&
      Objects.equals(qtyIncrement, productItem.qtyIncrement) &&
      Objects.equals(maxCartQuantity, productItem.maxCartQuantity) &&
      Objects.equals(outOfStockThreshold, productItem.outOfStockThreshold) &&
      Objects.equals(lcboBuyable, productItem.lcboBuyable);
  }

  @Override
  public int hashCode() {
    // Hashes the same eighteen fields that equals compares, so equal items always give equal
    // hashes.
    return Objects.hash(itemNumber, itemName, imageUrlThumb, productSize, categoryName, price, ltoRegularPrice, loyaltyOffer, loyaltyPoints, ratings, numberOfReviews, stockStatus, onlineInventory, storeInventory, qtyIncrement, maxCartQuantity, outOfStockThreshold, lcboBuyable);
  }

  @Override
  public String toString() {
    return "class ProductItem {\n" +
           "    itemNumber: " + toIndentedString(itemNumber) + "\n" +
           "    itemName: " + toIndentedString(itemName) + "\n" +
           "    imageUrlThumb: " + toIndentedString(imageUrlThumb) + "\n" +
           "    productSize: " + toIndentedString(productSize) + "\n" +
           "    categoryName: " + toIndentedString(categoryName) + "\n" +
           "    price: " + toIndentedString(price) + "\n" +
           "    ltoRegularPrice: " + toIndentedString(ltoRegularPrice) + "\n" +
           "    loyaltyOffer: " + toIndentedString(loyaltyOffer) + "\n" +
           "    loyaltyPoints: " + toIndentedString(loyaltyPoints) + "\n" +
           "    ratings: " + toIndentedString(ratings) + "\n" +
           "    numberOfReviews: " + toIndentedString(numberOfReviews) + "\n" +
           "    stockStatus: " + toIndentedString(stockStatus) + "\n" +
           "    onlineInventory: " + toIndentedString(onlineInventory) + "\n" +
           "    storeInventory: " + toIndentedString(storeInventory) + "\n" +
           "    qtyIncrement: " + toIndentedString(qtyIncrement) + "\n" +
           "    maxCartQuantity: " + toIndentedString(maxCartQuantity) + "\n" +
           "    outOfStockThreshold: " + toIndentedString(outOfStockThreshold) + "\n" +
           "    lcboBuyable: " + toIndentedString(lcboBuyable) + "\n" +
           "}";
  }

  /**
   * For example, a nested value that prints as "a\nb" comes out as "a\n    b", which lines the
   * second line up under this object's fields.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
