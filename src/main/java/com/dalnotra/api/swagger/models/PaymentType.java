/*
 * Payment kinds accepted when placing an order. Only CREDIT_CARD exists, so through Adapter Gson
 * writes that one string and reads nothing else.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * How an order is paid.
 */
@JsonAdapter(PaymentType.Adapter.class)
public enum PaymentType {

  /**
   * The sole constant; fromValue returns it only for the exact string "CREDIT_CARD".
   */
  CREDIT_CARD("CREDIT_CARD");

  private String value;

  PaymentType(String value) {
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
  public static PaymentType fromValue(String value) {
    // With one constant the loop makes a single comparison; "GIFT_CARD", although valid in
    // PaymentMethodItem, throws here.
    for (PaymentType b : PaymentType.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<PaymentType> {
    @Override
    public void write(JsonWriter out, PaymentType enumeration) throws IOException {
      out.value(enumeration.getValue());
    }

    @Override
    public PaymentType read(JsonReader in) throws IOException {
      // Any other token, including a lower-case form, makes fromValue throw
      // IllegalArgumentException.
      return PaymentType.fromValue(in.nextString());
    }
  }
}
