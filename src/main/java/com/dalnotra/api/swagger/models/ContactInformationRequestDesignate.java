/*
 * Holds the name, email and phone number of the person named to pick up an order, for sending in a
 * request. Each field has a fluent setter that returns this, a getter and a plain setter, and Gson
 * writes the fields under their @SerializedName keys. It has the same four fields as
 * ContactInformationResultDesignate, but the two are separate types. Because equals checks
 * getClass, an instance of one never equals an instance of the other.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * The person named to pick up an order.
 */
public class ContactInformationRequestDesignate implements Serializable {

  @SerializedName("firstName")
  private String firstName = null;

  @SerializedName("lastName")
  private String lastName = null;

  /**
   * Email and phone number are stored exactly as given; this class does no format check on either.
   */
  @SerializedName("email")
  private String email = null;

  @SerializedName("phoneNumber")
  private String phoneNumber = null;

  /**
   * Chain as new
   * ContactInformationRequestDesignate().firstName(a).lastName(b).email(c).phoneNumber(d); any
   * step left out keeps its field null.
   */
  public ContactInformationRequestDesignate firstName(String firstName) {
    this.firstName = firstName;
    return this;
  }

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public ContactInformationRequestDesignate lastName(String lastName) {
    this.lastName = lastName;
    return this;
  }

  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public ContactInformationRequestDesignate email(String email) {
    this.email = email;
    return this;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public ContactInformationRequestDesignate phoneNumber(String phoneNumber) {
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
   * Compares all four fields null-safely, so two designates with the same values, nulls included,
   * are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ContactInformationRequestDesignate contactInformationRequestDesignate = (ContactInformationRequestDesignate) o;
    return Objects.equals(firstName, contactInformationRequestDesignate.firstName) &&
      Objects.equals(lastName, contactInformationRequestDesignate.lastName) &&
      Objects.equals(email, contactInformationRequestDesignate.email) &&
      Objects.equals(phoneNumber, contactInformationRequestDesignate.phoneNumber);
  }

  /**
   * Uses the same four fields as equals in the same order, so equal designates hash alike.
   */
  @Override
  public int hashCode() {
    return Objects.hash(firstName, lastName, email, phoneNumber);
  }

  @Override
  public String toString() {
    return "class ContactInformationRequestDesignate {\n" +
           "    firstName: " + toIndentedString(firstName) + "\n" +
           "    lastName: " + toIndentedString(lastName) + "\n" +
           "    email: " + toIndentedString(email) + "\n" +
           "    phoneNumber: " + toIndentedString(phoneNumber) + "\n" +
           "}";
  }

  /**
   * Indents continuation lines by four spaces under the field label; null prints as null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
