/*
 * Holds one promotion banner of a product page: a title, body text, a loyalty flag, and a
 * contentId whose meaning idType gives. idType is the nested enum, which has its own Gson adapter,
 * so its JSON string is read through fromValue and written through getValue. All fields have
 * getters only and are filled by Gson reflection. equals, hashCode and toString cover all five
 * fields.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.Objects;

/**
 * A promotion banner of a product page.
 */
public class PromotionalBanner implements Serializable {

  /**
   * What the contentId of a banner names.
   */
  @JsonAdapter(IdTypeEnum.Adapter.class)
  public enum IdTypeEnum {

    DISCOVER("DISCOVER"),
    CATEGORY("CATEGORY"),
    URL("URL");

    /**
     * Holds the JSON string for the constant. Here each value equals the constant's name, but
     * reading and writing go only through this value.
     */
    private String value;

    IdTypeEnum(String value) {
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
    public static IdTypeEnum fromValue(String value) {
      // Compares with String.equals, so case counts: category does not match CATEGORY and throws
      // IllegalArgumentException.
      for (IdTypeEnum b : IdTypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<IdTypeEnum> {
      @Override
      public void write(JsonWriter out, IdTypeEnum enumeration) throws IOException {
        out.value(enumeration.getValue());
      }

      @Override
      public IdTypeEnum read(JsonReader in) throws IOException {
        // An idType string that the enum does not list makes reading the whole banner fail with
        // IllegalArgumentException from fromValue.
        return IdTypeEnum.fromValue(in.nextString());
      }
    }
  }

  @SerializedName("title")
  private String title = null;

  @SerializedName("body")
  private String body = null;

  /**
   * A Boolean, so the flag is null when the key is missing, and isIsLoyaltyPromotion returns that
   * null as is.
   */
  @SerializedName("isLoyaltyPromotion")
  private Boolean isLoyaltyPromotion = null;

  @SerializedName("idType")
  private IdTypeEnum idType = null;

  @SerializedName("contentId")
  private String contentId = null;

  public String getTitle() {
    return title;
  }

  public String getBody() {
    return body;
  }

  public Boolean isIsLoyaltyPromotion() {
    return isLoyaltyPromotion;
  }

  public IdTypeEnum getIdType() {
    return idType;
  }

  public String getContentId() {
    return contentId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PromotionalBanner promotionalBanner = (PromotionalBanner) o;
    return Objects.equals(title, promotionalBanner.title) &&
      Objects.equals(body, promotionalBanner.body) &&
      Objects.equals(isLoyaltyPromotion, promotionalBanner.isLoyaltyPromotion) &&
      Objects.equals(idType, promotionalBanner.idType) &&
      Objects.equals(contentId, promotionalBanner.contentId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(title, body, isLoyaltyPromotion, idType, contentId);
  }

  @Override
  public String toString() {
    // idType prints through its toString, which gives the JSON string rather than the constant
    // name.
    return "class PromotionalBanner {\n" +
           "    title: " + toIndentedString(title) + "\n" +
           "    body: " + toIndentedString(body) + "\n" +
           "    isLoyaltyPromotion: " + toIndentedString(isLoyaltyPromotion) + "\n" +
           "    idType: " + toIndentedString(idType) + "\n" +
           "    contentId: " + toIndentedString(contentId) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
