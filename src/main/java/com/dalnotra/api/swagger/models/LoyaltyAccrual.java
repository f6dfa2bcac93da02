/*
 * Holds the loyalty points an order earns, split into base and bonus points, plus an error
 * message. All three are read by Gson and exposed through getters only.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * The loyalty points an order earns, or why it earns none.
 */
public class LoyaltyAccrual implements Serializable {

  /**
   * Both point counts are boxed Integers that stay null when the response leaves them out, so code
   * that adds them has to check for null first; for example 100 base and 20 bonus add up to 120,
   * but a missing bonus throws on unboxing.
   */
  @SerializedName("basePoints")
  private Integer basePoints = null;

  @SerializedName("bonusPoints")
  private Integer bonusPoints = null;

  @SerializedName("errorMessage")
  private String errorMessage = null;

  public Integer getBasePoints() {
    return basePoints;
  }

  public Integer getBonusPoints() {
    return bonusPoints;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LoyaltyAccrual loyaltyAccrual = (LoyaltyAccrual) o;
    return Objects.equals(basePoints, loyaltyAccrual.basePoints) &&
      Objects.equals(bonusPoints, loyaltyAccrual.bonusPoints) &&
      Objects.equals(errorMessage, loyaltyAccrual.errorMessage);
  }

  @Override
  public int hashCode() {
    return Objects.hash(basePoints, bonusPoints, errorMessage);
  }

  @Override
  public String toString() {
    return "class LoyaltyAccrual {\n" +
           "    basePoints: " + toIndentedString(basePoints) + "\n" +
           "    bonusPoints: " + toIndentedString(bonusPoints) + "\n" +
           "    errorMessage: " + toIndentedString(errorMessage) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
