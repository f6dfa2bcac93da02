/*
 * Describes billing details as a Gson-bound JSON object: buyer name and contact, postal address,
 * payment method, and masked card or gift card numbers. Two nested enums, PaymentTypeEnum and
 * CardTypeEnum, each carry their own adapter that converts between the constant and its wire
 * string through fromValue and getValue. equals, hashCode and toString each cover all fifteen
 * fields, including those without getters, and toString prints every field's value.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;

public class BillingInfoItem implements Serializable {

  @SerializedName("firstName")
  private String firstName = null;

  @SerializedName("lastName")
  private String lastName = null;

  @SerializedName("purchaserEmail")
  private String purchaserEmail = null;

  @SerializedName("purchaserPhoneNumber")
  private String purchaserPhoneNumber = null;

  @SerializedName("cardHolderName")
  private String cardHolderName = null;

  @SerializedName("address1")
  private String address1 = null;

  @SerializedName("address2")
  private String address2 = null;

  @SerializedName("postalCode")
  private String postalCode = null;

  @SerializedName("city")
  private String city = null;

  @SerializedName("province")
  private String province = null;

  @SerializedName("country")
  private String country = null;

  /**
   * The annotation sits on the enum type itself, so Gson uses this adapter for every value of this
   * type and writes it as "APPLE_PAY" or "CREDIT_CARD".
   */
  @JsonAdapter(PaymentTypeEnum.Adapter.class)
  public enum PaymentTypeEnum {

    APPLE_PAY("APPLE_PAY"),
    CREDIT_CARD("CREDIT_CARD");

    private String value;

    PaymentTypeEnum(String value) {
      this.value = value;
    }

    /**
     * Matches the stored wire string exactly. A null or unknown value such as "PAYPAL" ends the
     * loop and throws IllegalArgumentException, which propagates out of the adapter's read.
     */
    public static PaymentTypeEnum fromValue(String value) {
      for (PaymentTypeEnum b : PaymentTypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    public static class Adapter extends TypeAdapter<PaymentTypeEnum> {
      @Override
      public PaymentTypeEnum read(final JsonReader s) throws IOException {
        return PaymentTypeEnum.fromValue(s.nextString());
      }

      @Override
      public void write(final JsonWriter out, final PaymentTypeEnum enumeration) throws IOException {
        out.value(enumeration.getValue());
      }
    }
  }
  /**
   * Stays null when the JSON lacks paymentType. A present but unrecognized value instead makes
   * deserialization throw through fromValue.
   */
  @SerializedName("paymentType")
  private PaymentTypeEnum paymentType = null;

  @SerializedName("maskedCC")
  private String maskedCC = null;

  /**
   * Wire strings are not all the constant names: MASTER_CARD travels as "MasterCard". Code that
   * builds or matches JSON must therefore use getValue or toString, not name().
   */
  @JsonAdapter(CardTypeEnum.Adapter.class)
  public enum CardTypeEnum {

    VISA("VISA"),
    MASTER_CARD("MasterCard"),
    AMEX("AMEX");

    private String value;

    CardTypeEnum(String value) {
      this.value = value;
    }

    /**
     * Compares against the wire string, so fromValue("MasterCard") returns MASTER_CARD, while
     * fromValue("MASTER_CARD") or fromValue("mastercard") throws IllegalArgumentException.
     */
    public static CardTypeEnum fromValue(String value) {
      for (CardTypeEnum b : CardTypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }


    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    public static class Adapter extends TypeAdapter<CardTypeEnum> {
      @Override
      public CardTypeEnum read(final JsonReader s) throws IOException {
        // Reads the next token as text and resolves it through fromValue, so the card type in JSON
        // must use the exact wire spelling.
        return CardTypeEnum.fromValue(s.nextString());
      }

      @Override
      public void write(final JsonWriter out, final CardTypeEnum enumeration) throws IOException {
        // Writes getValue rather than name(), which is what turns MASTER_CARD into "MasterCard" on
        // output.
        out.value(enumeration.getValue());
      }
    }
  }
  @SerializedName("cardType")
  private CardTypeEnum cardType = null;

  @SerializedName("maskedGiftCardNumber")
  private String maskedGiftCardNumber = null;

  public String getFirstName() {
    return firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public String getPurchaserPhoneNumber() {
    return purchaserPhoneNumber;
  }

  public String getAddress1() {
    return address1;
  }

  public String getAddress2() {
    return address2;
  }

  public String getPostalCode() {
    return postalCode;
  }

  public String getCity() {
    return city;
  }

  public String getProvince() {
    return province;
  }

  public String getCountry() {
    return country;
  }

  public PaymentTypeEnum getPaymentType() {
    return paymentType;
  }

  public String getMaskedCC() {
    return maskedCC;
  }

  public CardTypeEnum getCardType() {
    return cardType;
  }

  public String getMaskedGiftCardNumber() {
    return maskedGiftCardNumber;
  }

  /**
   * Null becomes "null", and embedded newlines gain four spaces so multi-line values stay indented
   * under their label.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public boolean equals(Object o) {
    // Identical references short-circuit to true. A different runtime class, including a subclass,
    // is never equal.
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BillingInfoItem billingInfoItem = (BillingInfoItem) o;
    return Objects.equals(firstName, billingInfoItem.firstName) &&
      Objects.equals(lastName, billingInfoItem.lastName) &&
      Objects.equals(purchaserEmail, billingInfoItem.purchaserEmail) &&
      Objects.equals(purchaserPhoneNumber, billingInfoItem.purchaserPhoneNumber) &&
      Objects.equals(cardHolderName, billingInfoItem.cardHolderName) &&
      Objects.equals(address1, billingInfoItem.address1) &&
      Objects.equals(address2, billingInfoItem.address2) &&
      Objects.equals(postalCode, billingInfoItem.postalCode) &&
      Objects.equals(city, billingInfoItem.city) &&
      Objects.equals(province, billingInfoItem.province) &&
      Objects.equals(country, billingInfoItem.country) &&
      Objects.equals(paymentType, billingInfoItem.paymentType) &&
      Objects.equals(maskedCC, billingInfoItem.maskedCC) &&
      Objects.equals(cardType, billingInfoItem.cardType) &&
      Objects.equals(maskedGiftCardNumber, billingInfoItem.maskedGiftCardNumber);
  }

  @Override
  public int hashCode() {
    // Uses the same fifteen fields as equals so that equal items hash alike. A field added to the
    // class belongs in equals, hashCode and toString together.
    return Objects.hash(firstName, lastName, purchaserEmail, purchaserPhoneNumber, cardHolderName, address1, address2, postalCode, city, province, country, paymentType, maskedCC, cardType, maskedGiftCardNumber);
  }

  @Override
  public String toString() {
    return "class BillingInfoItem {\n" +
           "    firstName: " + toIndentedString(firstName) + "\n" +
           "    lastName: " + toIndentedString(lastName) + "\n" +
           "    purchaserEmail: " + toIndentedString(purchaserEmail) + "\n" +
           "    purchaserPhoneNumber: " + toIndentedString(purchaserPhoneNumber) + "\n" +
           "    cardHolderName: " + toIndentedString(cardHolderName) + "\n" +
           "    address1: " + toIndentedString(address1) + "\n" +
           "    address2: " + toIndentedString(address2) + "\n" +
           "    postalCode: " + toIndentedString(postalCode) + "\n" +
           "    city: " + toIndentedString(city) + "\n" +
           "    province: " + toIndentedString(province) + "\n" +
           "    country: " + toIndentedString(country) + "\n" +
           "    paymentType: " + toIndentedString(paymentType) + "\n" +
           "    maskedCC: " + toIndentedString(maskedCC) + "\n" +
           "    cardType: " + toIndentedString(cardType) + "\n" +
           "    maskedGiftCardNumber: " + toIndentedString(maskedGiftCardNumber) + "\n" +
           "}";
  }
}
