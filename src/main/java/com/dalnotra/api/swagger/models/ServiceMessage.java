/*
 * Holds a banner message in two languages, which Gson fills from the textEN and textFR keys.
 * Either text is null if the JSON lacks it. There are no setters, so the values come only from
 * deserialization.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * A service message shown in a banner, in English and French.
 */
public class ServiceMessage implements Serializable {

  @SerializedName("textEN")
  private String textEN = null;

  @SerializedName("textFR")
  private String textFR = null;

  public String getTextEN() {
    return textEN;
  }

  public String getTextFR() {
    return textFR;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ServiceMessage serviceMessage = (ServiceMessage) o;
    // Both language texts must match for two messages to be equal, so messages that differ only in
    // their French text count as different.
    return Objects.equals(textEN, serviceMessage.textEN) &&
      Objects.equals(textFR, serviceMessage.textFR);
  }

  @Override
  public int hashCode() {
    return Objects.hash(textEN, textFR);
  }

  @Override
  public String toString() {
    return "class ServiceMessage {\n" +
           "    textEN: " + toIndentedString(textEN) + "\n" +
           "    textFR: " + toIndentedString(textFR) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
