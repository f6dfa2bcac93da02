/*
 * Builds the body that opens a cart with its first product and a store id. The chained item and
 * storeId methods each assign one field and return this, so they can be called in any order before
 * the object is serialized. A field that is never set stays null. equals, hashCode and toString
 * cover both fields alike.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * A new cart with its first product.
 */
public class PostCartRequest implements Serializable {

  @SerializedName("item")
  private AddOrUpdateCartRequestItem item = null;

  @SerializedName("storeId")
  private String storeId = null;

  /**
   * Returns this rather than void, so a caller can write new PostCartRequest().item(x).storeId(y).
   */
  public PostCartRequest item(AddOrUpdateCartRequestItem item) {
    this.item = item;
    return this;
  }

  public PostCartRequest storeId(String storeId) {
    this.storeId = storeId;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PostCartRequest postCartRequest = (PostCartRequest) o;
    return Objects.equals(item, postCartRequest.item) &&
      Objects.equals(storeId, postCartRequest.storeId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(item, storeId);
  }

  @Override
  public String toString() {
    return "class PostCartRequest {\n" +
           "    item: " + toIndentedString(item) + "\n" +
           "    storeId: " + toIndentedString(storeId) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
