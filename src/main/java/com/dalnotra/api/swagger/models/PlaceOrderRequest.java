/*
 * Request body for placing an order: card holder name, payment token and type, plus an optional
 * loyalty id, redemption amount and redemption points. Each field has a fluent method that sets it
 * and returns this, so a request is built in one chained expression. There are no getters; the
 * values leave only through Gson serialization, equals and toString.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * The payment of an order to place.
 */
public class PlaceOrderRequest implements Serializable {

  @SerializedName("cardHolderName")
  private String cardHolderName = null;

  @SerializedName("paymentToken")
  private String paymentToken = null;

  /**
   * Goes through PaymentType's adapter, so CREDIT_CARD is the only value that can be written.
   */
  @SerializedName("paymentType")
  private PaymentType paymentType = null;

  /**
   * An Integer here, while OrderHistoryDetails carries the loyalty id as a String, so a value read
   * from there needs converting before use.
   */
  @SerializedName("loyaltyId")
  private Integer loyaltyId = null;

  /**
   * This field and the points field stay null until set, so a request without a loyalty redemption
   * simply leaves them unset.
   */
  @SerializedName("loyaltyRedemptionAmount")
  private Double loyaltyRedemptionAmount = null;

  @SerializedName("loyaltyRedemptionPoints")
  private Integer loyaltyRedemptionPoints = null;

  /**
   * Example chain: new
   * PlaceOrderRequest().cardHolderName(n).paymentToken(t).paymentType(PaymentType.CREDIT_CARD)
   * sets three fields and returns the same instance at each step.
   */
  public PlaceOrderRequest cardHolderName(String cardHolderName) {
    this.cardHolderName = cardHolderName;
    return this;
  }

  public PlaceOrderRequest paymentToken(String paymentToken) {
    this.paymentToken = paymentToken;
    return this;
  }

  public PlaceOrderRequest paymentType(PaymentType paymentType) {
    this.paymentType = paymentType;
    return this;
  }

  public PlaceOrderRequest loyaltyId(Integer loyaltyId) {
    this.loyaltyId = loyaltyId;
    return this;
  }

  public PlaceOrderRequest loyaltyRedemptionAmount(Double loyaltyRedemptionAmount) {
    this.loyaltyRedemptionAmount = loyaltyRedemptionAmount;
    return this;
  }

  public PlaceOrderRequest loyaltyRedemptionPoints(Integer loyaltyRedemptionPoints) {
    this.loyaltyRedemptionPoints = loyaltyRedemptionPoints;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PlaceOrderRequest placeOrderRequest = (PlaceOrderRequest) o;
    // Matches all six fields; Double.equals compares bit patterns, so redemption amounts of 0.0
    // and -0.0 differ.
    return Objects.equals(cardHolderName, placeOrderRequest.cardHolderName) &&
      Objects.equals(paymentToken, placeOrderRequest.paymentToken) &&
      Objects.equals(paymentType, placeOrderRequest.paymentType) &&
      Objects.equals(loyaltyId, placeOrderRequest.loyaltyId) &&
      Objects.equals(loyaltyRedemptionAmount, placeOrderRequest.loyaltyRedemptionAmount) &&
      Objects.equals(loyaltyRedemptionPoints, placeOrderRequest.loyaltyRedemptionPoints);
  }

  @Override
  public int hashCode() {
    return Objects.hash(cardHolderName, paymentToken, paymentType, loyaltyId, loyaltyRedemptionAmount, loyaltyRedemptionPoints);
  }

  @Override
  public String toString() {
    return "class PlaceOrderRequest {\n" +
           "    cardHolderName: " + toIndentedString(cardHolderName) + "\n" +
           "    paymentToken: " + toIndentedString(paymentToken) + "\n" +
           "    paymentType: " + toIndentedString(paymentType) + "\n" +
           "    loyaltyId: " + toIndentedString(loyaltyId) + "\n" +
           "    loyaltyRedemptionAmount: " + toIndentedString(loyaltyRedemptionAmount) + "\n" +
           "    loyaltyRedemptionPoints: " + toIndentedString(loyaltyRedemptionPoints) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
