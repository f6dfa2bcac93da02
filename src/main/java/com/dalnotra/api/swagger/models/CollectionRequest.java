/*
 * Carries only a list title for a create or rename request. The title is set through the fluent
 * title method, and Gson writes it under the key title.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * The title of a list to create or rename.
 */
public class CollectionRequest implements Serializable {

  @SerializedName("title")
  private String title = null;

  /**
   * Assigns and returns this; a null title is kept as null.
   */
  public CollectionRequest title(String title) {
    this.title = title;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CollectionRequest collectionRequest = (CollectionRequest) o;
    return Objects.equals(title, collectionRequest.title);
  }

  /**
   * With a null title the hash is 31*1+0 = 31. With title "a" it is 31+97 = 128, since
   * "a".hashCode() is 97.
   */
  @Override
  public int hashCode() {
    return Objects.hash(title);
  }

  @Override
  public String toString() {
    return "class CollectionRequest {\n" +
           "    title: " + toIndentedString(title) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
