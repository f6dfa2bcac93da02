/*
 * Describes one shipping option offered for a cart: codes for the method and the carrier, display
 * titles for both, the price, and whether it is the preselected choice. Gson fills the fields, and
 * callers can only read them.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

/**
 * A way to ship a cart and its cost.
 */
public class ShippingMethodItem implements Serializable {

  @SerializedName("methodCode")
  private String methodCode = null;

  @SerializedName("carrierCode")
  private String carrierCode = null;

  @SerializedName("methodTitle")
  private String methodTitle = null;

  @SerializedName("carrierTitle")
  private String carrierTitle = null;

  /**
   * BigDecimal keeps the amount exact, so a price such as 12.95 is not rounded the way a double
   * would be.
   */
  @SerializedName("amount")
  private BigDecimal amount = null;

  /**
   * Boxed, so a missing key leaves it null; unboxing the getter's result in a condition then
   * throws NullPointerException.
   */
  @SerializedName("isDefault")
  private Boolean isDefault = null;

  public String getMethodCode() {
    return methodCode;
  }

  public String getCarrierCode() {
    return carrierCode;
  }

  public String getMethodTitle() {
    return methodTitle;
  }

  public String getCarrierTitle() {
    return carrierTitle;
  }

  public BigDecimal getAmount() {
    return amount;
  }

  /**
   * Returns the boxed value, which is null when the JSON had no isDefault key.
   */
  public Boolean isIsDefault() {
    return isDefault;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ShippingMethodItem shippingMethodItem = (ShippingMethodItem) o;
    // The amount compares with BigDecimal.equals, which counts scale, so amounts of 5.0 and 5.00
    // make two otherwise identical items unequal.
    return Objects.equals(methodCode, shippingMethodItem.methodCode) &&
      Objects.equals(carrierCode, shippingMethodItem.carrierCode) &&
      Objects.equals(methodTitle, shippingMethodItem.methodTitle) &&
      Objects.equals(carrierTitle, shippingMethodItem.carrierTitle) &&
      Objects.equals(amount, shippingMethodItem.amount) &&
      Objects.equals(isDefault, shippingMethodItem.isDefault);
  }

  @Override
  public int hashCode() {
    return Objects.hash(methodCode, carrierCode, methodTitle, carrierTitle, amount, isDefault);
  }

  @Override
  public String toString() {
    return "class ShippingMethodItem {\n" +
           "    methodCode: " + toIndentedString(methodCode) + "\n" +
           "    carrierCode: " + toIndentedString(carrierCode) + "\n" +
           "    methodTitle: " + toIndentedString(methodTitle) + "\n" +
           "    carrierTitle: " + toIndentedString(carrierTitle) + "\n" +
           "    amount: " + toIndentedString(amount) + "\n" +
           "    isDefault: " + toIndentedString(isDefault) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
