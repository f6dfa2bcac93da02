/*
 * Gson model of the cart after an add or change: its id and its list of cart lines, each an
 * AddModifyCartItemResponse. Equality, hashing and toString cover both fields.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The cart id and its lines after a product was added or changed.
 */
public class AddModifyProductCartResponse implements Serializable {

  @SerializedName("cartId")
  private String cartId = null;

  /**
   * Starts as an empty list, so a response without the key gives an empty list rather than null.
   */
  @SerializedName("cartProductList")
  private List<AddModifyCartItemResponse> cartProductList = new ArrayList<>();

  public String getCartId() {
    return cartId;
  }

  /**
   * Returns the held list itself, not a copy, so changes made through it alter this object.
   */
  public List<AddModifyCartItemResponse> getCartProductList() {
    return cartProductList;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AddModifyProductCartResponse addModifyProductCartResponse = (AddModifyProductCartResponse) o;
    // List equality is element by element in order, so the same lines in another order are not
    // equal.
    return Objects.equals(cartId, addModifyProductCartResponse.cartId) &&
      Objects.equals(cartProductList, addModifyProductCartResponse.cartProductList);
  }

  @Override
  public int hashCode() {
    return Objects.hash(cartId, cartProductList);
  }

  @Override
  public String toString() {
    return "class AddModifyProductCartResponse {\n" +
           "    cartId: " + toIndentedString(cartId) + "\n" +
           "    cartProductList: " + toIndentedString(cartProductList) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
