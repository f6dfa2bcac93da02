/*
 * One page of order-list rows together with a separate total count, as Gson reads them from
 * "orders" and "totalCount".
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One page of past orders.
 */
public class OrderHistoryListResponse implements Serializable {

  @SerializedName("orders")
  private List<OrderHistoryListItem> orders = new ArrayList<>();

  /**
   * Boxed, so it is null when absent; nothing in this class ties it to orders.size().
   */
  @SerializedName("totalCount")
  private Integer totalCount = null;

  public List<OrderHistoryListItem> getOrders() {
    return orders;
  }

  public Integer getTotalCount() {
    return totalCount;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OrderHistoryListResponse orderHistoryListResponse = (OrderHistoryListResponse) o;
    // Two pages are equal only when their rows match in order and their counts match.
    return Objects.equals(orders, orderHistoryListResponse.orders) &&
      Objects.equals(totalCount, orderHistoryListResponse.totalCount);
  }

  @Override
  public int hashCode() {
    return Objects.hash(orders, totalCount);
  }

  @Override
  public String toString() {
    return "class OrderHistoryListResponse {\n" +
           "    orders: " + toIndentedString(orders) + "\n" +
           "    totalCount: " + toIndentedString(totalCount) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
