/*
 * Carries the single guest cart id sent when carts are merged, under the JSON key guestCartId. A
 * plain getter and setter read and replace it. equals, hashCode and toString all depend on that
 * one field, so two requests with the same id are equal, and so are two with no id.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * The guest cart to merge into the signed-in customer's cart.
 */
public class PostMergeCartRequest implements Serializable {

  @SerializedName("guestCartId")
  private String guestCartId = null;

  public String getGuestCartId() {
    return guestCartId;
  }

  public void setGuestCartId(String guestCartId) {
    this.guestCartId = guestCartId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PostMergeCartRequest postMergeCartRequest = (PostMergeCartRequest) o;
    return Objects.equals(guestCartId, postMergeCartRequest.guestCartId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(guestCartId);
  }

  @Override
  public String toString() {
    return "class PostMergeCartRequest {\n" +
           "    guestCartId: " + toIndentedString(guestCartId) + "\n" +
           "}";
  }

  /**
   * A nested value that prints on several lines gets every line after the first pushed in by four
   * spaces. A null value prints as the word null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
