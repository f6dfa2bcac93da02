/*
 * Holds the first name, last name and phone number used for pickup contact, for sending in a
 * request. Gson writes the three fields under their @SerializedName keys.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * How the customer is told the order is ready for pickup.
 */
public class ContactInformationRequestPickup implements Serializable {

  @SerializedName("firstName")
  private String firstName = null;

  @SerializedName("lastName")
  private String lastName = null;

  @SerializedName("phoneNumber")
  private String phoneNumber = null;

  /**
   * firstName and lastName have only plain getters and setters, while phoneNumber also has a
   * fluent method. A chain can set the phone number, but the names need separate setter calls.
   */
  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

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

  /**
   * Compares the three fields null-safely, so two pickups with every field null are equal;
   * hashCode folds the same three fields.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ContactInformationRequestPickup contactInformationRequestPickup = (ContactInformationRequestPickup) o;
    return Objects.equals(firstName, contactInformationRequestPickup.firstName) &&
        Objects.equals(lastName, contactInformationRequestPickup.lastName) &&
        Objects.equals(phoneNumber, contactInformationRequestPickup.phoneNumber);
  }

  @Override
  public int hashCode() {
    return Objects.hash(firstName, lastName, phoneNumber);
  }

  @Override
  public String toString() {
    return "class ContactInformationRequestPickup {\n" +
           "    firstName: " + toIndentedString(firstName) + "\n" +
           "    lastName: " + toIndentedString(lastName) + "\n" +
           "    phoneNumber: " + toIndentedString(phoneNumber) + "\n" +
           "}";
  }

  /**
   * Four-space indent after each newline keeps multi-line values nested; null prints as null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
