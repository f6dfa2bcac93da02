/*
 * Holds one store record that Gson fills from JSON, keyed by the names in the @SerializedName
 * annotations: location, contact details, opening and closing hours per weekday as plain strings,
 * coordinates, distance, a quantity and a set of Boolean flags. Every field is a boxed type that
 * starts as null, so a key absent from the JSON stays null rather than becoming false or 0.
 * Callers read the values through getters, and storeQuantity can also be set through a chained
 * setter. equals, hashCode and toString all cover the same 35 fields, which keeps equal objects
 * hashing alike and lets any difference show up in the printed form.
 */
package com.dalnotra.api.swagger.models;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class StoreResult implements Serializable {
    /**
     * Gson matches JSON keys against the annotation value, not the Java field name, so a field can
     * be renamed in Java without changing the wire format as long as its annotation keeps the key;
     * changing the annotation string changes which JSON key fills the field.
     */
    @SerializedName("beerColdRoomCode")
    private Boolean beerColdRoomCode = null;
    @SerializedName("clickAndCollectAvailable")
    private Boolean clickAndCollectAvailable = null;
    @SerializedName("distance")
    private Double distance = null;
    @SerializedName("frenchLanguageCode")
    private Boolean frenchLanguageCode = null;
    @SerializedName("fridayCloseHour")
    private String fridayCloseHour = null;
    @SerializedName("fridayOpenHour")
    private String fridayOpenHour = null;
    @SerializedName("isFavorite")
    private Boolean isFavorite = null;
    @SerializedName("latitude")
    private Double latitude = null;
    @SerializedName("locationAddress1")
    private String locationAddress1 = null;
    @SerializedName("locationAddress2")
    private String locationAddress2 = null;
    @SerializedName("locationCityName")
    private String locationCityName = null;
    @SerializedName("locationName")
    private String locationName = null;
    @SerializedName("locationNumber")
    private String locationNumber = null;
    @SerializedName("longitude")
    private Double longitude = null;
    @SerializedName("mondayCloseHour")
    private String mondayCloseHour = null;
    @SerializedName("mondayOpenHour")
    private String mondayOpenHour = null;
    @SerializedName("parkingAvailable")
    private Boolean parkingAvailable = null;
    @SerializedName("phoneNumber1")
    private String phoneNumber1 = null;
    @SerializedName("postalCode")
    private String postalCode = null;
    @SerializedName("saturdayCloseHour")
    private String saturdayCloseHour = null;
    @SerializedName("saturdayOpenHour")
    private String saturdayOpenHour = null;
    @SerializedName("storeQuantity")
    private Integer storeQuantity = null;
    @SerializedName("sundayCloseHour")
    private String sundayCloseHour = null;
    @SerializedName("sundayOpenHour")
    private String sundayOpenHour = null;
    @SerializedName("tastingBarCode")
    private Boolean tastingBarCode = null;
    @SerializedName("thursdayCloseHour")
    private String thursdayCloseHour = null;
    @SerializedName("thursdayOpenHour")
    private String thursdayOpenHour = null;
    @SerializedName("transitAccessCode")
    private Boolean transitAccessCode = null;
    @SerializedName("tuesdayCloseHour")
    private String tuesdayCloseHour = null;
    @SerializedName("tuesdayOpenHour")
    private String tuesdayOpenHour = null;
    @SerializedName("vintageCornerCode")
    private Boolean vintageCornerCode = null;
    @SerializedName("wednesdayCloseHour")
    private String wednesdayCloseHour = null;
    @SerializedName("wednesdayOpenHour")
    private String wednesdayOpenHour = null;
    @SerializedName("wheelChairCode")
    private Boolean wheelChairCode = null;
    @SerializedName("wineConsultantCode")
    private Boolean wineConsultantCode = null;

    /**
     * Helps toString print values that span several lines: a null prints as the word "null"
     * instead of throwing.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Each newline inside the value is followed by four spaces so that later lines sit under
        // the field label; for example "a\nb" becomes "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object o) {
        // If this and o are the same object, the method skips straight to true without comparing
        // any fields.
        if (this != o) {
            // Comparing getClass() instead of using instanceof means a subclass instance is never
            // equal to a plain StoreResult, and a null argument gives false.
            if (o != null && getClass() == o.getClass()) {
                StoreResult storeResult = (StoreResult) o;
                // Objects.equals treats two nulls as equal and never throws on null. For the
                // Double fields it uses Double.equals, so NaN equals NaN, while 0.0 and -0.0 count
                // as different. Any field added to the class must be added here and in hashCode
                // together, or equal objects could hash differently.
                if (!Objects.equals(this.beerColdRoomCode, storeResult.beerColdRoomCode) || !Objects.equals(this.clickAndCollectAvailable, storeResult.clickAndCollectAvailable) || !Objects.equals(this.distance, storeResult.distance) || !Objects.equals(this.frenchLanguageCode, storeResult.frenchLanguageCode) || !Objects.equals(this.fridayCloseHour, storeResult.fridayCloseHour) || !Objects.equals(this.fridayOpenHour, storeResult.fridayOpenHour) || !Objects.equals(this.latitude, storeResult.latitude) || !Objects.equals(this.locationAddress1, storeResult.locationAddress1) || !Objects.equals(this.locationAddress2, storeResult.locationAddress2) || !Objects.equals(this.locationCityName, storeResult.locationCityName) || !Objects.equals(this.locationName, storeResult.locationName) || !Objects.equals(this.locationNumber, storeResult.locationNumber) || !Objects.equals(this.longitude, storeResult.longitude) || !Objects.equals(this.mondayCloseHour, storeResult.mondayCloseHour) || !Objects.equals(this.mondayOpenHour, storeResult.mondayOpenHour) || !Objects.equals(this.phoneNumber1, storeResult.phoneNumber1) || !Objects.equals(this.postalCode, storeResult.postalCode) || !Objects.equals(this.storeQuantity, storeResult.storeQuantity) || !Objects.equals(this.saturdayCloseHour, storeResult.saturdayCloseHour) || !Objects.equals(this.saturdayOpenHour, storeResult.saturdayOpenHour) || !Objects.equals(this.sundayCloseHour, storeResult.sundayCloseHour) || !Objects.equals(this.sundayOpenHour, storeResult.sundayOpenHour) || !Objects.equals(this.tastingBarCode, storeResult.tastingBarCode) || !Objects.equals(this.thursdayCloseHour, storeResult.thursdayCloseHour) || !Objects.equals(this.thursdayOpenHour, storeResult.thursdayOpenHour) || !Objects.equals(this.transitAccessCode, storeResult.transitAccessCode) || !Objects.equals(this.tuesdayCloseHour, storeResult.tuesdayCloseHour) || !Objects.equals(this.tuesdayOpenHour, storeResult.tuesdayOpenHour) || !Objects.equals(this.vintageCornerCode, storeResult.vintageCornerCode) || !Objects.equals(this.wednesdayCloseHour, storeResult.wednesdayCloseHour) || !Objects.equals(this.wednesdayOpenHour, storeResult.wednesdayOpenHour) || !Objects.equals(this.wheelChairCode, storeResult.wheelChairCode) || !Objects.equals(this.wineConsultantCode, storeResult.wineConsultantCode) || !Objects.equals(this.parkingAvailable, storeResult.parkingAvailable) || !Objects.equals(this.isFavorite, storeResult.isFavorite)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public Double getDistance() {
        return this.distance;
    }

    public String getFridayCloseHour() {
        return this.fridayCloseHour;
    }

    public String getFridayOpenHour() {
        return this.fridayOpenHour;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public String getLocationAddress1() {
        return this.locationAddress1;
    }

    public String getLocationAddress2() {
        return this.locationAddress2;
    }

    public String getLocationCityName() {
        return this.locationCityName;
    }

    public String getLocationName() {
        return this.locationName;
    }

    public String getLocationNumber() {
        return this.locationNumber;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public String getMondayCloseHour() {
        return this.mondayCloseHour;
    }

    public String getMondayOpenHour() {
        return this.mondayOpenHour;
    }

    public String getPhoneNumber1() {
        return this.phoneNumber1;
    }

    public String getPostalCode() {
        return this.postalCode;
    }

    public String getSaturdayCloseHour() {
        return this.saturdayCloseHour;
    }

    public String getSaturdayOpenHour() {
        return this.saturdayOpenHour;
    }

    public Integer getStoreQuantity() {
        return this.storeQuantity;
    }

    public String getSundayCloseHour() {
        return this.sundayCloseHour;
    }

    public String getSundayOpenHour() {
        return this.sundayOpenHour;
    }

    public String getThursdayCloseHour() {
        return this.thursdayCloseHour;
    }

    public String getThursdayOpenHour() {
        return this.thursdayOpenHour;
    }

    public String getTuesdayCloseHour() {
        return this.tuesdayCloseHour;
    }

    public String getTuesdayOpenHour() {
        return this.tuesdayOpenHour;
    }

    public String getWednesdayCloseHour() {
        return this.wednesdayCloseHour;
    }

    public String getWednesdayOpenHour() {
        return this.wednesdayOpenHour;
    }

    /**
     * Hashes exactly the fields that equals compares, so two StoreResult objects that are equal
     * always return the same hash and behave correctly as HashMap keys or in a HashSet.
     */
    public int hashCode() {
        // Objects.hash combines the values in array order and counts a null element as 0, so a
        // StoreResult whose fields are all null still hashes without error.
        return Objects.hash(new Object[]{this.beerColdRoomCode, this.clickAndCollectAvailable, this.distance, this.frenchLanguageCode, this.fridayCloseHour, this.fridayOpenHour, this.latitude, this.locationAddress1, this.locationAddress2, this.locationCityName, this.locationName, this.locationNumber, this.longitude, this.mondayCloseHour, this.mondayOpenHour, this.phoneNumber1, this.postalCode, this.storeQuantity, this.saturdayCloseHour, this.saturdayOpenHour, this.sundayCloseHour, this.sundayOpenHour, this.tastingBarCode, this.thursdayCloseHour, this.thursdayOpenHour, this.transitAccessCode, this.tuesdayCloseHour, this.tuesdayOpenHour, this.vintageCornerCode, this.wednesdayCloseHour, this.wednesdayOpenHour, this.wheelChairCode, this.wineConsultantCode, this.parkingAvailable, this.isFavorite});
    }

    /**
     * The flag getters return the boxed Boolean as stored, so a flag missing from the JSON comes
     * back as null; assigning the result directly to a primitive boolean then throws
     * NullPointerException on unboxing.
     */
    public Boolean isBeerColdRoomCode() {
        return this.beerColdRoomCode;
    }

    public Boolean isClickAndCollectAvailable() {
        return this.clickAndCollectAvailable;
    }

    public Boolean isFrenchLanguageCode() {
        return this.frenchLanguageCode;
    }

    /**
     * Returns the isFavorite field; like the other flags it may be null.
     */
    public Boolean isIsFavorite() {
        return this.isFavorite;
    }

    public Boolean isParkingAvailable() {
        return this.parkingAvailable;
    }

    public Boolean isTastingBarCode() {
        return this.tastingBarCode;
    }

    public Boolean isTransitAccessCode() {
        return this.transitAccessCode;
    }

    public Boolean isVintageCornerCode() {
        return this.vintageCornerCode;
    }

    public Boolean isWheelChairCode() {
        return this.wheelChairCode;
    }

    public Boolean isWineConsultantCode() {
        return this.wineConsultantCode;
    }

    /**
     * Sets the quantity and returns this same object so the call can be chained, e.g.
     * result.storeQuantity(3).toString(); passing null clears the quantity.
     */
    public StoreResult storeQuantity(Integer storeQuantity) {
        this.storeQuantity = storeQuantity;
        return this;
    }

    /**
     * Lists the fields one per line in the same order as equals and hashCode, so it reads as a
     * diagnostic dump.
     */
    public String toString() {
        // Each value goes through toIndentedString, so a StoreResult with only distance set to 1.5
        // prints "distance: 1.5" and "null" for every other field, between the opening "class
        // StoreResult {" and the closing "}".
        return "class StoreResult {\n    beerColdRoomCode: " + toIndentedString(this.beerColdRoomCode) + "\n    clickAndCollectAvailable: " + toIndentedString(this.clickAndCollectAvailable) + "\n    distance: " + toIndentedString(this.distance) + "\n    frenchLanguageCode: " + toIndentedString(this.frenchLanguageCode) + "\n    fridayCloseHour: " + toIndentedString(this.fridayCloseHour) + "\n    fridayOpenHour: " + toIndentedString(this.fridayOpenHour) + "\n    latitude: " + toIndentedString(this.latitude) + "\n    locationAddress1: " + toIndentedString(this.locationAddress1) + "\n    locationAddress2: " + toIndentedString(this.locationAddress2) + "\n    locationCityName: " + toIndentedString(this.locationCityName) + "\n    locationName: " + toIndentedString(this.locationName) + "\n    locationNumber: " + toIndentedString(this.locationNumber) + "\n    longitude: " + toIndentedString(this.longitude) + "\n    mondayCloseHour: " + toIndentedString(this.mondayCloseHour) + "\n    mondayOpenHour: " + toIndentedString(this.mondayOpenHour) + "\n    phoneNumber1: " + toIndentedString(this.phoneNumber1) + "\n    postalCode: " + toIndentedString(this.postalCode) + "\n    storeQuantity: " + toIndentedString(this.storeQuantity) + "\n    saturdayCloseHour: " + toIndentedString(this.saturdayCloseHour) + "\n    saturdayOpenHour: " + toIndentedString(this.saturdayOpenHour) + "\n    sundayCloseHour: " + toIndentedString(this.sundayCloseHour) + "\n    sundayOpenHour: " + toIndentedString(this.sundayOpenHour) + "\n    tastingBarCode: " + toIndentedString(this.tastingBarCode) + "\n    thursdayCloseHour: " + toIndentedString(this.thursdayCloseHour) + "\n    thursdayOpenHour: " + toIndentedString(this.thursdayOpenHour) + "\n    transitAccessCode: " + toIndentedString(this.transitAccessCode) + "\n    tuesdayCloseHour: " + toIndentedString(this.tuesdayCloseHour) + "\n    tuesdayOpenHour: " + toIndentedString(this.tuesdayOpenHour) + "\n    vintageCornerCode: " + toIndentedString(this.vintageCornerCode) + "\n    wednesdayCloseHour: " + toIndentedString(this.wednesdayCloseHour) + "\n    wednesdayOpenHour: " + toIndentedString(this.wednesdayOpenHour) + "\n    wheelChairCode: " + toIndentedString(this.wheelChairCode) + "\n    wineConsultantCode: " + toIndentedString(this.wineConsultantCode) + "\n    parkingAvailable: " + toIndentedString(this.parkingAvailable) + "\n    isFavorite: " + toIndentedString(this.isFavorite) + "\n}";
    }
}
