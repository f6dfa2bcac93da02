/*
 * Builds the body that sends one promo code, stored under the JSON key promoCode. The code can be
 * set through the chained promoCode method, which returns this, or through the plain setter. Both
 * write the same field, so the last call wins.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * A promo code to apply to a cart.
 */
public class PromoCodeRequest implements Serializable {

  @SerializedName("promoCode")
  private String promoCode = null;

  public PromoCodeRequest promoCode(String promoCode) {
    this.promoCode = promoCode;
    return this;
  }

  public String getPromoCode() {
    return promoCode;
  }

  public void setPromoCode(String promoCode) {
    this.promoCode = promoCode;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Two requests are equal when their codes are equal as strings, with case counting, or when
    // both codes are null.
    PromoCodeRequest promoCodeRequest = (PromoCodeRequest) o;
    return Objects.equals(promoCode, promoCodeRequest.promoCode);
  }

  @Override
  public int hashCode() {
    return Objects.hash(promoCode);
  }

  @Override
  public String toString() {
    return "class PromoCodeRequest {\n" +
           "    promoCode: " + toIndentedString(promoCode) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
