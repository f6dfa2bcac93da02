/*
 * Holds a message title, a description and a type read from JSON by Gson. The nested TypeEnum maps
 * lowercase wire strings to constants through its own adapter. equals, hashCode and toString cover
 * all three fields.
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

public class CartItemError implements Serializable {

  @SerializedName("messageTitle")
  private String messageTitle = null;

  @SerializedName("messageDescription")
  private String messageDescription = null;

  /**
   * Wire strings are lowercase and differ from the constant names: LIMIT_ERROR travels as
   * "limit_error" and SUCCESS as "success".
   */
  @JsonAdapter(TypeEnum.Adapter.class)
  public enum TypeEnum {

    SUCCESS("success"),
    WARNING("warning"),
    ERROR("error"),
    LIMIT_ERROR("limit_error");

    private String value;

    TypeEnum(String value) {
      this.value = value;
    }

    /**
     * Case-sensitive exact match, so "error" returns ERROR, but "ERROR" or "Error" throws
     * IllegalArgumentException. Null also throws, since no stored value equals it.
     */
    public static TypeEnum fromValue(String value) {
      for (TypeEnum b : TypeEnum.values()) {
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

    public static class Adapter extends TypeAdapter<TypeEnum> {
      @Override
      public TypeEnum read(final JsonReader s) throws IOException {
        return TypeEnum.fromValue(s.nextString());
      }

      @Override
      public void write(final JsonWriter out, final TypeEnum enumeration) throws IOException {
        out.value(enumeration.getValue());
      }
    }
  }
  /**
   * Null when the JSON has no type key. Unlike the two message strings, an unrecognized type value
   * fails the whole read instead of being kept.
   */
  @SerializedName("type")
  private TypeEnum type = null;

  public String getMessageDescription() {
    return messageDescription;
  }

  public String getMessageTitle() {
    return messageTitle;
  }

  public TypeEnum getType() {
    return type;
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CartItemError cartItemError = (CartItemError) o;
    // Two errors are equal only when title, description and type all match, with nulls matching
    // nulls.
    return Objects.equals(messageTitle, cartItemError.messageTitle) &&
      Objects.equals(messageDescription, cartItemError.messageDescription) &&
      Objects.equals(type, cartItemError.type);
  }

  @Override
  public int hashCode() {
    return Objects.hash(messageTitle, messageDescription, type);
  }

  @Override
  public String toString() {
    return "class CartItemError {\n" +
           "    messageTitle: " + toIndentedString(messageTitle) + "\n" +
           "    messageDescription: " + toIndentedString(messageDescription) + "\n" +
           "    type: " + toIndentedString(type) + "\n" +
           "}";
  }
}
