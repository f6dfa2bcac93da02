/*
 * Holds one promo code applied to a cart, with its code and display label read from JSON. The
 * class has only getters, so Gson sets both values by reflection. equals and hashCode use the same
 * two fields, so items with the same code and label collapse to one in a HashSet.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * A promo code applied to a cart.
 */
public class PromoCodeItem implements Serializable {

  @SerializedName("code")
  private String code = null;

  @SerializedName("label")
  private String label = null;

  public String getCode() {
    return code;
  }

  public String getLabel() {
    return label;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PromoCodeItem promoCodeItem = (PromoCodeItem) o;
    return Objects.equals(code, promoCodeItem.code) &&
      Objects.equals(label, promoCodeItem.label);
  }

  @Override
  public int hashCode() {
    return Objects.hash(code, label);
  }

  @Override
  public String toString() {
    return "class PromoCodeItem {\n" +
           "    code: " + toIndentedString(code) + "\n" +
           "    label: " + toIndentedString(label) + "\n" +
           "}";
  }

  /**
   * Returns the word null for a missing value, and indents every extra line of a value by four
   * spaces.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
