/*
 * Maps a single promotion type code, LIMITED, between its JSON string and the enum constant. A
 * Gson adapter declared on the type means any field of this type is read and written as the plain
 * code text.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import com.google.gson.annotations.JsonAdapter;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;

@JsonAdapter(CartPromotionItem$PromotionTypeEnum.Adapter.class)
public enum CartPromotionItem$PromotionTypeEnum {

  LIMITED("LIMITED");

  private String value;

  CartPromotionItem$PromotionTypeEnum(String value) {
    this.value = value;
  }

  /**
   * With only one constant, the scan succeeds only for the exact string "LIMITED". Anything else,
   * including "limited" or null, throws IllegalArgumentException.
   */
  public static CartPromotionItem$PromotionTypeEnum fromValue(String value) {
    for (CartPromotionItem$PromotionTypeEnum b : CartPromotionItem$PromotionTypeEnum.values()) {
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

  public static class Adapter extends TypeAdapter<CartPromotionItem$PromotionTypeEnum> {
    @Override
    public CartPromotionItem$PromotionTypeEnum read(final JsonReader s) throws IOException {
      // Reads the token as a string and delegates to fromValue, so an unknown code makes the read
      // throw.
      return CartPromotionItem$PromotionTypeEnum.fromValue(s.nextString());
    }

    @Override
    public void write(final JsonWriter out, final CartPromotionItem$PromotionTypeEnum enumeration) throws IOException {
      out.value(enumeration.getValue());
    }
  }
}
