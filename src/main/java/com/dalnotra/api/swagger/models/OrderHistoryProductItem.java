/*
 * One product line of a past order as Gson reads it, kept as shown to the user: name, thumbnail
 * address, price text, size, rating and type. The class has no setters and keeps values as sent;
 * equals, hashCode and toString cover all seven fields together.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * A product of a past order.
 */
public class OrderHistoryProductItem implements Serializable {

  @SerializedName("itemNumber")
  private String itemNumber = null;

  @SerializedName("itemName")
  private String itemName = null;

  /**
   * Stored as a plain string; nothing here checks that it forms a valid URL.
   */
  @SerializedName("imageUrlThumb")
  private String imageUrlThumb = null;

  /**
   * The price is text, not a number, so "9.99" and "9.990" are different values, and any
   * arithmetic needs parsing first.
   */
  @SerializedName("price")
  private String price = null;

  @SerializedName("productSize")
  private String productSize = null;

  /**
   * Boxed Float that is null when absent; Float.equals compares bit patterns, so in equals below
   * NaN equals NaN, while 0.0f and -0.0f are unequal.
   */
  @SerializedName("ratings")
  private Float ratings = null;

  @SerializedName("liquorType")
  private String liquorType = null;

  public String getItemNumber() {
    return itemNumber;
  }

  public String getItemName() {
    return itemName;
  }

  public String getImageUrlThumb() {
    return imageUrlThumb;
  }

  public String getPrice() {
    return price;
  }

  public String getProductSize() {
    return productSize;
  }

  public Float getRatings() {
    return ratings;
  }

  public String getLiquorType() {
    return liquorType;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OrderHistoryProductItem orderHistoryProductItem = (OrderHistoryProductItem) o;
    // All seven fields must match, with nulls matching nulls.
    return Objects.equals(itemNumber, orderHistoryProductItem.itemNumber) &&
      Objects.equals(itemName, orderHistoryProductItem.itemName) &&
      Objects.equals(imageUrlThumb, orderHistoryProductItem.imageUrlThumb) &&
      Objects.equals(price, orderHistoryProductItem.price) &&
      Objects.equals(productSize, orderHistoryProductItem.productSize) &&
      Objects.equals(ratings, orderHistoryProductItem.ratings) &&
      Objects.equals(liquorType, orderHistoryProductItem.liquorType);
  }

  @Override
  public int hashCode() {
    // Uses the same seven fields as equals, so equal products hash alike.
    return Objects.hash(itemNumber, itemName, imageUrlThumb, price, productSize, ratings, liquorType);
  }

  @Override
  public String toString() {
    return "class OrderHistoryProductItem {\n" +
           "    itemNumber: " + toIndentedString(itemNumber) + "\n" +
           "    itemName: " + toIndentedString(itemName) + "\n" +
           "    imageUrlThumb: " + toIndentedString(imageUrlThumb) + "\n" +
           "    price: " + toIndentedString(price) + "\n" +
           "    productSize: " + toIndentedString(productSize) + "\n" +
           "    ratings: " + toIndentedString(ratings) + "\n" +
           "    liquorType: " + toIndentedString(liquorType) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
