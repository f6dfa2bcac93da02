/*
 * Carries the shipping option picked for a cart as a method code and a carrier code, the only two
 * fields Gson writes for it. Unlike the read-only response models, it has setters, so a caller can
 * fill it before it is serialized.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * The shipping method chosen for a cart.
 */
public class ShippingMethodRequest implements Serializable {

  /**
   * Both codes start null and stay that way until their setters run.
   */
  @SerializedName("methodCode")
  private String methodCode = null;

  @SerializedName("carrierCode")
  private String carrierCode = null;

  public String getMethodCode() {
    return methodCode;
  }

  public void setMethodCode(String methodCode) {
    this.methodCode = methodCode;
  }

  public String getCarrierCode() {
    return carrierCode;
  }

  public void setCarrierCode(String carrierCode) {
    this.carrierCode = carrierCode;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ShippingMethodRequest shippingMethodRequest = (ShippingMethodRequest) o;
    // Equality needs both codes to match, so the same method code under a different carrier counts
    // as a different choice.
    return Objects.equals(methodCode, shippingMethodRequest.methodCode) &&
      Objects.equals(carrierCode, shippingMethodRequest.carrierCode);
  }

  @Override
  public int hashCode() {
    return Objects.hash(methodCode, carrierCode);
  }

  @Override
  public String toString() {
    return "class ShippingMethodRequest {\n" +
           "    methodCode: " + toIndentedString(methodCode) + "\n" +
           "    carrierCode: " + toIndentedString(carrierCode) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
