/*
 * Holds the gift message and gift-receipt flag returned for a cart or order. The JSON key here is
 * message, while GiftingInfoItem uses giftMessage for the request. The fields have only getters,
 * so Gson fills them from the response.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * The gift message a cart or order holds.
 */
public class GiftingInfoResponse implements Serializable {

  @SerializedName("message")
  private String message = null;

  @SerializedName("sendGiftReceipt")
  private Boolean sendGiftReceipt = null;

  public String getMessage() {
    return message;
  }

  /**
   * Returns the boxed Boolean as Gson left it, which is null when the key was absent, so a caller
   * that unboxes it needs a null check first.
   */
  public Boolean isSendGiftReceipt() {
    return sendGiftReceipt;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GiftingInfoResponse giftingInfoResponse = (GiftingInfoResponse) o;
    return Objects.equals(message, giftingInfoResponse.message) &&
      Objects.equals(sendGiftReceipt, giftingInfoResponse.sendGiftReceipt);
  }

  @Override
  public int hashCode() {
    return Objects.hash(message, sendGiftReceipt);
  }

  @Override
  public String toString() {
    return "class GiftingInfoResponse {\n" +
           "    message: " + toIndentedString(message) + "\n" +
           "    sendGiftReceipt: " + toIndentedString(sendGiftReceipt) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
