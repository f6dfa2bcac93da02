/*
 * Maps the star counts 1 to 5 to enum constants and back. Gson uses the nested Adapter named in
 * the annotation, so a rating travels as a bare JSON number, not a constant name. Reading goes
 * through fromValue and writing through getValue.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A minimum rating in stars.
 */
@JsonAdapter(Rating.Adapter.class)
public enum Rating {

  NUMBER_1(1),
  NUMBER_2(2),
  NUMBER_3(3),
  NUMBER_4(4),
  NUMBER_5(5);

  private Integer value;

  Rating(Integer value) {
    this.value = value;
  }

  public Integer getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  /**
   * Exact match on the wire value; an unknown value throws IllegalArgumentException.
   */
  public static Rating fromValue(int value) {
    // Scans the five constants in order, and b.value unboxes for the comparison. So 3 matches
    // NUMBER_3, while 0 or 6 falls through to the exception.
    for (Rating b : Rating.values()) {
      if (b.value == value) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<Rating> {
    @Override
    public void write(JsonWriter out, Rating enumeration) throws IOException {
      out.value(enumeration.getValue());
    }

    @Override
    public Rating read(JsonReader in) throws IOException {
      return Rating.fromValue(in.nextInt());
    }
  }
}
