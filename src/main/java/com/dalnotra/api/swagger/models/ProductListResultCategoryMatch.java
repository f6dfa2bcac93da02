/*
 * Carries the id and name of the category a search keyword matched, under the JSON keys categoryId
 * and categoryName. Both fields are private and the class has no accessors, so Gson sets them by
 * reflection. From outside they show only through equals, hashCode and toString, which all use the
 * pair.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * The category a search keyword matched.
 */
public class ProductListResultCategoryMatch implements Serializable {

  @SerializedName("categoryId")
  private String categoryId = null;

  @SerializedName("categoryName")
  private String categoryName = null;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The cast cannot fail after the getClass test. Objects.equals then lets a null field match
    // only another null.
    ProductListResultCategoryMatch productListResultCategoryMatch = (ProductListResultCategoryMatch) o;
    return Objects.equals(categoryId, productListResultCategoryMatch.categoryId) &&
      Objects.equals(categoryName, productListResultCategoryMatch.categoryName);
  }

  @Override
  public int hashCode() {
    return Objects.hash(categoryId, categoryName);
  }

  @Override
  public String toString() {
    return "class ProductListResultCategoryMatch {\n" +
           "    categoryId: " + toIndentedString(categoryId) + "\n" +
           "    categoryName: " + toIndentedString(categoryName) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
