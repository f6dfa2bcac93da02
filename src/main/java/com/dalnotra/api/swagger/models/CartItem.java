/*
 * Pairs an item number with a quantity as a Gson-bound JSON object, with read-only getters and
 * value-based equality over both fields.
 */
package com.dalnotra.api.swagger.models;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class CartItem implements Serializable {

  @SerializedName("itemNumber")
  private String itemNumber = null;

  /**
   * Boxed so an absent quantity stays null rather than reading as 0. Unboxing it to int on null
   * throws NullPointerException.
   */
  @SerializedName("quantity")
  private Integer quantity = null;

  public String getItemNumber() {
    return itemNumber;
  }

  public Integer getQuantity() {
    return quantity;
  }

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
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CartItem cartItem = (CartItem) o;
    // Items with the same item number but different quantities are not equal, and two nulls count
    // as a match.
    return Objects.equals(itemNumber, cartItem.itemNumber) &&
      Objects.equals(quantity, cartItem.quantity);
  }

  @Override
  public int hashCode() {
    return Objects.hash(itemNumber, quantity);
  }

  @Override
  public String toString() {
    return "class CartItem {\n" +
           "    itemNumber: " + toIndentedString(itemNumber) + "\n" +
           "    quantity: " + toIndentedString(quantity) + "\n" +
           "}";
  }
}
