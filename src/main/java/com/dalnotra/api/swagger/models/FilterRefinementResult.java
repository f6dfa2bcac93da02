/*
 * Carries the facet lists that narrow a product result, one list of RefinementItem per facet, each
 * bound to its JSON key with @SerializedName. The class has getters and no setters, so Gson fills
 * it from the response. The same twelve lists drive equals, hashCode and toString, so a facet
 * added as a field has to be added to all three for equal objects to hash alike and print in full.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The filters that narrow a product result, each a list of values with their counts.
 */
public class FilterRefinementResult implements Serializable {

  /**
   * Every list starts empty rather than null, so a facet the response leaves out reads as an empty
   * list and callers can loop over any facet without a null check.
   */
  @SerializedName("type")
  private List<RefinementItem> type = new ArrayList<>();

  @SerializedName("category")
  private List<RefinementItem> category = new ArrayList<>();

  @SerializedName("subCategory")
  private List<RefinementItem> subCategory = new ArrayList<>();

  @SerializedName("subSubCategory")
  private List<RefinementItem> subSubCategory = new ArrayList<>();

  @SerializedName("country")
  private List<RefinementItem> country = new ArrayList<>();

  @SerializedName("region")
  private List<RefinementItem> region = new ArrayList<>();

  @SerializedName("subRegion")
  private List<RefinementItem> subRegion = new ArrayList<>();

  @SerializedName("dortetro")
  private List<RefinementItem> dortetro = new ArrayList<>();

  @SerializedName("offers")
  private List<RefinementItem> offers = new ArrayList<>();

  @SerializedName("ratings")
  private List<RefinementItem> ratings = new ArrayList<>();

  @SerializedName("lcboProgram")
  private List<RefinementItem> lcboProgram = new ArrayList<>();

  @SerializedName("price")
  private List<RefinementItem> price = new ArrayList<>();

  public List<RefinementItem> getType() {
    return type;
  }

  public List<RefinementItem> getCategory() {
    return category;
  }

  public List<RefinementItem> getSubCategory() {
    return subCategory;
  }

  public List<RefinementItem> getSubSubCategory() {
    return subSubCategory;
  }

  public List<RefinementItem> getCountry() {
    return country;
  }

  public List<RefinementItem> getRegion() {
    return region;
  }

  public List<RefinementItem> getSubRegion() {
    return subRegion;
  }

  public List<RefinementItem> getDortetro() {
    return dortetro;
  }

  public List<RefinementItem> getOffers() {
    return offers;
  }

  public List<RefinementItem> getRatings() {
    return ratings;
  }

  public List<RefinementItem> getLcboProgram() {
    return lcboProgram;
  }

  public List<RefinementItem> getPrice() {
    return price;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FilterRefinementResult filterRefinementResult = (FilterRefinementResult) o;
    // Compares all twelve lists with Objects.equals; List equality goes element by element in
    // order, so the same facet values in a different order make two results unequal.
    return Objects.equals(type, filterRefinementResult.type) &&
      Objects.equals(category, filterRefinementResult.category) &&
      Objects.equals(subCategory, filterRefinementResult.subCategory) &&
      Objects.equals(subSubCategory, filterRefinementResult.subSubCategory) &&
      Objects.equals(country, filterRefinementResult.country) &&
      Objects.equals(region, filterRefinementResult.region) &&
      Objects.equals(subRegion, filterRefinementResult.subRegion) &&
      Objects.equals(dortetro, filterRefinementResult.dortetro) &&
      Objects.equals(offers, filterRefinementResult.offers) &&
      Objects.equals(ratings, filterRefinementResult.ratings) &&
      Objects.equals(lcboProgram, filterRefinementResult.lcboProgram) &&
      Objects.equals(price, filterRefinementResult.price);
  }

  @Override
  public int hashCode() {
    // Objects.hash combines the twelve lists in this order into one value over the same fields
    // equals compares, so equal results always get the same hash.
    return Objects.hash(type, category, subCategory, subSubCategory, country, region, subRegion, dortetro, offers, ratings, lcboProgram, price);
  }

  @Override
  public String toString() {
    return "class FilterRefinementResult {\n" +
           "    type: " + toIndentedString(type) + "\n" +
           "    category: " + toIndentedString(category) + "\n" +
           "    subCategory: " + toIndentedString(subCategory) + "\n" +
           "    subSubCategory: " + toIndentedString(subSubCategory) + "\n" +
           "    country: " + toIndentedString(country) + "\n" +
           "    region: " + toIndentedString(region) + "\n" +
           "    subRegion: " + toIndentedString(subRegion) + "\n" +
           "    dortetro: " + toIndentedString(dortetro) + "\n" +
           "    offers: " + toIndentedString(offers) + "\n" +
           "    ratings: " + toIndentedString(ratings) + "\n" +
           "    lcboProgram: " + toIndentedString(lcboProgram) + "\n" +
           "    price: " + toIndentedString(price) + "\n" +
           "}";
  }

  /**
   * Indents each nested line by four spaces so a list's multi-line toString stays under its facet
   * name; a null facet prints as "null".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
