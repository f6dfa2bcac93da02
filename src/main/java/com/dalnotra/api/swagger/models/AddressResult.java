/*
 * Holds one saved address as the server returns it: an id, the same address fields as
 * AddressRequest, and flags for default billing, default shipping and saving in the address book.
 * Gson fills the fields by their @SerializedName keys. Callers read the fields through getters and
 * may change most of them through fluent or plain setters. The two default flags have only
 * is-prefixed getters and no setters, so they keep whatever the response held.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * A saved address of the account.
 */
public class AddressResult implements Serializable {

  /**
   * Has a plain getter and setter but no fluent method, unlike the address fields below.
   */
  @SerializedName("id")
  private String id = null;

  @SerializedName("firstName")
  private String firstName = null;

  @SerializedName("lastName")
  private String lastName = null;

  @SerializedName("address1")
  private String address1 = null;

  @SerializedName("address2")
  private String address2 = null;

  @SerializedName("city")
  private String city = null;

  @SerializedName("province")
  private String province = null;

  @SerializedName("postalCode")
  private String postalCode = null;

  @SerializedName("country")
  private String country = null;

  @SerializedName("phoneNumber")
  private String phoneNumber = null;

  /**
   * Boxed Boolean that is null when the response omits the key, which differs from false; check
   * for null before unboxing.
   */
  @SerializedName("isDefaultBilling")
  private Boolean isDefaultBilling = null;

  @SerializedName("isDefaultShipping")
  private Boolean isDefaultShipping = null;

  @SerializedName("saveInAddressBook")
  private Boolean saveInAddressBook = null;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * Fluent setters return this, so values can be chained, as in new
   * AddressResult().firstName(a).city(b).
   */
  public AddressResult firstName(String firstName) {
    this.firstName = firstName;
    return this;
  }

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public AddressResult lastName(String lastName) {
    this.lastName = lastName;
    return this;
  }

  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public AddressResult address1(String address1) {
    this.address1 = address1;
    return this;
  }

  public String getAddress1() {
    return address1;
  }

  public void setAddress1(String address1) {
    this.address1 = address1;
  }

  public AddressResult address2(String address2) {
    this.address2 = address2;
    return this;
  }

  public String getAddress2() {
    return address2;
  }

  public void setAddress2(String address2) {
    this.address2 = address2;
  }

  public AddressResult city(String city) {
    this.city = city;
    return this;
  }

  public String getCity() {
    return city;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public AddressResult province(String province) {
    this.province = province;
    return this;
  }

  public String getProvince() {
    return province;
  }

  public void setProvince(String province) {
    this.province = province;
  }

  public AddressResult postalCode(String postalCode) {
    this.postalCode = postalCode;
    return this;
  }

  public String getPostalCode() {
    return postalCode;
  }

  public void setPostalCode(String postalCode) {
    this.postalCode = postalCode;
  }

  public AddressResult country(String country) {
    this.country = country;
    return this;
  }

  public String getCountry() {
    return country;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public AddressResult phoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
    return this;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  /**
   * Returns the boxed flag unchanged, so a null from the response reaches the caller;
   * isIsDefaultShipping below behaves the same.
   */
  public Boolean isIsDefaultBilling() {
    return isDefaultBilling;
  }

  public Boolean isIsDefaultShipping() {
    return isDefaultShipping;
  }

  /**
   * This flag has a getter and a plain setter but no fluent method.
   */
  public Boolean getSaveInAddressBook() {
    return saveInAddressBook;
  }

  public void setSaveInAddressBook(Boolean saveInAddressBook) {
    this.saveInAddressBook = saveInAddressBook;
  }

  /**
   * Twelve fields take part, from id through isDefaultShipping, and hashCode folds exactly these
   * twelve in the same order. A field added to one of the two methods must be added to the other,
   * or equal results could hash differently.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AddressResult addressResult = (AddressResult) o;
    return Objects.equals(id, addressResult.id) &&
      Objects.equals(firstName, addressResult.firstName) &&
      Objects.equals(lastName, addressResult.lastName) &&
      Objects.equals(address1, addressResult.address1) &&
      Objects.equals(address2, addressResult.address2) &&
      Objects.equals(city, addressResult.city) &&
      Objects.equals(province, addressResult.province) &&
      Objects.equals(postalCode, addressResult.postalCode) &&
      Objects.equals(country, addressResult.country) &&
      Objects.equals(phoneNumber, addressResult.phoneNumber) &&
      Objects.equals(isDefaultBilling, addressResult.isDefaultBilling) &&
      Objects.equals(isDefaultShipping, addressResult.isDefaultShipping);
  }

  /**
   * Objects.hash starts at 1 and for each field computes 31 times the running value plus the
   * field's hash, with null as 0, letting int overflow wrap.
   */
  @Override
  public int hashCode() {
    return Objects.hash(id, firstName, lastName, address1, address2, city, province, postalCode, country, phoneNumber, isDefaultBilling, isDefaultShipping);
  }

  @Override
  public String toString() {
    return "class AddressResult {\n" +
           "    id: " + toIndentedString(id) + "\n" +
           "    firstName: " + toIndentedString(firstName) + "\n" +
           "    lastName: " + toIndentedString(lastName) + "\n" +
           "    address1: " + toIndentedString(address1) + "\n" +
           "    address2: " + toIndentedString(address2) + "\n" +
           "    city: " + toIndentedString(city) + "\n" +
           "    province: " + toIndentedString(province) + "\n" +
           "    postalCode: " + toIndentedString(postalCode) + "\n" +
           "    country: " + toIndentedString(country) + "\n" +
           "    phoneNumber: " + toIndentedString(phoneNumber) + "\n" +
           "    isDefaultBilling: " + toIndentedString(isDefaultBilling) + "\n" +
           "    isDefaultShipping: " + toIndentedString(isDefaultShipping) + "\n" +
           "}";
  }

  /**
   * Keeps multi-line field values indented by four spaces under their label; null prints as null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
