/*
 * Describes one discover card read from a response: a title, an image URL, and a contentId whose
 * meaning depends on idType. The nested IdTypeEnum lists the kinds of target and has its own Gson
 * Adapter, so idType is read and written as its upper-case code. The class has getters only, and
 * Gson sets the fields by key. getIdType tells how getContentId is to be read.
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
 * A discover card: an image and title that open a discover page, product, store or link.
 */
public class DiscoverCardResult implements Serializable {

  /**
   * What the contentId of a card names.
   */
  @JsonAdapter(IdTypeEnum.Adapter.class)
  public enum IdTypeEnum {

    DISCOVER("DISCOVER"),
    PRODUCT("PRODUCT"),
    STORE("STORE"),
    URL("URL"),
    CATEGORY("CATEGORY"),
    NON_INTERACTIVE("NON_INTERACTIVE");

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
      // Here the wire codes equal the constant names. Matching still goes through value, so
      // renaming a constant would not change its code.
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

      /**
       * An idType code not listed makes fromValue throw IllegalArgumentException, and the
       * exception propagates out of the Gson parse of the card.
       */
      @Override
      public IdTypeEnum read(JsonReader in) throws IOException {
        return IdTypeEnum.fromValue(in.nextString());
      }
    }
  }

  @SerializedName("title")
  private String title = null;

  @SerializedName("imageUrl")
  private String imageUrl = null;

  /**
   * Null when the response omits idType. A present but unknown code never reaches this field,
   * because reading throws first.
   */
  @SerializedName("idType")
  private IdTypeEnum idType = null;

  @SerializedName("contentId")
  private String contentId = null;

  public String getTitle() {
    return title;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public IdTypeEnum getIdType() {
    return idType;
  }

  public String getContentId() {
    return contentId;
  }

  /**
   * Compares all four fields null-safely; for idType this is enum identity, since each constant is
   * a single instance.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DiscoverCardResult discoverCardResult = (DiscoverCardResult) o;
    return Objects.equals(title, discoverCardResult.title) &&
      Objects.equals(imageUrl, discoverCardResult.imageUrl) &&
      Objects.equals(idType, discoverCardResult.idType) &&
      Objects.equals(contentId, discoverCardResult.contentId);
  }

  /**
   * Folds the same four fields as equals, so equal cards hash alike.
   */
  @Override
  public int hashCode() {
    return Objects.hash(title, imageUrl, idType, contentId);
  }

  @Override
  public String toString() {
    return "class DiscoverCardResult {\n" +
           "    title: " + toIndentedString(title) + "\n" +
           "    imageUrl: " + toIndentedString(imageUrl) + "\n" +
           "    idType: " + toIndentedString(idType) + "\n" +
           "    contentId: " + toIndentedString(contentId) + "\n" +
           "}";
  }

  /**
   * Indents continuation lines of nested values by four spaces; null prints as null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
