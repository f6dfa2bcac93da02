/*
 * Request body carrying a donation amount for a cart, sent by Gson as text under "donationAmount".
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * The donation to add to a cart.
 */
public class PatchDonationRequest implements Serializable {

  /**
   * The amount is a string that this class neither parses nor range-checks, so "5" and "5.00" are
   * distinct values under equals.
   */
  @SerializedName("donationAmount")
  private String donationAmount = null;

  /**
   * Sets the field like setDonationAmount but returns this for chaining.
   */
  public PatchDonationRequest donationAmount(String donationAmount) {
    this.donationAmount = donationAmount;
    return this;
  }

  public String getDonationAmount() {
    return donationAmount;
  }

  public void setDonationAmount(String donationAmount) {
    this.donationAmount = donationAmount;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PatchDonationRequest patchDonationRequest = (PatchDonationRequest) o;
    // Compares the amount strings exactly; null equals only null.
    return Objects.equals(donationAmount, patchDonationRequest.donationAmount);
  }

  @Override
  public int hashCode() {
    return Objects.hash(donationAmount);
  }

  @Override
  public String toString() {
    return "class PatchDonationRequest {\n" +
           "    donationAmount: " + toIndentedString(donationAmount) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
