/*
 * Read-only record of one past order, filled by Gson from the JSON keys named in each
 * @SerializedName; the class has no setters and no constructor that takes values. Money totals and
 * dates stay as the strings the server sent and are not parsed here. The state goes through
 * OrderStatus's adapter, and nested objects go through their own types. The two lists start empty,
 * so an order without payment or product keys still iterates cleanly. equals, hashCode and
 * toString all cover the same nineteen fields, so a new field has to be added to all three.
 */
package com.dalnotra.api.swagger.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One past order with its products, payments and delivery.
 */
public class OrderHistoryDetails implements Serializable {

  @SerializedName("orderNumber")
  private String orderNumber = null;

  @SerializedName("orderDate")
  private String orderDate = null;

  /**
   * Parsed by OrderStatus.Adapter; a state string outside its constants throws
   * IllegalArgumentException, and the whole order fails to parse.
   */
  @SerializedName("orderState")
  private OrderStatus orderState = null;

  /**
   * Totals here are text, unlike the BigDecimal total in OrderHistoryListItem, so "10.0" and
   * "10.00" differ under equals and any sum needs parsing first.
   */
  @SerializedName("orderTotal")
  private String orderTotal = null;

  @SerializedName("costTotal")
  private String costTotal = null;

  @SerializedName("savingsTotal")
  private String savingsTotal = null;

  @SerializedName("shippingTotal")
  private String shippingTotal = null;

  @SerializedName("shippingTaxTotal")
  private String shippingTaxTotal = null;

  @SerializedName("refundIssuedDate")
  private String refundIssuedDate = null;

  /**
   * Boxed and nullable: when the key is missing the value is null, and unboxing it in a condition
   * throws NullPointerException.
   */
  @SerializedName("isOrderFulfilledFully")
  private Boolean isOrderFulfilledFully = null;

  @SerializedName("loyaltyId")
  private String loyaltyId = null;

  @SerializedName("loyaltyAccrual")
  private LoyaltyAccrual loyaltyAccrual = null;

  @SerializedName("giftingInfo")
  private GiftingInfoResponse giftingInfo = null;

  @SerializedName("orderBillingInfo")
  private BillingInfoItem orderBillingInfo = null;

  @SerializedName("orderShippingInfo")
  private ShippingInfoItem orderShippingInfo = null;

  @SerializedName("orderStoreInformation")
  private OrderHistoryDetailsOrderStoreInformation orderStoreInformation = null;

  @SerializedName("pickupPersonDetails")
  private ContactInformationRequestDesignate pickupPersonDetails = null;

  /**
   * Starts as an empty list, so a missing key yields an empty list; an explicit JSON null still
   * replaces it with null.
   */
  @SerializedName("paymentMethods")
  private List<PaymentMethodItem> paymentMethods = new ArrayList<>();

  /**
   * Same empty-list default as paymentMethods; each product is parsed as an
   * OrderHistoryProductItem.
   */
  @SerializedName("productItems")
  private List<OrderHistoryProductItem> productItems = new ArrayList<>();

  public String getOrderNumber() {
    return orderNumber;
  }

  public String getOrderDate() {
    return orderDate;
  }

  public OrderStatus getOrderState() {
    return orderState;
  }

  public String getOrderTotal() {
    return orderTotal;
  }

  public String getCostTotal() {
    return costTotal;
  }

  public String getSavingsTotal() {
    return savingsTotal;
  }

  public String getShippingTotal() {
    return shippingTotal;
  }

  public String getShippingTaxTotal() {
    return shippingTaxTotal;
  }

  public String getRefundIssuedDate() {
    return refundIssuedDate;
  }

  public Boolean isIsOrderFulfilledFully() {
    return isOrderFulfilledFully;
  }

  public String getLoyaltyId() {
    return loyaltyId;
  }

  public LoyaltyAccrual getLoyaltyAccrual() {
    return loyaltyAccrual;
  }

  public GiftingInfoResponse getGiftingInfo() {
    return giftingInfo;
  }

  public BillingInfoItem getOrderBillingInfo() {
    return orderBillingInfo;
  }

  public ShippingInfoItem getOrderShippingInfo() {
    return orderShippingInfo;
  }

  public OrderHistoryDetailsOrderStoreInformation getOrderStoreInformation() {
    return orderStoreInformation;
  }

  public ContactInformationRequestDesignate getPickupPersonDetails() {
    return pickupPersonDetails;
  }

  /**
   * Returns the list itself, not a copy, so changes made by a caller alter this order and its
   * equals and hashCode results.
   */
  public List<PaymentMethodItem> getPaymentMethods() {
    return paymentMethods;
  }

