/*
 * Carries one line of an add-or-update cart request: a sku for a new product or a cartItemUid for
 * an existing line, with a quantity and an order type. Callers chain the fluent setters, each of
 * which assigns one field and returns the same instance. Gson writes the fields under their
 * @SerializedName keys. There are no getters, so the values leave the object only through
 * serialization, equals, hashCode and toString.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * A product to add by sku, or a cart line to change by its uid.
 */
public class AddOrUpdateCartRequestItem implements Serializable {

  @SerializedName("sku")
  private String sku = null;

  @SerializedName("cartItemUid")
  private String cartItemUid = null;

  @SerializedName("quantity")
  private Integer quantity = null;

  @SerializedName("orderType")
  private OrderTypeCode orderType = null;

  /**
   * Chain as new AddressOrUpdate calls in one expression, e.g. new
   * AddOrUpdateCartRequestItem().sku(s).quantity(2); any field not set stays null.
   */
  public AddOrUpdateCartRequestItem sku(String sku) {
    this.sku = sku;
    return this;
  }

  public AddOrUpdateCartRequestItem cartItemUid(String cartItemUid) {
    this.cartItemUid = cartItemUid;
    return this;
  }

  public AddOrUpdateCartRequestItem quantity(Integer quantity) {
    this.quantity = quantity;
    return this;
  }

  public AddOrUpdateCartRequestItem orderType(OrderTypeCode orderType) {
    this.orderType = orderType;
    return this;
  }

  /**
   * Two items are equal only when they are the exact same class and all four fields match, with
   * two nulls counting as a match.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AddOrUpdateCartRequestItem addOrUpdateCartRequestItem = (AddOrUpdateCartRequestItem) o;
    return Objects.equals(sku, addOrUpdateCartRequestItem.sku) &&
      Objects.equals(cartItemUid, addOrUpdateCartRequestItem.cartItemUid) &&
      Objects.equals(quantity, addOrUpdateCartRequestItem.quantity) &&
      Objects.equals(orderType, addOrUpdateCartRequestItem.orderType);
  }

  /**
   * Folds the same four fields that equals compares, so equal items always hash alike.
   */
  @Override
  public int hashCode() {
    return Objects.hash(sku, cartItemUid, quantity, orderType);
  }

  @Override
  public String toString() {
    return "class AddOrUpdateCartRequestItem {\n" +
           "    sku: " + toIndentedString(sku) + "\n" +
           "    cartItemUid: " + toIndentedString(cartItemUid) + "\n" +
           "    quantity: " + toIndentedString(quantity) + "\n" +
           "    orderType: " + toIndentedString(orderType) + "\n" +
           "}";
  }

  /**
   * Puts four spaces after every newline so a nested value's multi-line toString stays indented
   * under its field; null prints as the text null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
