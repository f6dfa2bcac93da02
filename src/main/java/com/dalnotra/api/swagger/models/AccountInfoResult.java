/*
 * Gson model of the signed-in customer's account: the names, logon id, email preference and
 * loyalty id. Each field is nullable and stays null when the JSON lacks it. Getters and setters
 * expose every field, and equals, hashCode and toString are value-based over all five fields.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * The signed-in customer's account.
 */
public class AccountInfoResult implements Serializable {

  @SerializedName("firstName")
  private String firstName = null;

  @SerializedName("lastName")
  private String lastName = null;

  @SerializedName("logonId")
  private String logonId = null;

  /**
   * Typed Boolean, not boolean, so an absent preference stays null rather than false.
   */
  @SerializedName("emailPreference")
  private Boolean emailPreference = null;

  /**
   * Typed Integer for the same reason: it is null when the JSON carries no loyalty id.
   */
  @SerializedName("loyaltyId")
  private Integer loyaltyId = null;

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

  public String getLogonId() {
    return logonId;
  }

  public void setLogonId(String logonId) {
    this.logonId = logonId;
  }

  /**
   * May return null; unboxing the result into a boolean then throws NullPointerException.
   */
  public Boolean isEmailPreference() {
    return emailPreference;
  }

  public void setEmailPreference(Boolean emailPreference) {
    this.emailPreference = emailPreference;
  }

  public Integer getLoyaltyId() {
    return loyaltyId;
  }

  public void setLoyaltyId(Integer loyaltyId) {
    this.loyaltyId = loyaltyId;
  }

  @Override
  public boolean equals(Object o) {
    // The same object is equal at once; null or another class, including a subclass, is never
    // equal.
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AccountInfoResult accountInfoResult = (AccountInfoResult) o;
    return Objects.equals(firstName, accountInfoResult.firstName) &&
      Objects.equals(lastName, accountInfoResult.lastName) &&
      Objects.equals(logonId, accountInfoResult.logonId) &&
      Objects.equals(emailPreference, accountInfoResult.emailPreference) &&
      Objects.equals(loyaltyId, accountInfoResult.loyaltyId);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal objects hash alike.
    return Objects.hash(firstName, lastName, logonId, emailPreference, loyaltyId);
  }

  @Override
  public String toString() {
    return "class AccountInfoResult {\n" +
           "    firstName: " + toIndentedString(firstName) + "\n" +
           "    lastName: " + toIndentedString(lastName) + "\n" +
           "    logonId: " + toIndentedString(logonId) + "\n" +
           "    emailPreference: " + toIndentedString(emailPreference) + "\n" +
           "    loyaltyId: " + toIndentedString(loyaltyId) + "\n" +
           "}";
  }

  /**
   * Indents a nested value's later lines by four spaces; null prints as the word null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
