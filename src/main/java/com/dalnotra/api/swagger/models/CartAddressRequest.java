/*
 * Carries a cart id, a customer address id, a nested AddressRequest and a sameAsShipping flag for
 * Gson to serialize. Fluent methods set values and return this for chaining, and three of the
 * fields also have void setters. The class has no getters, so its content is read back only
 * through JSON, toString, equals and hashCode.
 */
package com.dalnotra.api.swagger.models;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class CartAddressRequest implements Serializable {

  @SerializedName("cartId")
  private String cartId = null;

  @SerializedName("customerAddressId")
  private String customerAddressId = null;

  @SerializedName("address")
  private AddressRequest address = null;

  /**
   * Boxed Boolean with three states: null until set, true or false. Only the fluent sameAsShipping
   * method assigns it.
   */
  @SerializedName("sameAsShipping")
  private Boolean sameAsShipping = null;

  /**
   * Returns this so calls chain. For example, new
   * CartAddressRequest().cartId("c1").customerAddressId("a2").sameAsShipping(true) yields one
   * request with three fields set and address still null.
   */
  public CartAddressRequest address(AddressRequest address) {
    this.address = address;
    return this;
  }

  public CartAddressRequest cartId(String cartId) {
    this.cartId = cartId;
    return this;
  }

  public CartAddressRequest customerAddressId(String customerAddressId) {
    this.customerAddressId = customerAddressId;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CartAddressRequest cartAddressRequest = (CartAddressRequest) o;
    // Compares the nested AddressRequest through that class's own equals, so the result depends on
    // how it defines equality.
    return Objects.equals(cartId, cartAddressRequest.cartId) &&
      Objects.equals(customerAddressId, cartAddressRequest.customerAddressId) &&
      Objects.equals(address, cartAddressRequest.address) &&
      Objects.equals(sameAsShipping, cartAddressRequest.sameAsShipping);
  }

  @Override
  public int hashCode() {
    return Objects.hash(cartId, customerAddressId, address, sameAsShipping);
  }

  public CartAddressRequest sameAsShipping(Boolean sameAsShipping) {
    this.sameAsShipping = sameAsShipping;
    return this;
  }

  public void setAddress(AddressRequest address) {
    this.address = address;
  }

  public void setCartId(String cartId) {
    this.cartId = cartId;
  }

  public void setCustomerAddressId(String customerAddressId) {
    this.customerAddressId = customerAddressId;
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public String toString() {
    return "class CartAddressRequest {\n" +
           "    cartId: " + toIndentedString(cartId) + "\n" +
           "    customerAddressId: " + toIndentedString(customerAddressId) + "\n" +
           "    address: " + toIndentedString(address) + "\n" +
           "    sameAsShipping: " + toIndentedString(sameAsShipping) + "\n" +
           "}";
  }
}
