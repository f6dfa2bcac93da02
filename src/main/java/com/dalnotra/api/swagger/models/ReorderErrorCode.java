/*
 * Lists the reasons the server gives when an item from an earlier order can't be reordered. The
 * wire codes equal the constant names, and the Adapter keeps JSON reading and writing on fromValue
 * and getValue.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Why a product of a past order can't be ordered again.
 */
@JsonAdapter(ReorderErrorCode.Adapter.class)
public enum ReorderErrorCode {

  NOT_AVAILABLE("NOT_AVAILABLE"),
  DELISTED("DELISTED");

  private String value;

  ReorderErrorCode(String value) {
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
  public static ReorderErrorCode fromValue(String value) {
    for (ReorderErrorCode b : ReorderErrorCode.values()) {
      // The match is exact and case-sensitive: "DELISTED" maps to DELISTED, while "delisted" or
      // any other code throws. The exception leaves Adapter.read, so Gson stops parsing the
      // enclosing object.
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<ReorderErrorCode> {
    @Override
    public void write(JsonWriter out, ReorderErrorCode enumeration) throws IOException {
      out.value(enumeration.getValue());
    }

    @Override
    public ReorderErrorCode read(JsonReader in) throws IOException {
      return ReorderErrorCode.fromValue(in.nextString());
    }
  }
}
