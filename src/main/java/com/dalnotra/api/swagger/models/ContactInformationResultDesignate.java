/*
 * Holds the designate's name, email and phone number as read back from a cart response. Each field
 * has a getter and a plain setter, and there are no fluent methods. Gson fills the fields by key,
 * and any key missing from the response leaves its field null.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * The person named to pick up an order, as the cart holds it.
 */
public class ContactInformationResultDesignate implements Serializable {

  @SerializedName("firstName")
  private String firstName = null;

  @SerializedName("lastName")
  private String lastName = null;

  @SerializedName("email")
  private String email = null;

  @SerializedName("phoneNumber")
  private String phoneNumber = null;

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

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  /**
   * Equality needs the exact class, so a result is never equal to a
   * ContactInformationRequestDesignate with the same values. Copying between the two types has to
   * go field by field.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ContactInformationResultDesignate contactInformationResultDesignate = (ContactInformationResultDesignate) o;
    return Objects.equals(firstName, contactInformationResultDesignate.firstName) &&
      Objects.equals(lastName, contactInformationResultDesignate.lastName) &&
      Objects.equals(email, contactInformationResultDesignate.email) &&
      Objects.equals(phoneNumber, contactInformationResultDesignate.phoneNumber);
  }

  /**
   * Example: with all four fields null, Objects.hash gives 31*(31*(31*(31*1+0)+0)+0)+0 = 923521.
   */
  @Override
  public int hashCode() {
    return Objects.hash(firstName, lastName, email, phoneNumber);
  }

  @Override
  public String toString() {
    return "class ContactInformationResultDesignate {\n" +
           "    firstName: " + toIndentedString(firstName) + "\n" +
           "    lastName: " + toIndentedString(lastName) + "\n" +
           "    email: " + toIndentedString(email) + "\n" +
           "    phoneNumber: " + toIndentedString(phoneNumber) + "\n" +
           "}";
  }

  /**
   * Adds four spaces after each newline so nested lines align under the label; null prints as
   * null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
