/*
 * Holds six limits on redeeming loyalty points, read by Gson as boxed Integers: a minimum, a
 * maximum and an increment, each given once as an amount and once as points. All six have getters
 * only, and equals, hashCode and toString cover them in the same order.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * The limits within which loyalty points may be redeemed on an order.
 */
public class LoyaltyBalanceRedeemOptions implements Serializable {

  /**
   * Each limit is a boxed Integer, so null means the response left it out; unboxing one for
   * arithmetic without a check throws NullPointerException.
   */
  @SerializedName("minRedeemAmount")
  private Integer minRedeemAmount = null;

  @SerializedName("maxRedeemAmount")
  private Integer maxRedeemAmount = null;

  @SerializedName("minRedeemPoints")
  private Integer minRedeemPoints = null;

  @SerializedName("maxRedeemPoints")
  private Integer maxRedeemPoints = null;

  /**
   * The class holds these values exactly as read and checks nothing between them, such as a
   * minimum against its maximum or an increment against zero.
   */
  @SerializedName("redeemIncrementAmount")
  private Integer redeemIncrementAmount = null;

  @SerializedName("redeemIncrementPoints")
  private Integer redeemIncrementPoints = null;

  public Integer getMinRedeemAmount() {
    return minRedeemAmount;
  }

  public Integer getMaxRedeemAmount() {
    return maxRedeemAmount;
  }

  public Integer getMinRedeemPoints() {
    return minRedeemPoints;
  }

  public Integer getMaxRedeemPoints() {
    return maxRedeemPoints;
  }

  public Integer getRedeemIncrementAmount() {
    return redeemIncrementAmount;
  }

  public Integer getRedeemIncrementPoints() {
    return redeemIncrementPoints;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LoyaltyBalanceRedeemOptions loyaltyBalanceRedeemOptions = (LoyaltyBalanceRedeemOptions) o;
    // Compares the six limits pairwise with Objects.equals, so two options are equal only when
    // every limit matches, nulls included.
    return Objects.equals(minRedeemAmount, loyaltyBalanceRedeemOptions.minRedeemAmount) &&
      Objects.equals(maxRedeemAmount, loyaltyBalanceRedeemOptions.maxRedeemAmount) &&
      Objects.equals(minRedeemPoints, loyaltyBalanceRedeemOptions.minRedeemPoints) &&
      Objects.equals(maxRedeemPoints, loyaltyBalanceRedeemOptions.maxRedeemPoints) &&
      Objects.equals(redeemIncrementAmount, loyaltyBalanceRedeemOptions.redeemIncrementAmount) &&
      Objects.equals(redeemIncrementPoints, loyaltyBalanceRedeemOptions.redeemIncrementPoints);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, so equal options always get the same hash
    // code.
    return Objects.hash(minRedeemAmount, maxRedeemAmount, minRedeemPoints, maxRedeemPoints, redeemIncrementAmount, redeemIncrementPoints);
  }

  @Override
  public String toString() {
    return "class LoyaltyBalanceRedeemOptions {\n" +
           "    minRedeemAmount: " + toIndentedString(minRedeemAmount) + "\n" +
           "    maxRedeemAmount: " + toIndentedString(maxRedeemAmount) + "\n" +
           "    minRedeemPoints: " + toIndentedString(minRedeemPoints) + "\n" +
           "    maxRedeemPoints: " + toIndentedString(maxRedeemPoints) + "\n" +
           "    redeemIncrementAmount: " + toIndentedString(redeemIncrementAmount) + "\n" +
           "    redeemIncrementPoints: " + toIndentedString(redeemIncrementPoints) + "\n" +
           "}";
  }

  /**
   * Prints "null" for an unset limit and indents any line break by four spaces, so the whole block
   * nests inside the toString output of LoyaltyBalanceResponse.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
