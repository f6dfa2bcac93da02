/*
 * Holds a loyalty id, a points balance and a LoyaltyBalanceRedeemOptions object, all read by Gson
 * and exposed through getters only. equals and hashCode reach into the nested options through that
 * object's own equals and hashCode. toString prints the options block indented four spaces under
 * redeemOptions.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * The loyalty account set on a cart and how its points may be redeemed.
 */
public class LoyaltyBalanceResponse implements Serializable {

  /**
   * A boxed Integer, so the id can be absent; LoyaltyRequest writes the same JSON key, loyaltyId.
   */
  @SerializedName("loyaltyId")
  private Integer loyaltyId = null;

  @SerializedName("pointsBalance")
  private Integer pointsBalance = null;

  /**
   * Null when the response has no redeemOptions key, so the result of getRedeemOptions() must be
   * checked before its limits are read.
   */
  @SerializedName("redeemOptions")
  private LoyaltyBalanceRedeemOptions redeemOptions = null;

  public Integer getLoyaltyId() {
    return loyaltyId;
  }

  public Integer getPointsBalance() {
    return pointsBalance;
  }

  public LoyaltyBalanceRedeemOptions getRedeemOptions() {
    return redeemOptions;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LoyaltyBalanceResponse loyaltyBalanceResponse = (LoyaltyBalanceResponse) o;
    return Objects.equals(loyaltyId, loyaltyBalanceResponse.loyaltyId) &&
      Objects.equals(pointsBalance, loyaltyBalanceResponse.pointsBalance) &&
      Objects.equals(redeemOptions, loyaltyBalanceResponse.redeemOptions);
  }

  @Override
  public int hashCode() {
    return Objects.hash(loyaltyId, pointsBalance, redeemOptions);
  }

  @Override
  public String toString() {
    return "class LoyaltyBalanceResponse {\n" +
           "    loyaltyId: " + toIndentedString(loyaltyId) + "\n" +
           "    pointsBalance: " + toIndentedString(pointsBalance) + "\n" +
           "    redeemOptions: " + toIndentedString(redeemOptions) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
