package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * How the customer is told the order is ready for pickup.
 */
public class ContactInformationRequestPickup implements Serializable {

  @SerializedName("phoneNumber")
  private String phoneNumber = null;

  public ContactInformationRequestPickup phoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
    return this;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ContactInformationRequestPickup contactInformationRequestPickup = (ContactInformationRequestPickup) o;
    return Objects.equals(phoneNumber, contactInformationRequestPickup.phoneNumber);
  }

  @Override
  public int hashCode() {
    return Objects.hash(phoneNumber);
  }

  @Override
  public String toString() {
    return "class ContactInformationRequestPickup {\n" +
           "    phoneNumber: " + toIndentedString(phoneNumber) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
