/*
 * Holds one page of a product search as read from JSON: a result count, the page's products, the
 * matched category, the available filters and analytics data. Getters hand out the stored objects
 * themselves, so changing a returned list changes this result. equals, hashCode and toString cover
 * all five fields, and toString nests each child's own text, indented.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One page of a product search with its filters and analytics.
 */
public class ProductListResult implements Serializable {

  /**
   * The count is a separate field from the products list, and nothing here ties the two together,
   * so it need not equal products.size().
   */
  @SerializedName("resultCount")
  private Integer resultCount = null;

  /**
   * Starts as an empty list. When Gson builds the object through its no-argument constructor and
   * the key is missing, getProducts returns this empty list rather than null.
   */
  @SerializedName("products")
  private List<ProductItem> products = new ArrayList<>();

  @SerializedName("categoryMatch")
  private ProductListResultCategoryMatch categoryMatch = null;

  @SerializedName("filters")
  private FilterRefinementResult filters = null;

  @SerializedName("analytics")
  private Analytics analytics = null;

  public Integer getResultCount() {
    return resultCount;
  }

  public List<ProductItem> getProducts() {
    return products;
  }

  public ProductListResultCategoryMatch getCategoryMatch() {
    return categoryMatch;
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
    ProductListResult productListResult = (ProductListResult) o;
    return Objects.equals(resultCount, productListResult.resultCount) &&
      Objects.equals(products, productListResult.products) &&
      Objects.equals(categoryMatch, productListResult.categoryMatch) &&
      Objects.equals(filters, productListResult.filters) &&
      Objects.equals(analytics, productListResult.analytics);
  }

  @Override
  public int hashCode() {
    return Objects.hash(resultCount, products, categoryMatch, filters, analytics);
  }

  @Override
  public String toString() {
    return "class ProductListResult {\n" +
           "    resultCount: " + toIndentedString(resultCount) + "\n" +
           "    products: " + toIndentedString(products) + "\n" +
           "    categoryMatch: " + toIndentedString(categoryMatch) + "\n" +
           "    filters: " + toIndentedString(filters) + "\n" +
           "    analytics: " + toIndentedString(analytics) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
