/*
 * Wraps the list of saved addresses that one response returns and exposes it through a getter and
 * a setter.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The saved addresses of one type.
 */
public class AddressResultList implements Serializable {

  /**
   * Starts as an empty ArrayList. When Gson builds the object through the no-argument constructor
   * and the key is missing, getAddresses gives an empty list instead of null. setAddresses can
   * still store null.
   */
  @SerializedName("addresses")
  private List<AddressResult> addresses = new ArrayList<>();

  /**
   * Returns the stored list itself, not a copy, so changes made through it alter this object's
   * equals and hashCode.
   */
  public List<AddressResult> getAddresses() {
    return addresses;
  }

  public void setAddresses(List<AddressResult> addresses) {
    this.addresses = addresses;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AddressResultList addressResultList = (AddressResultList) o;
    return Objects.equals(addresses, addressResultList.addresses);
  }

  @Override
  public int hashCode() {
    return Objects.hash(addresses);
  }

  @Override
  public String toString() {
    return "class AddressResultList {\n" +
           "    addresses: " + toIndentedString(addresses) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
