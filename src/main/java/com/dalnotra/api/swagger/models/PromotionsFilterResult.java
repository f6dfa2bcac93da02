/*
 * Holds one promotion offered as a filter over the product list: its name, image link and offers
 * text. Each value is read from the JSON key named in its SerializedName. The class has only
 * getters, so Gson sets the values by reflection. equals, hashCode and toString share the three
 * fields, so two results count as one in a HashSet only when all three match.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * A promotion that filters the product list.
 */
public class PromotionsFilterResult implements Serializable {

  @SerializedName("name")
  private String name = null;

  @SerializedName("imageUrl")
  private String imageUrl = null;

  /**
   * Offers arrives as a single string, and the code keeps it as is without splitting or parsing
   * it.
   */
  @SerializedName("offers")
  private String offers = null;

  public String getName() {
    return name;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getOffers() {
    return offers;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PromotionsFilterResult promotionsFilterResult = (PromotionsFilterResult) o;
    return Objects.equals(name, promotionsFilterResult.name) &&
      Objects.equals(imageUrl, promotionsFilterResult.imageUrl) &&
      Objects.equals(offers, promotionsFilterResult.offers);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, imageUrl, offers);
  }

  @Override
  public String toString() {
    return "class PromotionsFilterResult {\n" +
           "    name: " + toIndentedString(name) + "\n" +
           "    imageUrl: " + toIndentedString(imageUrl) + "\n" +
           "    offers: " + toIndentedString(offers) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
