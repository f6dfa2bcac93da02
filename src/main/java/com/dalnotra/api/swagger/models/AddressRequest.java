/*
 * Holds an address to send with a cart or to the address book: nine string fields plus a
 * saveInAddressBook flag. Each string field has a fluent setter that returns this for chaining,
 * plus a plain getter and setter, and Gson writes every field under its @SerializedName key. All
 * fields start null. Gson leaves null fields out of the JSON unless its instance is set to
 * serialize nulls, so an unset field is absent rather than empty.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * An address sent with a cart or saved to the address book.
 */
public class AddressRequest implements Serializable {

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
   * Boxed Boolean with three states: true, false, or null when never set.
   */
  @SerializedName("saveInAddressBook")
  private Boolean saveInAddressBook = null;

  /**
   * Fluent setters chain, as in new AddressRequest().firstName(a).lastName(b).city(c); the plain
   * setters below make the same assignment without returning the instance.
   */
  public AddressRequest firstName(String firstName) {
    this.firstName = firstName;
    return this;
  }

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public AddressRequest lastName(String lastName) {
    this.lastName = lastName;
    return this;
  }

  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public AddressRequest address1(String address1) {
    this.address1 = address1;
    return this;
  }

  public String getAddress1() {
    return address1;
  }

  public void setAddress1(String address1) {
    this.address1 = address1;
  }

  public AddressRequest address2(String address2) {
    this.address2 = address2;
    return this;
  }

  public String getAddress2() {
    return address2;
  }

  public void setAddress2(String address2) {
    this.address2 = address2;
  }

  public AddressRequest city(String city) {
    this.city = city;
    return this;
  }

  public String getCity() {
    return city;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public AddressRequest province(String province) {
    this.province = province;
    return this;
  }

  public String getProvince() {
    return province;
  }

  public void setProvince(String province) {
    this.province = province;
  }

  public AddressRequest postalCode(String postalCode) {
    this.postalCode = postalCode;
    return this;
  }

  public String getPostalCode() {
    return postalCode;
  }

  public void setPostalCode(String postalCode) {
    this.postalCode = postalCode;
  }

  public AddressRequest country(String country) {
    this.country = country;
    return this;
  }

  public String getCountry() {
    return country;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public AddressRequest phoneNumber(String phoneNumber) {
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
   * getSaveInAddressBook and isSaveInAddressBook return the same field. Both can return null, so
   * unboxing the result to boolean throws NullPointerException when the flag was never set. There
   * is no fluent setter for this flag; use setSaveInAddressBook.
   */
  public Boolean getSaveInAddressBook() {
    return saveInAddressBook;
  }

  public Boolean isSaveInAddressBook() {
    return saveInAddressBook;
  }

  public void setSaveInAddressBook(Boolean saveInAddressBook) {
    this.saveInAddressBook = saveInAddressBook;
  }

  /**
   * All ten fields take part, compared null-safely with Objects.equals. Because of the getClass
   * check rather than instanceof, a subclass instance is never equal to a plain AddressRequest.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AddressRequest addressRequest = (AddressRequest) o;
    return Objects.equals(firstName, addressRequest.firstName) &&
      Objects.equals(lastName, addressRequest.lastName) &&
      Objects.equals(address1, addressRequest.address1) &&
      Objects.equals(address2, addressRequest.address2) &&
      Objects.equals(city, addressRequest.city) &&
      Objects.equals(province, addressRequest.province) &&
      Objects.equals(postalCode, addressRequest.postalCode) &&
      Objects.equals(country, addressRequest.country) &&
      Objects.equals(phoneNumber, addressRequest.phoneNumber) &&
      Objects.equals(saveInAddressBook, addressRequest.saveInAddressBook);
  }

  /**
   * Objects.hash starts at 1 and for each of the ten fields computes 31 times the running value
   * plus the field's hash, with null as 0. Overflow wraps within int.
   */
  @Override
  public int hashCode() {
    return Objects.hash(firstName, lastName, address1, address2, city, province, postalCode, country, phoneNumber, saveInAddressBook);
  }

  @Override
  public String toString() {
    return "class AddressRequest {\n" +
           "    firstName: " + toIndentedString(firstName) + "\n" +
           "    lastName: " + toIndentedString(lastName) + "\n" +
           "    address1: " + toIndentedString(address1) + "\n" +
           "    address2: " + toIndentedString(address2) + "\n" +
           "    city: " + toIndentedString(city) + "\n" +
           "    province: " + toIndentedString(province) + "\n" +
           "    postalCode: " + toIndentedString(postalCode) + "\n" +
           "    country: " + toIndentedString(country) + "\n" +
           "    phoneNumber: " + toIndentedString(phoneNumber) + "\n" +
           "    saveInAddressBook: " + toIndentedString(saveInAddressBook) + "\n" +
           "}";
  }

  /**
   * Indents continuation lines by four spaces; a value printing as x, newline, y appears as x,
   * newline, four spaces, y, so it stays under its field name.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
