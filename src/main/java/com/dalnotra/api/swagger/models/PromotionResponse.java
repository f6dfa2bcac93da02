/*
 * Holds the start-up promotion as read from JSON: a content id and a list of image links. The list
 * starts empty, so a missing imageUrls key still gives a list to loop over. getImageUrls returns
 * the stored list itself, so changes made through it show up in equals, hashCode and toString,
 * which all use both fields.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The main promotion shown at start-up.
 */
public class PromotionResponse implements Serializable {

  @SerializedName("contentId")
  private String contentId = null;

  @SerializedName("imageUrls")
  private List<String> imageUrls = new ArrayList<>();

  public String getContentId() {
    return contentId;
  }

  public List<String> getImageUrls() {
    return imageUrls;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PromotionResponse promotionResponse = (PromotionResponse) o;
    // List equality goes element by element in order, so the same links in a different order make
    // two responses unequal.
    return Objects.equals(contentId, promotionResponse.contentId) &&
      Objects.equals(imageUrls, promotionResponse.imageUrls);
  }

  @Override
  public int hashCode() {
    return Objects.hash(contentId, imageUrls);
  }

  @Override
  public String toString() {
    return "class PromotionResponse {\n" +
           "    contentId: " + toIndentedString(contentId) + "\n" +
           "    imageUrls: " + toIndentedString(imageUrls) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
