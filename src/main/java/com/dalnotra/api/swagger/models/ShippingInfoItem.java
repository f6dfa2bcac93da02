/*
 * Describes one shipment of an order: the recipient's name, address and phone, the cart lines
 * shipped there, and any promo codes. Gson fills every field from the key in its annotation.
 * Callers get only getters, but the lists they return are the instances held here. Equality,
 * hashing and toString work field by field and rely on CartItem's own methods for the lines.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Where an order is shipped, with the quantities of its lines.
 */
public class ShippingInfoItem implements Serializable {

  @SerializedName("firstName")
  private String firstName = null;

  @SerializedName("lastName")
  private String lastName = null;

  @SerializedName("address1")
  private String address1 = null;

  /**
   * Stays null when the JSON has no second address line.
   */
  @SerializedName("address2")
  private String address2 = null;

  @SerializedName("city")
  private String city = null;

  @SerializedName("province")
  private String province = null;

  @SerializedName("postalCode")
  private String postalCode = null;

  @SerializedName("phoneNumber")
  private String phoneNumber = null;

  /**
   * Stays null, not empty, when the key is absent, so a caller must check for null before
   * iterating.
   */
  @SerializedName("cartItems")
  private List<CartItem> cartItems = null;

  @SerializedName("promoCodes")
  private List<String> promoCodes = null;

  public String getFirstName() {
    return firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public String getAddress1() {
    return address1;
  }

  public String getAddress2() {
    return address2;
  }

  public String getCity() {
    return city;
  }

  public String getProvince() {
    return province;
  }

  public String getPostalCode() {
    return postalCode;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  /**
   * Returns the list itself, so any change a caller makes to it shows up in this object.
   */
  public List<CartItem> getCartItems() {
    return cartItems;
  }

  public List<String> getPromoCodes() {
    return promoCodes;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ShippingInfoItem shippingInfoItem = (ShippingInfoItem) o;
    // List equality compares elements in order, so the same cart lines in a different order make
    // two items unequal.
    return Objects.equals(firstName, shippingInfoItem.firstName) &&
      Objects.equals(lastName, shippingInfoItem.lastName) &&
      Objects.equals(address1, shippingInfoItem.address1) &&
      Objects.equals(address2, shippingInfoItem.address2) &&
      Objects.equals(city, shippingInfoItem.city) &&
      Objects.equals(province, shippingInfoItem.province) &&
      Objects.equals(postalCode, shippingInfoItem.postalCode) &&
      Objects.equals(phoneNumber, shippingInfoItem.phoneNumber) &&
      Objects.equals(cartItems, shippingInfoItem.cartItems);
  }

  @Override
  public int hashCode() {
    return Objects.hash(firstName, lastName, address1, address2, city, province, postalCode, phoneNumber, cartItems);
  }

  @Override
  public String toString() {
    return "class ShippingInfoItem {\n" +
           "    firstName: " + toIndentedString(firstName) + "\n" +
           "    lastName: " + toIndentedString(lastName) + "\n" +
           "    address1: " + toIndentedString(address1) + "\n" +
           "    address2: " + toIndentedString(address2) + "\n" +
           "    city: " + toIndentedString(city) + "\n" +
           "    province: " + toIndentedString(province) + "\n" +
           "    postalCode: " + toIndentedString(postalCode) + "\n" +
           "    phoneNumber: " + toIndentedString(phoneNumber) + "\n" +
           "    cartItems: " + toIndentedString(cartItems) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Each newline inside a value gains four spaces, so a nested block prints one level deeper.
    return o.toString().replace("\n", "\n    ");
  }
}
