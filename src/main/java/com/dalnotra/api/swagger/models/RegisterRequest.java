/*
 * Builds the body of an account-creation request. Each fluent method sets one field and returns
 * the same object, so calls chain, and Gson writes the fields under the keys in their
 * SerializedName annotations. Fields left unset stay null. There are no getters, so values leave
 * the object only through serialization, equals, hashCode and toString.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * A new account.
 */
public class RegisterRequest implements Serializable {

  @SerializedName("firstName")
  private String firstName = null;

  @SerializedName("lastName")
  private String lastName = null;

  @SerializedName("logonId")
  private String logonId = null;

  @SerializedName("logonPassword")
  private String logonPassword = null;

  /**
   * The boxed types let loyaltyId, isLegalAge and emailPreference stay null, which is distinct
   * from 0 or false.
   */
  @SerializedName("loyaltyId")
  private Integer loyaltyId = null;

  @SerializedName("isLegalAge")
  private Boolean isLegalAge = null;

  @SerializedName("emailPreference")
  private Boolean emailPreference = null;

  /**
   * Chaining example: new RegisterRequest().firstName("A").lastName("B") returns one instance with
   * both fields set. Calling a setter again overwrites its earlier value.
   */
  public RegisterRequest firstName(String firstName) {
    this.firstName = firstName;
    return this;
  }

  public RegisterRequest lastName(String lastName) {
    this.lastName = lastName;
    return this;
  }

  public RegisterRequest logonId(String logonId) {
    this.logonId = logonId;
    return this;
  }

  public RegisterRequest logonPassword(String logonPassword) {
    this.logonPassword = logonPassword;
    return this;
  }

  public RegisterRequest loyaltyId(Integer loyaltyId) {
    this.loyaltyId = loyaltyId;
    return this;
  }

  public RegisterRequest isLegalAge(Boolean isLegalAge) {
    this.isLegalAge = isLegalAge;
    return this;
  }

  public RegisterRequest emailPreference(Boolean emailPreference) {
    this.emailPreference = emailPreference;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RegisterRequest registerRequest = (RegisterRequest) o;
    // Objects.equals treats two nulls as equal, so two new requests with nothing set are equal and
    // share one hash code.
    return Objects.equals(firstName, registerRequest.firstName) &&
      Objects.equals(lastName, registerRequest.lastName) &&
      Objects.equals(logonId, registerRequest.logonId) &&
      Objects.equals(logonPassword, registerRequest.logonPassword) &&
      Objects.equals(loyaltyId, registerRequest.loyaltyId) &&
      Objects.equals(isLegalAge, registerRequest.isLegalAge) &&
      Objects.equals(emailPreference, registerRequest.emailPreference);
  }

  @Override
  public int hashCode() {
    return Objects.hash(firstName, lastName, logonId, logonPassword, loyaltyId, isLegalAge, emailPreference);
  }

  @Override
  public String toString() {
    return "class RegisterRequest {\n" +
           "    firstName: " + toIndentedString(firstName) + "\n" +
           "    lastName: " + toIndentedString(lastName) + "\n" +
           "    logonId: " + toIndentedString(logonId) + "\n" +
           "    logonPassword: " + toIndentedString(logonPassword) + "\n" +
           "    loyaltyId: " + toIndentedString(loyaltyId) + "\n" +
           "    isLegalAge: " + toIndentedString(isLegalAge) + "\n" +
           "    emailPreference: " + toIndentedString(emailPreference) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
