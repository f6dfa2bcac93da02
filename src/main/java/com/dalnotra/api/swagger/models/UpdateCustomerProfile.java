/*
 * Carries an account update whose only field is the loyalty number. The number is set through a
 * chaining method, and Gson writes it under the loyaltyId key.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Changes to the account.
 */
public class UpdateCustomerProfile implements Serializable {

  /**
   * Boxed, so an update built without calling loyaltyId(...) holds null, which differs from a
   * loyalty number of 0.
   */
  @SerializedName("loyaltyId")
  private Integer loyaltyId = null;

  /**
   * Returns this, so the call can end a chain or be passed straight on.
   */
  public UpdateCustomerProfile loyaltyId(Integer loyaltyId) {
    this.loyaltyId = loyaltyId;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UpdateCustomerProfile updateCustomerProfile = (UpdateCustomerProfile) o;
    return Objects.equals(loyaltyId, updateCustomerProfile.loyaltyId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(loyaltyId);
  }

  @Override
  public String toString() {
    return "class UpdateCustomerProfile {\n" +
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
