/*
 * Carries an optional and a required version string for each of two mobile platforms as Gson-bound
 * JSON fields. equals, hashCode and toString are value-based over all four fields.
 */
package com.dalnotra.api.swagger.models;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class AppVersionResponse implements Serializable {

  @SerializedName("optionalVersionAndroid")
  private String optionalVersionAndroid = null;

  @SerializedName("requiredVersionAndroid")
  private String requiredVersionAndroid = null;

  /**
   * Gson matches keys exactly and case-sensitively, so only "optionalVersioniOS" fills this field;
   * a payload spelling it "optionalVersionIos" leaves it null.
   */
  @SerializedName("optionalVersioniOS")
  private String optionalVersioniOS = null;

  @SerializedName("requiredVersioniOS")
  private String requiredVersioniOS = null;

  public String getOptionalVersionAndroid() {
    return optionalVersionAndroid;
  }

  public String getRequiredVersionAndroid() {
    return requiredVersionAndroid;
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents continuation lines of a multi-line value by four spaces so it nests under its label
    // in toString; null prints as "null".
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AppVersionResponse appVersionResponse = (AppVersionResponse) o;
    // Two responses are equal when all four strings match, with null matching null. Versions
    // compare as plain text, so "1.0" and "1.0.0" differ.
    return Objects.equals(optionalVersionAndroid, appVersionResponse.optionalVersionAndroid) &&
      Objects.equals(requiredVersionAndroid, appVersionResponse.requiredVersionAndroid) &&
      Objects.equals(optionalVersioniOS, appVersionResponse.optionalVersioniOS) &&
      Objects.equals(requiredVersioniOS, appVersionResponse.requiredVersioniOS);
  }

  @Override
  public int hashCode() {
    return Objects.hash(optionalVersionAndroid, requiredVersionAndroid, optionalVersioniOS, requiredVersioniOS);
  }

  @Override
  public String toString() {
    return "class AppVersionResponse {\n" +
           "    optionalVersionAndroid: " + toIndentedString(optionalVersionAndroid) + "\n" +
           "    requiredVersionAndroid: " + toIndentedString(requiredVersionAndroid) + "\n" +
           "    optionalVersioniOS: " + toIndentedString(optionalVersioniOS) + "\n" +
           "    requiredVersioniOS: " + toIndentedString(requiredVersioniOS) + "\n" +
           "}";
  }
}
