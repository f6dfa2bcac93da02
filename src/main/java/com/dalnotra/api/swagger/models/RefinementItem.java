/*
 * Holds one value of a product filter and its product count, as Gson fills them from the JSON keys
 * name and total. There are no setters, so a field stays null unless the JSON supplies it.
 * Equality and hashing cover both fields, and toString prints a nested block.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * One value of a filter and how many products have it.
 */
public class RefinementItem implements Serializable {

  @SerializedName("name")
  private String name = null;

  @SerializedName("total")
  private Integer total = null;

  public String getName() {
    return name;
  }

  public Integer getTotal() {
    return total;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RefinementItem refinementItem = (RefinementItem) o;
    return Objects.equals(name, refinementItem.name) &&
      Objects.equals(total, refinementItem.total);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, total);
  }

  @Override
  public String toString() {
    return "class RefinementItem {\n" +
           "    name: " + toIndentedString(name) + "\n" +
           "    total: " + toIndentedString(total) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces, so a multi-line value stays nested under
    // its key; null prints as the word null.
    return o.toString().replace("\n", "\n    ");
  }
}
