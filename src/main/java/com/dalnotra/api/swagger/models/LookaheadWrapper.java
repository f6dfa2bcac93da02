/*
 * Wraps the list of search suggestions together with an analytics object, both read by Gson from
 * the lookaheadList and analytics keys and exposed through getters only.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The search suggestions for a keyword.
 */
public class LookaheadWrapper implements Serializable {

  /**
   * Starts as an empty list, so a response without suggestions still gives callers a list; when
   * printed, each suggestion's multi-line text is indented four spaces more than the list itself.
   */
  @SerializedName("lookaheadList")
  private List<LookaheadResult> lookaheadList = new ArrayList<>();

  @SerializedName("analytics")
  private Analytics analytics = null;

  public List<LookaheadResult> getLookaheadList() {
    return lookaheadList;
  }

  /**
   * The search analytics event for this lookup, when it was asked for; the app sends it on to
   * the search analytics service.
   */
  public Analytics getAnalytics() {
    return analytics;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LookaheadWrapper lookaheadWrapper = (LookaheadWrapper) o;
    return Objects.equals(lookaheadList, lookaheadWrapper.lookaheadList);
  }

  @Override
  public int hashCode() {
    return Objects.hash(lookaheadList);
  }

  @Override
  public String toString() {
    return "class LookaheadWrapper {\n" +
           "    lookaheadList: " + toIndentedString(lookaheadList) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
