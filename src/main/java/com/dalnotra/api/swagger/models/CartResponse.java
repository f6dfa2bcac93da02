package com.dalnotra.api.swagger.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import q6.c_2;

/**
 * Cart snapshot with totals, shipping choices, items and errors. The money amounts (costTotal,
 * shippingCost, shippingTax, bottleDepositTotal, savingsTotal, subTotal) are held as strings and
 * never parsed here, while maxCost and minCost are Integer. Any arithmetic must convert the
 * strings first.
 */
public class CartResponse implements Serializable {
    @c_2("cartId")
    private String cartId = null;
    @c_2("costTotal")
    private String costTotal = null;
    @c_2("shippingCost")
    private String shippingCost = null;
    @c_2("shippingTax")
    private String shippingTax = null;
    @c_2("bottleDepositTotal")
    private String bottleDepositTotal = null;
    @c_2("savingsTotal")
    private String savingsTotal = null;
    @c_2("promoCodes")
    private List<String> promoCodes = new ArrayList();
    @c_2("appliedDiscounts")
    private List<PromoCodeItem> appliedDiscounts = new ArrayList();
    @c_2("count")
    private Integer count = null;
    @c_2("sameDayPickupSLA")
    private String sameDayPickupSLA = null;
    @c_2("shipToHomePickupSLA")
    private String shipToHomePickupSLA = null;
    @c_2("pickUpLaterSLA")
    private String pickUpLaterSLA = null;
    @c_2("checkoutError")
    private List<CheckoutError> checkoutError = new ArrayList();
    @c_2("giftMessage")
    private GiftingInfoResponse giftMessage = null;
    @c_2("selectedShippingMethod")
    private ShippingMethodItem selectedShippingMethod = null;
    @c_2("shippingMethods")
    private List<ShippingMethodItem> shippingMethods = new ArrayList();
    @c_2("selectedShippingAddress")
    private AddressRequest selectedShippingAddress;
    @c_2("selectedBillingAddress")
    private AddressRequest selectedBillingAddress;
    @c_2("subTotal")
    private String subTotal;
    @c_2("cartProductList")
    private List<CartResponseProduct> cartProductList = new ArrayList();
    @c_2("selectedContactInfo")
    private ContactInformationResult selectedContactInfo;
    @c_2("selectedStore")
    private String selectedStore;
    @c_2("maxCost")
    private Integer maxCost;
    @c_2("minCost")
    private Integer minCost;
    @c_2("maxQuantity")
    private Integer maxQuantity;
    @c_2("loyaltyAccrual")
    private LoyaltyAccrual loyaltyAccrual;


    /**
     * Indents nested output by turning every newline into a newline plus four spaces, so "a\nb"
     * prints as "a\n    b" under its field. A null value prints as "null".
     */
    private String toIndentedString(Object obj) {
        return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
    }

    /**
     * Needs an exact class match, so a subclass instance is never equal to a CartResponse. Lists
     * compare element by element, in order. All 26 fields take part, including promoCodes,
     * appliedDiscounts, shippingMethods and maxQuantity, which have no getter here.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            CartResponse cartResponse = (CartResponse) o;
            return Objects.equals(this.cartId, cartResponse.cartId) && Objects.equals(this.costTotal, cartResponse.costTotal) && Objects.equals(this.shippingCost, cartResponse.shippingCost) && Objects.equals(this.shippingTax, cartResponse.shippingTax) && Objects.equals(this.bottleDepositTotal, cartResponse.bottleDepositTotal) && Objects.equals(this.savingsTotal, cartResponse.savingsTotal) && Objects.equals(this.promoCodes, cartResponse.promoCodes) && Objects.equals(this.appliedDiscounts, cartResponse.appliedDiscounts) && Objects.equals(this.count, cartResponse.count) && Objects.equals(this.sameDayPickupSLA, cartResponse.sameDayPickupSLA) && Objects.equals(this.shipToHomePickupSLA, cartResponse.shipToHomePickupSLA) && Objects.equals(this.pickUpLaterSLA, cartResponse.pickUpLaterSLA) && Objects.equals(this.checkoutError, cartResponse.checkoutError) && Objects.equals(this.giftMessage, cartResponse.giftMessage) && Objects.equals(this.selectedShippingMethod, cartResponse.selectedShippingMethod) && Objects.equals(this.shippingMethods, cartResponse.shippingMethods) && Objects.equals(this.selectedShippingAddress, cartResponse.selectedShippingAddress) && Objects.equals(this.selectedBillingAddress, cartResponse.selectedBillingAddress) && Objects.equals(this.subTotal, cartResponse.subTotal) && Objects.equals(this.cartProductList, cartResponse.cartProductList) && Objects.equals(this.selectedContactInfo, cartResponse.selectedContactInfo) && Objects.equals(this.selectedStore, cartResponse.selectedStore) && Objects.equals(this.maxCost, cartResponse.maxCost) && Objects.equals(this.minCost, cartResponse.minCost) && Objects.equals(this.maxQuantity, cartResponse.maxQuantity) && Objects.equals(this.loyaltyAccrual, cartResponse.loyaltyAccrual);
        } else {
            return false;
        }
    }

    public String getBottleDepositTotal() {
        return this.bottleDepositTotal;
    }

    public String getCartId() {
        return this.cartId;
    }

    /**
     * Returns the stored list itself, not a copy. Changes the caller makes show up in this object
     * and in its equals and hashCode.
     */
    public List<CartResponseProduct> getCartProductList() {
        return this.cartProductList;
    }

