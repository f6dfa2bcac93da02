/*
 * Holds the designate, email and pickup values of a contact request as a serializable object whose
 * fields Gson maps to JSON keys of the same names. Values come in through the setters and each
 * stays null until set. Equality and hashing cover all three fields, and toString gives a nested
 * text form for logs.
 */
package com.dalnotra.api.swagger.models;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * ContactInformationRequest
 */

public class ContactInformationRequest implements Serializable {

  @SerializedName("designate")
  private ContactInformationRequestDesignate designate = null;

  @SerializedName("email")
  private String email = null;

  @SerializedName("pickup")
  private ContactInformationRequestPickup pickup = null;

  /**
   * Formats one field for toString: a null field prints as the word null, and each line break
   * inside a nested value's text gets four spaces after it, so "a\nb" becomes "a\n    b" and sits
   * under its label.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ContactInformationRequest contactInformationRequest = (ContactInformationRequest) o;
    return Objects.equals(this.email, contactInformationRequest.email) &&
        Objects.equals(this.pickup, contactInformationRequest.pickup) &&
        Objects.equals(this.designate, contactInformationRequest.designate);
  }

  @Override
  public int hashCode() {
    return Objects.hash(email, pickup, designate);
  }

  public void setDesignate(ContactInformationRequestDesignate designate) {
    this.designate = designate;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setPickup(ContactInformationRequestPickup pickup) {
    this.pickup = pickup;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ContactInformationRequest {\n");
    
    sb.append("    email: ").append(toIndentedString(email)).append("\n");
    sb.append("    pickup: ").append(toIndentedString(pickup)).append("\n");
    sb.append("    designate: ").append(toIndentedString(designate)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
