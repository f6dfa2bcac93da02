/*
 * Pickup store details of a past order, filled by Gson from the "orderStoreInformation" object of
 * OrderHistoryDetails. Every field is a plain string taken as sent, and the class has no setters,
 * so values arrive only through deserialization.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * The store an order is picked up at.
 */
public class OrderHistoryDetailsOrderStoreInformation implements Serializable {

  @SerializedName("storeName")
  private String storeName = null;

  /**
   * The street address is one string; nothing here splits it or joins it with the city, province
   * and postal code.
   */
  @SerializedName("address")
  private String address = null;

  @SerializedName("city")
  private String city = null;

  @SerializedName("province")
  private String province = null;

  /**
   * Kept exactly as sent, so a difference in spacing or case makes two otherwise identical stores
   * unequal.
   */
  @SerializedName("postalCode")
  private String postalCode = null;

  @SerializedName("phoneNumber")
  private String phoneNumber = null;

  public String getStoreName() {
    return storeName;
  }

  public String getAddress() {
    return address;
  }

  public String getCity() {
    return city;
  }

  public String getProvince() {
    return province;
  }

  public String getPostalCode() {
    return postalCode;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OrderHistoryDetailsOrderStoreInformation orderHistoryDetailsOrderStoreInformation = (OrderHistoryDetailsOrderStoreInformation) o;
    // All six fields must match under Objects.equals, with null equal to null; an object of a
    // subclass or of any other class is never equal.
    return Objects.equals(storeName, orderHistoryDetailsOrderStoreInformation.storeName) &&
      Objects.equals(address, orderHistoryDetailsOrderStoreInformation.address) &&
      Objects.equals(city, orderHistoryDetailsOrderStoreInformation.city) &&
      Objects.equals(province, orderHistoryDetailsOrderStoreInformation.province) &&
      Objects.equals(postalCode, orderHistoryDetailsOrderStoreInformation.postalCode) &&
      Objects.equals(phoneNumber, orderHistoryDetailsOrderStoreInformation.phoneNumber);
  }

  @Override
  public int hashCode() {
    // Built from the same six fields as equals, so equal stores get equal hashes.
    return Objects.hash(storeName, address, city, province, postalCode, phoneNumber);
  }

  @Override
  public String toString() {
    // Lists the six fields one per line and shows absent ones as null.
    return "class OrderHistoryDetailsOrderStoreInformation {\n" +
           "    storeName: " + toIndentedString(storeName) + "\n" +
           "    address: " + toIndentedString(address) + "\n" +
           "    city: " + toIndentedString(city) + "\n" +
           "    province: " + toIndentedString(province) + "\n" +
           "    postalCode: " + toIndentedString(postalCode) + "\n" +
           "    phoneNumber: " + toIndentedString(phoneNumber) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