  public List<OrderHistoryProductItem> getProductItems() {
    return productItems;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OrderHistoryDetails orderHistoryDetails = (OrderHistoryDetails) o;
    // Compares all nineteen fields with Objects.equals, where two nulls count as equal; the
    // getClass check above means an instance of a subclass is never equal to one of this class.
    return Objects.equals(orderNumber, orderHistoryDetails.orderNumber) &&
      Objects.equals(orderDate, orderHistoryDetails.orderDate) &&
      Objects.equals(orderState, orderHistoryDetails.orderState) &&
      Objects.equals(orderTotal, orderHistoryDetails.orderTotal) &&
      Objects.equals(costTotal, orderHistoryDetails.costTotal) &&
      Objects.equals(savingsTotal, orderHistoryDetails.savingsTotal) &&
      Objects.equals(shippingTotal, orderHistoryDetails.shippingTotal) &&
      Objects.equals(shippingTaxTotal, orderHistoryDetails.shippingTaxTotal) &&
      Objects.equals(refundIssuedDate, orderHistoryDetails.refundIssuedDate) &&
      Objects.equals(isOrderFulfilledFully, orderHistoryDetails.isOrderFulfilledFully) &&
      Objects.equals(loyaltyId, orderHistoryDetails.loyaltyId) &&
      Objects.equals(loyaltyAccrual, orderHistoryDetails.loyaltyAccrual) &&
      Objects.equals(giftingInfo, orderHistoryDetails.giftingInfo) &&
      Objects.equals(orderBillingInfo, orderHistoryDetails.orderBillingInfo) &&
      Objects.equals(orderShippingInfo, orderHistoryDetails.orderShippingInfo) &&
      Objects.equals(orderStoreInformation, orderHistoryDetails.orderStoreInformation) &&
      Objects.equals(pickupPersonDetails, orderHistoryDetails.pickupPersonDetails) &&
      Objects.equals(paymentMethods, orderHistoryDetails.paymentMethods) &&
      Objects.equals(productItems, orderHistoryDetails.productItems);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal orders hash alike; a list changed after
    // the order is used as a map key changes this hash.
    return Objects.hash(orderNumber, orderDate, orderState, orderTotal, costTotal, savingsTotal, shippingTotal, shippingTaxTotal, refundIssuedDate, isOrderFulfilledFully, loyaltyId, loyaltyAccrual, giftingInfo, orderBillingInfo, orderShippingInfo, orderStoreInformation, pickupPersonDetails, paymentMethods, productItems);
  }

  @Override
  public String toString() {
    // Prints each field on its own line, nested objects and lists indented one level through
    // toIndentedString, and null fields shown as the word null.
    return "class OrderHistoryDetails {\n" +
           "    orderNumber: " + toIndentedString(orderNumber) + "\n" +
           "    orderDate: " + toIndentedString(orderDate) + "\n" +
           "    orderState: " + toIndentedString(orderState) + "\n" +
           "    orderTotal: " + toIndentedString(orderTotal) + "\n" +
           "    costTotal: " + toIndentedString(costTotal) + "\n" +
           "    savingsTotal: " + toIndentedString(savingsTotal) + "\n" +
           "    shippingTotal: " + toIndentedString(shippingTotal) + "\n" +
           "    shippingTaxTotal: " + toIndentedString(shippingTaxTotal) + "\n" +
           "    refundIssuedDate: " + toIndentedString(refundIssuedDate) + "\n" +
           "    isOrderFulfilledFully: " + toIndentedString(isOrderFulfilledFully) + "\n" +
           "    loyaltyId: " + toIndentedString(loyaltyId) + "\n" +
           "    loyaltyAccrual: " + toIndentedString(loyaltyAccrual) + "\n" +
           "    giftingInfo: " + toIndentedString(giftingInfo) + "\n" +
           "    orderBillingInfo: " + toIndentedString(orderBillingInfo) + "\n" +
           "    orderShippingInfo: " + toIndentedString(orderShippingInfo) + "\n" +
           "    orderStoreInformation: " + toIndentedString(orderStoreInformation) + "\n" +
           "    pickupPersonDetails: " + toIndentedString(pickupPersonDetails) + "\n" +
           "    paymentMethods: " + toIndentedString(paymentMethods) + "\n" +
           "    productItems: " + toIndentedString(productItems) + "\n" +
           "}";
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each line break so nested blocks sit under their field name.
    return o.toString().replace("\n", "\n    ");
  }
}
