/*
 * One row of the order list as Gson reads it: number, date, state and total. Unlike
 * OrderHistoryDetails, the total is parsed into a BigDecimal rather than kept as text.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

/**
 * A past order in the order list.
 */
public class OrderHistoryListItem implements Serializable {

  @SerializedName("orderNumber")
  private String orderNumber = null;

  @SerializedName("orderDate")
  private String orderDate = null;

  /**
   * BigDecimal.equals also compares scale, so totals of 10.0 and 10.00 make two items unequal even
   * though compareTo reports them as the same amount.
   */
  @SerializedName("orderTotal")
  private BigDecimal orderTotal = null;

  /**
   * An unknown state string makes OrderStatus's adapter throw while parsing.
   */
  @SerializedName("orderState")
  private OrderStatus orderState = null;

  public String getOrderNumber() {
    return orderNumber;
  }

  public String getOrderDate() {
    return orderDate;
  }

  public BigDecimal getOrderTotal() {
    return orderTotal;
  }

  public OrderStatus getOrderState() {
    return orderState;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OrderHistoryListItem orderHistoryListItem = (OrderHistoryListItem) o;
    // Matches on all four fields; a null total equals only another null total.
    return Objects.equals(orderNumber, orderHistoryListItem.orderNumber) &&
      Objects.equals(orderDate, orderHistoryListItem.orderDate) &&
      Objects.equals(orderTotal, orderHistoryListItem.orderTotal) &&
      Objects.equals(orderState, orderHistoryListItem.orderState);
  }

  @Override
  public int hashCode() {
    return Objects.hash(orderNumber, orderDate, orderTotal, orderState);
  }

  @Override
  public String toString() {
    return "class OrderHistoryListItem {\n" +
           "    orderNumber: " + toIndentedString(orderNumber) + "\n" +
           "    orderDate: " + toIndentedString(orderDate) + "\n" +
           "    orderTotal: " + toIndentedString(orderTotal) + "\n" +
           "    orderState: " + toIndentedString(orderState) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
