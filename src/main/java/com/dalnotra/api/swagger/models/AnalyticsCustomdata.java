/*
 * Stands for a JSON object with no declared fields, so Gson skips whatever keys it holds and every
 * instance carries no data.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Custom data that comes with the search analytics of a result page.
 */
public class AnalyticsCustomdata implements Serializable {

  /**
   * Any two instances of this exact class are equal. hashCode calls Objects.hash() with no
   * arguments, which is 1 for all of them.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return Objects.hash();
  }

  @Override
  public String toString() {
    return "class AnalyticsCustomdata {\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
