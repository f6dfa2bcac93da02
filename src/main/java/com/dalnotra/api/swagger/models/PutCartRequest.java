/*
 * Builds the body that changes a cart: a list of line changes and a store id. addItemsItem appends
 * one line and storeId sets the store; each returns this, so calls can be chained. Lines are kept
 * in the order they were added. equals, hashCode and toString all use both fields.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Changes to the lines of a cart, or the store it is picked up at.
 */
public class PutCartRequest implements Serializable {

  @SerializedName("items")
  private List<AddOrUpdateCartRequestItem> items = new ArrayList<>();

  @SerializedName("storeId")
  private String storeId = null;

  public PutCartRequest addItemsItem(AddOrUpdateCartRequestItem itemsItem) {
    // The list starts empty, but if the field has been left null, it is rebuilt here so the add
    // does not throw NullPointerException.
    if (this.items == null) {
      this.items = new ArrayList<>();
    }
    this.items.add(itemsItem);
    return this;
  }

  public PutCartRequest storeId(String storeId) {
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
    PutCartRequest putCartRequest = (PutCartRequest) o;
    return Objects.equals(items, putCartRequest.items) &&
      Objects.equals(storeId, putCartRequest.storeId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items, storeId);
  }

  @Override
  public String toString() {
    return "class PutCartRequest {\n" +
           "    items: " + toIndentedString(items) + "\n" +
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
