/*
 * Gson model of one cart line returned after an add or change: the product, the line's uid, its
 * quantity and its order type. It has no setters, so its fields are filled by Gson, and each
 * getter may return null.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * One cart line as returned after adding or changing a product.
 */
public class AddModifyCartItemResponse implements Serializable {

  @SerializedName("product")
  private DetailedProductItem product = null;

  @SerializedName("cartItemUid")
  private String cartItemUid = null;

  @SerializedName("cartItemQty")
  private Integer cartItemQty = null;

  @SerializedName("orderType")
  private OrderTypeCode orderType = null;

  public DetailedProductItem getProduct() {
    return product;
  }

  public String getCartItemUid() {
    return cartItemUid;
  }

  /**
   * Typed Integer, so a missing quantity is null, and unboxing it to int throws.
   */
  public Integer getCartItemQty() {
    return cartItemQty;
  }

  public OrderTypeCode getOrderType() {
    return orderType;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AddModifyCartItemResponse addModifyCartItemResponse = (AddModifyCartItemResponse) o;
    // The product is compared with DetailedProductItem's own equals, so equality of lines depends
    // on it.
    return Objects.equals(product, addModifyCartItemResponse.product) &&
      Objects.equals(cartItemUid, addModifyCartItemResponse.cartItemUid) &&
      Objects.equals(cartItemQty, addModifyCartItemResponse.cartItemQty) &&
      Objects.equals(orderType, addModifyCartItemResponse.orderType);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields as equals, so equal lines have equal hashes.
    return Objects.hash(product, cartItemUid, cartItemQty, orderType);
  }

  @Override
  public String toString() {
    // toIndentedString indents the nested product text so that its lines sit under this block.
    return "class AddModifyCartItemResponse {\n" +
           "    product: " + toIndentedString(product) + "\n" +
           "    cartItemUid: " + toIndentedString(cartItemUid) + "\n" +
           "    cartItemQty: " + toIndentedString(cartItemQty) + "\n" +
           "    orderType: " + toIndentedString(orderType) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
