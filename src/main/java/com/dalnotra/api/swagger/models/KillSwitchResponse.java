/*
 * Carries four Boolean flags read from a JSON response under the keys killswitch,
 * commerceKillswitch, clickCollectKillSwitch and loyaltyKillSwitch. Each flag has an is-getter
 * that returns the boxed value as it was read. equals, hashCode and toString cover all four flags.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Which parts of the app are switched off; true means off.
 */
public class KillSwitchResponse implements Serializable {

  /**
   * A boxed Boolean, so it has three states: true, false, or null when the response leaves the key
   * out; a test such as if (isKillswitch()) throws NullPointerException when the value is null.
   */
  @SerializedName("killswitch")
  private Boolean killswitch = null;

  @SerializedName("commerceKillswitch")
  private Boolean commerceKillswitch = null;

  @SerializedName("clickCollectKillSwitch")
  private Boolean clickCollectKillSwitch = null;

  @SerializedName("loyaltyKillSwitch")
  private Boolean loyaltyKillSwitch = null;

  public Boolean isKillswitch() {
    return killswitch;
  }

  public Boolean isCommerceKillswitch() {
    return commerceKillswitch;
  }

  public Boolean isClickCollectKillSwitch() {
    return clickCollectKillSwitch;
  }

  public Boolean isLoyaltyKillSwitch() {
    return loyaltyKillSwitch;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    KillSwitchResponse killSwitchResponse = (KillSwitchResponse) o;
    // All four flags must match for equality, and null matches only null.
    return Objects.equals(killswitch, killSwitchResponse.killswitch) &&
      Objects.equals(commerceKillswitch, killSwitchResponse.commerceKillswitch) &&
      Objects.equals(clickCollectKillSwitch, killSwitchResponse.clickCollectKillSwitch) &&
      Objects.equals(loyaltyKillSwitch, killSwitchResponse.loyaltyKillSwitch);
  }

  @Override
  public int hashCode() {
    return Objects.hash(killswitch, commerceKillswitch, clickCollectKillSwitch, loyaltyKillSwitch);
  }

  @Override
  public String toString() {
    return "class KillSwitchResponse {\n" +
           "    killswitch: " + toIndentedString(killswitch) + "\n" +
           "    commerceKillswitch: " + toIndentedString(commerceKillswitch) + "\n" +
           "    clickCollectKillSwitch: " + toIndentedString(clickCollectKillSwitch) + "\n" +
           "    loyaltyKillSwitch: " + toIndentedString(loyaltyKillSwitch) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
