/*
 * Lists the places a promotion can be shown and maps each one to its JSON string. The JsonAdapter
 * annotation makes Gson use the nested Adapter. That adapter writes getValue and reads through
 * fromValue, so the wire text, not the constant name, decides the match in both directions.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Where discover cards are shown.
 */
@JsonAdapter(PromotionType.Adapter.class)
public enum PromotionType {

  HOME("HOME"),
  PRODUCT_TYPE_BANNER("PRODUCT_TYPE_BANNER");

  private String value;

  PromotionType(String value) {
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
  public static PromotionType fromValue(String value) {
    // A linear scan over the two constants. A null argument matches none of them and so also
    // throws.
    for (PromotionType b : PromotionType.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<PromotionType> {
    @Override
    public void write(JsonWriter out, PromotionType enumeration) throws IOException {
      out.value(enumeration.getValue());
    }

    @Override
    public PromotionType read(JsonReader in) throws IOException {
      return PromotionType.fromValue(in.nextString());
    }
  }
}
