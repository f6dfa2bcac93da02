/*
 * Product-page texts for a store as Gson reads them: three delivery-time strings, a disclaimer and
 * a list of promotion banners. All values stay as sent and there are no setters; equals, hashCode
 * and toString cover the same five fields.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Texts shown on a product page for a store: delivery times, disclaimer and promotion banners.
 */
public class PdpAndStoreCopy implements Serializable {

  /**
   * Free text; the class attaches no unit or format to any of the three delivery-time strings.
   */
  @SerializedName("sameDayPickupSLA")
  private String sameDayPickupSLA = null;

  @SerializedName("shipToStoreSLA")
  private String shipToStoreSLA = null;

  @SerializedName("homeDeliverySLA")
  private String homeDeliverySLA = null;

  @SerializedName("disclaimerCopy")
  private String disclaimerCopy = null;

  /**
   * Starts null, unlike the lists in the order models, so a missing key leaves
   * getPromotionalBanners returning null, and callers must check before iterating.
   */
  @SerializedName("promotionalBanners")
  private List<PromotionalBanner> promotionalBanners = null;

  public String getSameDayPickupSLA() {
    return sameDayPickupSLA;
  }

  public String getShipToStoreSLA() {
    return shipToStoreSLA;
  }

  public String getHomeDeliverySLA() {
    return homeDeliverySLA;
  }

  public String getDisclaimerCopy() {
    return disclaimerCopy;
  }

  public List<PromotionalBanner> getPromotionalBanners() {
    // Returns the list itself, not a copy.
    return promotionalBanners;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PdpAndStoreCopy pdpAndStoreCopy = (PdpAndStoreCopy) o;
    // Two instances are equal only when all texts match and the banner lists match element by
    // element in order.
    return Objects.equals(sameDayPickupSLA, pdpAndStoreCopy.sameDayPickupSLA) &&
      Objects.equals(shipToStoreSLA, pdpAndStoreCopy.shipToStoreSLA) &&
      Objects.equals(homeDeliverySLA, pdpAndStoreCopy.homeDeliverySLA) &&
      Objects.equals(disclaimerCopy, pdpAndStoreCopy.disclaimerCopy) &&
      Objects.equals(promotionalBanners, pdpAndStoreCopy.promotionalBanners);
  }

  @Override
  public int hashCode() {
    return Objects.hash(sameDayPickupSLA, shipToStoreSLA, homeDeliverySLA, disclaimerCopy, promotionalBanners);
  }

  @Override
  public String toString() {
    // Prints each field on its own line; toIndentedString indents the banner list one level.
    return "class PdpAndStoreCopy {\n" +
           "    sameDayPickupSLA: " + toIndentedString(sameDayPickupSLA) + "\n" +
           "    shipToStoreSLA: " + toIndentedString(shipToStoreSLA) + "\n" +
           "    homeDeliverySLA: " + toIndentedString(homeDeliverySLA) + "\n" +
           "    disclaimerCopy: " + toIndentedString(disclaimerCopy) + "\n" +
           "    promotionalBanners: " + toIndentedString(promotionalBanners) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
