/*
 * One payment recorded on a past order, read by Gson: how it was made, the paid and refunded
 * amounts, and an error message. The method is a nested enum with its own Adapter, so Gson maps
 * its wire strings through getValue and fromValue. Amounts are BigDecimal, which keeps them exact
 * but makes equals sensitive to scale. The class itself offers no way to set any field.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

/**
 * One payment of an order.
 */
public class PaymentMethodItem implements Serializable {

  /**
   * How the payment was made.
   */
  @JsonAdapter(PaymentMethodEnum.Adapter.class)
  public enum PaymentMethodEnum {

    /**
     * The three wire strings equal the constant names; a payment string outside them makes parsing
     * of the whole item fail.
     */
    CREDIT_CARD("CREDIT_CARD"),
    GIFT_CARD("GIFT_CARD"),
    LOYALTY_POINTS("LOYALTY_POINTS");

    private String value;

    PaymentMethodEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Exact match on the wire value; an unknown value throws IllegalArgumentException.
     */
    public static PaymentMethodEnum fromValue(String value) {
      // Case-sensitive scan of the three constants: "GIFT_CARD" returns GIFT_CARD, while
      // "gift_card" throws.
      for (PaymentMethodEnum b : PaymentMethodEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<PaymentMethodEnum> {
      @Override
      public void write(JsonWriter out, PaymentMethodEnum enumeration) throws IOException {
        out.value(enumeration.getValue());
      }

      @Override
      public PaymentMethodEnum read(JsonReader in) throws IOException {
        // Reads the token as a string and resolves it through fromValue, so an unrecognized method
        // aborts deserialization.
        return PaymentMethodEnum.fromValue(in.nextString());
      }
    }
  }

  @SerializedName("paymentMethod")
  private PaymentMethodEnum paymentMethod = null;

  /**
   * An exact decimal, but BigDecimal.equals treats 20.5 and 20.50 as different, and that carries
   * into equals below.
   */
  @SerializedName("paidAmount")
  private BigDecimal paidAmount = null;

  /**
   * Null when absent, which is distinct from a refund of zero.
   */
  @SerializedName("refundedAmount")
  private BigDecimal refundedAmount = null;

  @SerializedName("errorMessage")
  private String errorMessage = null;

  public PaymentMethodEnum getPaymentMethod() {
    return paymentMethod;
  }

  public BigDecimal getPaidAmount() {
    return paidAmount;
  }

  public BigDecimal getRefundedAmount() {
    return refundedAmount;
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
    PaymentMethodItem paymentMethodItem = (PaymentMethodItem) o;
    // All four fields must match with nulls matching nulls; enum constants compare by identity.
    return Objects.equals(paymentMethod, paymentMethodItem.paymentMethod) &&
      Objects.equals(paidAmount, paymentMethodItem.paidAmount) &&
      Objects.equals(refundedAmount, paymentMethodItem.refundedAmount) &&
      Objects.equals(errorMessage, paymentMethodItem.errorMessage);
  }

  @Override
  public int hashCode() {
    return Objects.hash(paymentMethod, paidAmount, refundedAmount, errorMessage);
  }

  @Override
  public String toString() {
    return "class PaymentMethodItem {\n" +
           "    paymentMethod: " + toIndentedString(paymentMethod) + "\n" +
           "    paidAmount: " + toIndentedString(paidAmount) + "\n" +
           "    refundedAmount: " + toIndentedString(refundedAmount) + "\n" +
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
