/*
 * Wraps one set of product results: a result count, the product list, filter refinements and a
 * category match, each mapped from the JSON key of the same name. Only the product list has a
 * getter, and it returns the list field itself, so a caller that adds or removes products changes
 * this object. equals, hashCode and toString all cover the same four fields.
 */
package com.dalnotra.api.swagger.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * result of multiple products
 */

public class DetailedProductListResult implements Serializable {

  @SerializedName("categoryMatch")
  private ProductListResultCategoryMatch categoryMatch = null;

  @SerializedName("filters")
  private FilterRefinementResult filters = null;

  @SerializedName("resultCount")
  private Integer resultCount = null;

  /**
   * Starts as an empty ArrayList rather than null, so an object created with new and never filled
   * returns an empty list from getProducts.
   */
  @SerializedName("products")
  private List<DetailedProductItem> products = new ArrayList<>();

  /**
   * Null prints as the word null, and each line break in a nested value gets four spaces after it,
   * so items inside the product list print one level deeper.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DetailedProductListResult detailedProductListResult = (DetailedProductListResult) o;
    // Lists compare element by element in order, so the same products in a different order make
    // two results unequal.
    return Objects.equals(this.resultCount, detailedProductListResult.resultCount) &&
        Objects.equals(this.products, detailedProductListResult.products) &&
        Objects.equals(this.filters, detailedProductListResult.filters) &&
        Objects.equals(this.categoryMatch, detailedProductListResult.categoryMatch);
  }

  /**
   * array of products
   * @return products
  **/
  

  public List<DetailedProductItem> getProducts() {
    return products;
  }

  @Override
  public int hashCode() {
    return Objects.hash(resultCount, products, filters, categoryMatch);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DetailedProductListResult {\n");
    
    sb.append("    resultCount: ").append(toIndentedString(resultCount)).append("\n");
    // The list prints through its own toString, and the line breaks inside each product's block
    // pick up the extra indent.
    sb.append("    products: ").append(toIndentedString(products)).append("\n");
    sb.append("    filters: ").append(toIndentedString(filters)).append("\n");
    sb.append("    categoryMatch: ").append(toIndentedString(categoryMatch)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
