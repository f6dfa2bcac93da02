/*
 * Holds one analytics record that Gson reads from or writes to JSON, with each field bound to its
 * key through @SerializedName, read-only getters, and value-based equals, hashCode and toString.
 * The class defines no setters, so fields change only through Gson's reflective binding or Java
 * deserialization. A key absent from the JSON leaves its field at the null initializer. All three
 * Object methods cover the same twelve fields, so a new field has to be added to each of them to
 * keep them consistent.
 */
package com.dalnotra.api.swagger.models;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class Analytics implements Serializable {

  @SerializedName("actionCause")
  private String actionCause = null;

  @SerializedName("actionType")
  private String actionType = null;

  @SerializedName("anonymous")
  private String anonymous = null;

  @SerializedName("customdata")
  private AnalyticsCustomdata customdata = null;

  @SerializedName("language")
  private String language = null;

  /**
   * Boxed Integer rather than int, so a missing numberOfResults stays null and is distinguishable
   * from a count of zero; the same holds for responseTime.
   */
  @SerializedName("numberOfResults")
  private Integer numberOfResults = null;

  @SerializedName("originContext")
  private String originContext = null;

  @SerializedName("originLevel1")
  private String originLevel1 = null;

  @SerializedName("queryPipeline")
  private String queryPipeline = null;

  @SerializedName("queryText")
  private String queryText = null;

  @SerializedName("responseTime")
  private Integer responseTime = null;

  @SerializedName("searchQueryUid")
  private String searchQueryUid = null;

  public String getActionCause() {
    return actionCause;
  }

  public String getActionType() {
    return actionType;
  }

  public String getAnonymous() {
    return anonymous;
  }

  public AnalyticsCustomdata getCustomdata() {
    return customdata;
  }

  public String getLanguage() {
    return language;
  }

  public Integer getNumberOfResults() {
    return numberOfResults;
  }

  public String getOriginContext() {
    return originContext;
  }

  public String getOriginLevel1() {
    return originLevel1;
  }

  public String getQueryPipeline() {
    return queryPipeline;
  }

  public String getQueryText() {
    return queryText;
  }

  public Integer getResponseTime() {
    return responseTime;
  }

  public String getSearchQueryUid() {
    return searchQueryUid;
  }

  /**
   * Renders a field for toString. Null becomes the text "null", and each newline gains four
   * spaces, so a nested value such as customdata whose toString spans "class X {\n    a: 1\n}"
   * prints its inner lines one level deeper than the enclosing field.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public boolean equals(Object o) {
    // Compares getClass rather than using instanceof, so an instance of a subclass never equals an
    // Analytics even with identical fields.
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Analytics analytics = (Analytics) o;
    // Objects.equals treats two nulls as equal, so two records that both lack, say, queryText
    // still match on that field. The comparison order differs from declaration order but does not
    // affect the result.
    return Objects.equals(actionCause, analytics.actionCause) &&
      Objects.equals(actionType, analytics.actionType) &&
      Objects.equals(language, analytics.language) &&
      Objects.equals(searchQueryUid, analytics.searchQueryUid) &&
      Objects.equals(queryText, analytics.queryText) &&
      Objects.equals(originContext, analytics.originContext) &&
      Objects.equals(queryPipeline, analytics.queryPipeline) &&
      Objects.equals(customdata, analytics.customdata) &&
      Objects.equals(anonymous, analytics.anonymous) &&
      Objects.equals(originLevel1, analytics.originLevel1) &&
      Objects.equals(responseTime, analytics.responseTime) &&
      Objects.equals(numberOfResults, analytics.numberOfResults);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, which keeps equal objects on equal hash codes.
    // The argument order feeds into the hash value, so reordering changes hash codes without
    // affecting equality.
    return Objects.hash(actionCause, actionType, language, searchQueryUid, queryText, originContext,
                        queryPipeline, customdata, anonymous, originLevel1, responseTime, numberOfResults);
  }

  @Override
  public String toString() {
    return "class Analytics {\n" +
           "    actionCause: " + toIndentedString(actionCause) + "\n" +
           "    actionType: " + toIndentedString(actionType) + "\n" +
           "    language: " + toIndentedString(language) + "\n" +
           "    searchQueryUid: " + toIndentedString(searchQueryUid) + "\n" +
           "    queryText: " + toIndentedString(queryText) + "\n" +
           "    originContext: " + toIndentedString(originContext) + "\n" +
           "    queryPipeline: " + toIndentedString(queryPipeline) + "\n" +
           "    customdata: " + toIndentedString(customdata) + "\n" +
           "    anonymous: " + toIndentedString(anonymous) + "\n" +
           "    originLevel1: " + toIndentedString(originLevel1) + "\n" +
           "    responseTime: " + toIndentedString(responseTime) + "\n" +
           "    numberOfResults: " + toIndentedString(numberOfResults) + "\n" +
           "}";
  }
}
