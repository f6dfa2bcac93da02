/*
 * Holds the loyalty id to send, written by Gson under the key loyaltyId. It has a setter and no
 * getter, so code fills it with setLoyaltyId and only serialization reads it; an id that is never
 * set stays null.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * The loyalty id to set on a cart.
 */
public class LoyaltyRequest implements Serializable {

  @SerializedName("loyaltyId")
  private Integer loyaltyId = null;

  public void setLoyaltyId(Integer loyaltyId) {
    this.loyaltyId = loyaltyId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LoyaltyRequest loyaltyRequest = (LoyaltyRequest) o;
    // Two requests are equal when their ids match, and two nulls count as a match.
    return Objects.equals(loyaltyId, loyaltyRequest.loyaltyId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(loyaltyId);
  }

  @Override
  public String toString() {
    return "class LoyaltyRequest {\n" +
           "    loyaltyId: " + toIndentedString(loyaltyId) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
