/*
 * Holds one discover page as Gson reads it from JSON: title, description, image URL, result count,
 * the product list, the filter lists and an analytics object. Each field is bound to its JSON key
 * by @SerializedName and has only a getter, so instances are filled by deserialization rather than
 * built in code. equals, hashCode and toString all cover the same seven fields, and toString nests
 * the output of the product, filter and analytics objects through toIndentedString.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A discover page: its products with the filters and analytics of the result.
 */
public class DiscoverResult implements Serializable {

  @SerializedName("title")
  private String title = null;

  @SerializedName("description")
  private String description = null;

  @SerializedName("imageUrl")
  private String imageUrl = null;

  @SerializedName("resultCount")
  private Integer resultCount = null;

  /**
   * Starts as an empty list rather than null, so a page whose JSON has no products key still gives
   * callers a list to iterate.
   */
  @SerializedName("products")
  private List<ProductItem> products = new ArrayList<>();

  @SerializedName("filters")
  private FilterRefinementResult filters = null;

  @SerializedName("analytics")
  private Analytics analytics = null;

  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public Integer getResultCount() {
    return resultCount;
  }

  public List<ProductItem> getProducts() {
    return products;
  }

  public FilterRefinementResult getFilters() {
    return filters;
  }

  public Analytics getAnalytics() {
    return analytics;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DiscoverResult discoverResult = (DiscoverResult) o;
    // Compares field by field with Objects.equals, so two null fields count as equal; the getClass
    // check above means a subclass instance never equals an instance of this class.
    return Objects.equals(title, discoverResult.title) &&
      Objects.equals(description, discoverResult.description) &&
      Objects.equals(imageUrl, discoverResult.imageUrl) &&
      Objects.equals(resultCount, discoverResult.resultCount) &&
      Objects.equals(products, discoverResult.products) &&
      Objects.equals(filters, discoverResult.filters) &&
      Objects.equals(analytics, discoverResult.analytics);
  }

  @Override
  public int hashCode() {
    return Objects.hash(title, description, imageUrl, resultCount, products, filters, analytics);
  }

  @Override
  public String toString() {
    return "class DiscoverResult {\n" +
           "    title: " + toIndentedString(title) + "\n" +
           "    description: " + toIndentedString(description) + "\n" +
           "    imageUrl: " + toIndentedString(imageUrl) + "\n" +
           "    resultCount: " + toIndentedString(resultCount) + "\n" +
           "    products: " + toIndentedString(products) + "\n" +
           "    filters: " + toIndentedString(filters) + "\n" +
           "    analytics: " + toIndentedString(analytics) + "\n" +
           "}";
  }

  /**
   * Returns "null" for a missing value and otherwise adds four spaces after every line break, so a
   * nested object's multi-line toString lines up under its field name; for example the text "a", a
   * line break and "}" becomes "a", a line break, four spaces and "}".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
