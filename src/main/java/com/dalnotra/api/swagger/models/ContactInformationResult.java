/*
 * Carries a contact result of designate, email and pickup, filled from JSON keys of the same names
 * or through the setters, and read back through the getters. equals and hashCode use the same
 * three fields, so two results with equal parts behave as one key in hash sets and maps. The
 * pickup field reuses the request's pickup type, while designate has a result type of its own.
 */
package com.dalnotra.api.swagger.models;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * ContactInformationResult
 */

public class ContactInformationResult implements Serializable {

  @SerializedName("designate")
  private ContactInformationResultDesignate designate = null;

  @SerializedName("email")
  private String email = null;

  @SerializedName("pickup")
  private ContactInformationRequestPickup pickup = null;

  /**
   * Renders one field for toString: null prints as the word null, and line breaks inside a nested
   * object's text gain four spaces of indent, so a nested class block sits one level deeper than
   * this one.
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
    // getClass rather than instanceof, so an instance of a subclass is never equal to a plain
    // result even when all three fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ContactInformationResult contactInformationResult = (ContactInformationResult) o;
    return Objects.equals(this.email, contactInformationResult.email) &&
        Objects.equals(this.pickup, contactInformationResult.pickup) &&
        Objects.equals(this.designate, contactInformationResult.designate);
  }

  /**
   * Get designate
   * @return designate
  **/
  

  public ContactInformationResultDesignate getDesignate() {
    return designate;
  }

  /**
   * Email address as indicated on the order
   * @return email
  **/


  public String getEmail() {
    return email;
  }

  /**
   * Get pickup
   * @return pickup
  **/


  public ContactInformationRequestPickup getPickup() {
    return pickup;
  }

  @Override
  public int hashCode() {
    return Objects.hash(email, pickup, designate);
  }

  public void setDesignate(ContactInformationResultDesignate designate) {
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
    sb.append("class ContactInformationResult {\n");
    
    sb.append("    email: ").append(toIndentedString(email)).append("\n");
    sb.append("    pickup: ").append(toIndentedString(pickup)).append("\n");
    sb.append("    designate: ").append(toIndentedString(designate)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
