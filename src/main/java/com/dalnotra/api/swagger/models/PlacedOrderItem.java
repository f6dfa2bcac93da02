/*
 * Holds one placed order's number and delivery mode, read from JSON under the keys set by each
 * SerializedName. The class has getters only, so Gson fills the fields by reflection. equals,
 * hashCode and toString all use the same two fields, so equal objects always give equal hashes.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * An order made from a cart; a cart with lines of several order types makes several.
 */
public class PlacedOrderItem implements Serializable {

  @SerializedName("orderNumber")
  private String orderNumber = null;

  @SerializedName("deliveryMode")
  private OrderTypeCode deliveryMode = null;

  public String getOrderNumber() {
    return orderNumber;
  }

  public OrderTypeCode getDeliveryMode() {
    return deliveryMode;
  }

  /**
   * Two items match only when both fields match, with null matching only null. The getClass test
   * keeps a subclass instance from ever equalling this class.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PlacedOrderItem placedOrderItem = (PlacedOrderItem) o;
    return Objects.equals(orderNumber, placedOrderItem.orderNumber) &&
      Objects.equals(deliveryMode, placedOrderItem.deliveryMode);
  }

  @Override
  public int hashCode() {
    return Objects.hash(orderNumber, deliveryMode);
  }

  @Override
  public String toString() {
    return "class PlacedOrderItem {\n" +
           "    orderNumber: " + toIndentedString(orderNumber) + "\n" +
           "    deliveryMode: " + toIndentedString(deliveryMode) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
