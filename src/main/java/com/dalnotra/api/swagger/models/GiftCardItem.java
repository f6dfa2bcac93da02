/*
 * Holds the card number and PIN of a gift card for a balance request. The fluent cardNumber and
 * pin methods set a field and return this, so an item can be built in one chain such as new
 * GiftCardItem().cardNumber(n).pin(p). The plain setters set the same fields without returning
 * anything.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * A gift card whose balance is asked for.
 */
public class GiftCardItem implements Serializable {

  @SerializedName("cardNumber")
  private String cardNumber = null;

  @SerializedName("pin")
  private String pin = null;

  public GiftCardItem cardNumber(String cardNumber) {
    this.cardNumber = cardNumber;
    return this;
  }

  public String getCardNumber() {
    return cardNumber;
  }

  public void setCardNumber(String cardNumber) {
    this.cardNumber = cardNumber;
  }

  public GiftCardItem pin(String pin) {
    this.pin = pin;
    return this;
  }

  public String getPin() {
    return pin;
  }

  public void setPin(String pin) {
    this.pin = pin;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GiftCardItem giftCardItem = (GiftCardItem) o;
    // Two items are equal only when both card number and PIN match, and two nulls count as a
    // match.
    return Objects.equals(cardNumber, giftCardItem.cardNumber) &&
      Objects.equals(pin, giftCardItem.pin);
  }

  @Override
  public int hashCode() {
    return Objects.hash(cardNumber, pin);
  }

  @Override
  public String toString() {
    return "class GiftCardItem {\n" +
           "    cardNumber: " + toIndentedString(cardNumber) + "\n" +
           "    pin: " + toIndentedString(pin) + "\n" +
           "}";
  }

  /**
   * Prints "null" for an unset field instead of throwing, and indents any line break by four
   * spaces.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
