/*
 * Request body holding one cart item, written by Gson under the "item" key. The item is set
 * through the fluent item method and is read back only through serialization, equals and toString.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * A product to add to an existing cart.
 */
public class PatchCartRequest implements Serializable {

  @SerializedName("item")
  private AddOrUpdateCartRequestItem item = null;

  /**
   * Returns this so the request can be created and filled in one expression.
   */
  public PatchCartRequest item(AddOrUpdateCartRequestItem item) {
    this.item = item;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PatchCartRequest patchCartRequest = (PatchCartRequest) o;
    // Delegates to the item's own equals; two requests whose items are both null are equal.
    return Objects.equals(item, patchCartRequest.item);
  }

  @Override
  public int hashCode() {
    return Objects.hash(item);
  }

  @Override
  public String toString() {
    return "class PatchCartRequest {\n" +
           "    item: " + toIndentedString(item) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
