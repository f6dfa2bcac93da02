/*
 * Holds the error items Gson reads from the "errors" key of a refused request's JSON body, and
 * gives them value equality and an indented printout. The list starts null, so an absent key
 * leaves getErrors returning null rather than an empty list.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The errors of a refused request.
 */
public class NewServerErrorResponse implements Serializable {

  @SerializedName("errors")
  private List<NewServerErrorItem> errors = null;

  public List<NewServerErrorItem> getErrors() {
    return errors;
  }

  public void setErrors(List<NewServerErrorItem> errors) {
    this.errors = errors;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NewServerErrorResponse newServerErrorResponse = (NewServerErrorResponse) o;
    // Two responses are equal when both lists are null, or when their items match pairwise in the
    // same order under List.equals.
    return Objects.equals(errors, newServerErrorResponse.errors);
  }

  @Override
  public int hashCode() {
    return Objects.hash(errors);
  }

  @Override
  public String toString() {
    return "class NewServerErrorResponse {\n" +
           "    errors: " + toIndentedString(errors) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces so a multi-line nested item prints inside
    // this block; for example "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
