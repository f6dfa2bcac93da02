/*
 * Carries the gift message and the gift-receipt choice sent for a cart, read and written by Gson
 * under the keys giftMessage and sendGiftReceipt. Both fields stay null until their setter is
 * called, and equals, hashCode and toString all use the pair.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * The gift message to put on a cart.
 */
public class GiftingInfoItem implements Serializable {

  @SerializedName("giftMessage")
  private String giftMessage = null;

  /**
   * A Boolean rather than a boolean, so it can hold null when no choice was made; the getter
   * returns it boxed, and unboxing a null result throws NullPointerException.
   */
  @SerializedName("sendGiftReceipt")
  private Boolean sendGiftReceipt = null;

  public String getGiftMessage() {
    return giftMessage;
  }

  public void setGiftMessage(String giftMessage) {
    this.giftMessage = giftMessage;
  }

  public Boolean getSendGiftReceipt() {
    return sendGiftReceipt;
  }

  public void setSendGiftReceipt(Boolean sendGiftReceipt) {
    this.sendGiftReceipt = sendGiftReceipt;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GiftingInfoItem giftingInfoItem = (GiftingInfoItem) o;
    // Both fields are compared with Objects.equals, so a null message equals only another null
    // message.
    return Objects.equals(giftMessage, giftingInfoItem.giftMessage) &&
      Objects.equals(sendGiftReceipt, giftingInfoItem.sendGiftReceipt);
  }

  @Override
  public int hashCode() {
    return Objects.hash(giftMessage, sendGiftReceipt);
  }

  @Override
  public String toString() {
    return "class GiftingInfoItem {\n" +
           "    giftMessage: " + toIndentedString(giftMessage) + "\n" +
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
