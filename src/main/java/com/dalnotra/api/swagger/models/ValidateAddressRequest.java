/*
 * Builds the body of an address-validation request: callers chain its setters to fill the name,
 * street lines, city, province, postal code, country, phone number and AddressType, then Gson
 * writes the fields under the keys given in the annotations. Every field starts as null, so a
 * value that is never set keeps its null. equals, hashCode and toString all use the same eleven
 * fields in the same order.
 */
package com.dalnotra.api.swagger.models;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class ValidateAddressRequest implements Serializable {
    /**
     * The annotation values are the JSON keys Gson reads and writes, so the Java field names can
     * change without changing the payload.
     */
    @SerializedName("address1")
    private String address1 = null;
    @SerializedName("address2")
    private String address2 = null;
    @SerializedName("city")
    private String city = null;
    @SerializedName("country")
    private String country = null;
    @SerializedName("firstName")
    private String firstName = null;
    @SerializedName("lastName")
    private String lastName = null;
    @SerializedName("phoneNumber")
    private String phoneNumber = null;
    @SerializedName("postalCode")
    private String postalCode = null;
    @SerializedName("province")
    private String province = null;
    @SerializedName("saveInAddressBook")
    private Boolean saveInAddressBook = null;
    @SerializedName("type")
    private AddressType type = null;

    /**
     * Indents each line after the first by four spaces so that a multi-line value, such as a
     * nested object's own toString, lines up inside this one's output.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Each setter stores the value, with null allowed, and returns this, so a request can be built
     * in one expression, e.g. new ValidateAddressRequest().city("X").postalCode("Y").
     */
    public ValidateAddressRequest address1(String address1) {
        this.address1 = address1;
        return this;
    }

    public ValidateAddressRequest address2(String address2) {
        this.address2 = address2;
        return this;
    }

    public ValidateAddressRequest city(String city) {
        this.city = city;
        return this;
    }

    public ValidateAddressRequest country(String country) {
        this.country = country;
        return this;
    }

    /**
     * Identity returns true at once; a null argument or any other class, subclasses included,
     * returns false; otherwise every field must match by Objects.equals, which treats two nulls as
     * equal.
     */
    public boolean equals(Object o) {
        if (this != o) {
            if (o != null && getClass() == o.getClass()) {
                ValidateAddressRequest validateAddressRequest = (ValidateAddressRequest) o;
                if (!Objects.equals(this.firstName, validateAddressRequest.firstName) || !Objects.equals(this.lastName, validateAddressRequest.lastName) || !Objects.equals(this.address1, validateAddressRequest.address1) || !Objects.equals(this.address2, validateAddressRequest.address2) || !Objects.equals(this.postalCode, validateAddressRequest.postalCode) || !Objects.equals(this.city, validateAddressRequest.city) || !Objects.equals(this.province, validateAddressRequest.province) || !Objects.equals(this.country, validateAddressRequest.country) || !Objects.equals(this.phoneNumber, validateAddressRequest.phoneNumber) || !Objects.equals(this.saveInAddressBook, validateAddressRequest.saveInAddressBook) || !Objects.equals(this.type, validateAddressRequest.type)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public ValidateAddressRequest firstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    /**
     * Uses the same eleven fields as equals, so equal requests always give the same hash.
     */
    public int hashCode() {
        return Objects.hash(new Object[]{this.firstName, this.lastName, this.address1, this.address2, this.postalCode, this.city, this.province, this.country, this.phoneNumber, this.saveInAddressBook, this.type});
    }

    public ValidateAddressRequest lastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public ValidateAddressRequest phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public ValidateAddressRequest postalCode(String postalCode) {
        this.postalCode = postalCode;
        return this;
    }

    public ValidateAddressRequest province(String province) {
        this.province = province;
        return this;
    }

    /**
     * Prints one field per line, with null values shown as "null".
     */
    public String toString() {
        return "class ValidateAddressRequest {\n    firstName: " + toIndentedString(this.firstName) + "\n    lastName: " + toIndentedString(this.lastName) + "\n    address1: " + toIndentedString(this.address1) + "\n    address2: " + toIndentedString(this.address2) + "\n    postalCode: " + toIndentedString(this.postalCode) + "\n    city: " + toIndentedString(this.city) + "\n    province: " + toIndentedString(this.province) + "\n    country: " + toIndentedString(this.country) + "\n    phoneNumber: " + toIndentedString(this.phoneNumber) + "\n    saveInAddressBook: " + toIndentedString(this.saveInAddressBook) + "\n    type: " + toIndentedString(this.type) + "\n}";
    }

    /**
     * Stores the AddressType reference as given, and it is compared in equals with Objects.equals.
     */
    public ValidateAddressRequest type(AddressType type) {
        this.type = type;
        return this;
    }
}