    public List<CheckoutError> getCheckoutError() {
        return this.checkoutError;
    }

    public String getCostTotal() {
        return this.costTotal;
    }

    public Integer getCount() {
        return this.count;
    }

    public GiftingInfoResponse getGiftMessage() {
        return this.giftMessage;
    }

    public LoyaltyAccrual getLoyaltyAccrual() {
        return this.loyaltyAccrual;
    }

    public Integer getMaxCost() {
        return this.maxCost;
    }

    public Integer getMinCost() {
        return this.minCost;
    }

    public String getPickUpLaterSLA() {
        return this.pickUpLaterSLA;
    }

    public String getSameDayPickupSLA() {
        return this.sameDayPickupSLA;
    }

    public String getSavingsTotal() {
        return this.savingsTotal;
    }

    public AddressRequest getSelectedBillingAddress() {
        return this.selectedBillingAddress;
    }

    public ContactInformationResult getSelectedContactInfo() {
        return this.selectedContactInfo;
    }

    public AddressRequest getSelectedShippingAddress() {
        return this.selectedShippingAddress;
    }

    public ShippingMethodItem getSelectedShippingMethod() {
        return this.selectedShippingMethod;
    }

    public String getSelectedStore() {
        return this.selectedStore;
    }

    public String getShipToHomePickupSLA() {
        return this.shipToHomePickupSLA;
    }

    public String getShippingCost() {
        return this.shippingCost;
    }

    public String getShippingTax() {
        return this.shippingTax;
    }

    public String getSubTotal() {
        return this.subTotal;
    }

    /**
     * Hashes the same 26 fields that equals compares. Add or drop a field in both places together,
     * or equal objects may hash differently.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.cartId, this.costTotal, this.shippingCost, this.shippingTax, this.bottleDepositTotal, this.savingsTotal, this.promoCodes, this.appliedDiscounts, this.count, this.sameDayPickupSLA, this.shipToHomePickupSLA, this.pickUpLaterSLA, this.checkoutError, this.giftMessage, this.selectedShippingMethod, this.shippingMethods, this.selectedShippingAddress, this.selectedBillingAddress, this.subTotal, this.cartProductList, this.selectedContactInfo, this.selectedStore, this.maxCost, this.minCost, this.maxQuantity, this.loyaltyAccrual);
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    /**
     * Accepts null, which replaces the empty default list.
     */
    public void setCartProductList(List<CartResponseProduct> cartProductList) {
        this.cartProductList = cartProductList;
    }

    /**
     * Puts every field on its own indented line. Nested objects go through toIndentedString, so
     * their lines indent one level deeper.
     */
    @Override
    public String toString() {
        return "class CartResponse {\n    cartId: " + this.toIndentedString(this.cartId) + "\n    costTotal: " + this.toIndentedString(this.costTotal) + "\n    shippingCost: " + this.toIndentedString(this.shippingCost) + "\n    shippingTax: " + this.toIndentedString(this.shippingTax) + "\n    bottleDepositTotal: " + this.toIndentedString(this.bottleDepositTotal) + "\n    savingsTotal: " + this.toIndentedString(this.savingsTotal) + "\n    promoCodes: " + this.toIndentedString(this.promoCodes) + "\n    appliedDiscounts: " + this.toIndentedString(this.appliedDiscounts) + "\n    count: " + this.toIndentedString(this.count) + "\n    sameDayPickupSLA: " + this.toIndentedString(this.sameDayPickupSLA) + "\n    shipToHomePickupSLA: " + this.toIndentedString(this.shipToHomePickupSLA) + "\n    pickUpLaterSLA: " + this.toIndentedString(this.pickUpLaterSLA) + "\n    checkoutError: " + this.toIndentedString(this.checkoutError) + "\n    giftMessage: " + this.toIndentedString(this.giftMessage) + "\n    selectedShippingMethod: " + this.toIndentedString(this.selectedShippingMethod) + "\n    shippingMethods: " + this.toIndentedString(this.shippingMethods) + "\n    selectedShippingAddress: " + this.toIndentedString(this.selectedShippingAddress) + "\n    selectedBillingAddress: " + this.toIndentedString(this.selectedBillingAddress) + "\n    subTotal: " + this.toIndentedString(this.subTotal) + "\n    cartProductList: " + this.toIndentedString(this.cartProductList) + "\n    selectedContactInfo: " + this.toIndentedString(this.selectedContactInfo) + "\n    selectedStore: " + this.toIndentedString(this.selectedStore) + "\n    maxCost: " + this.toIndentedString(this.maxCost) + "\n    minCost: " + this.toIndentedString(this.minCost) + "\n    maxQuantity: " + this.toIndentedString(this.maxQuantity) + "\n    loyaltyAccrual: " + this.toIndentedString(this.loyaltyAccrual) + "\n}";
    }
}
