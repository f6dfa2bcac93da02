/*
 * Holds one search suggestion as Gson reads it under the keys name, itemKeyword and productId.
 * name and itemKeyword can also be set in code, while productId has only a getter and so comes
 * only from the JSON.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * A search suggestion.
 */
public class LookaheadResult implements Serializable {

  @SerializedName("name")
  private String name = null;

  @SerializedName("itemKeyword")
  private String itemKeyword = null;

  /** Set when the suggestion is one product: its item number. */
  @SerializedName("productId")
  private String productId = null;

  public String getName() {
    return name;
  }

  public String getItemKeyword() {
    return itemKeyword;
  }

  public String getProductId() {
    return productId;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setItemKeyword(String itemKeyword) {
    this.itemKeyword = itemKeyword;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LookaheadResult lookaheadResult = (LookaheadResult) o;
    return Objects.equals(name, lookaheadResult.name) &&
      Objects.equals(itemKeyword, lookaheadResult.itemKeyword);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, itemKeyword);
  }

  @Override
  public String toString() {
    return "class LookaheadResult {\n" +
           "    name: " + toIndentedString(name) + "\n" +
           "    itemKeyword: " + toIndentedString(itemKeyword) + "\n" +
           "}";
  }

  /**
   * Prints "null" for an unset field and moves any line break four spaces to the right, so the
   * suggestion nests under the list when LookaheadWrapper prints it.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
