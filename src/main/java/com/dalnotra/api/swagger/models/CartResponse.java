/*
 * Holds a cart as Gson reads it from and writes it to JSON. Each field carries a @SerializedName
 * key equal to its own name, so Gson fills the fields by reflection rather than through the
 * accessors. Totals, costs and pickup times are kept as strings, so no arithmetic or number
 * formatting happens here. Counts and cost limits are Integers that stay null when unset. From
 * Java the cart is mostly read through getters; only the cart id and the product list have
 * setters. equals, hashCode and toString each cover the full field set, and toString relies on
 * toIndentedString to nest the output of child objects.
 */
package com.dalnotra.api.swagger.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Implements Serializable, so Java serialization of a whole cart needs every object held in a
 * field to be Serializable too. The nested types shown here, such as CartResponseProduct and
 * CheckoutError, do implement it.
 */
public class CartResponse implements Serializable {
    @SerializedName("cartId")
    private String cartId = null;
    @SerializedName("costTotal")
    private String costTotal = null;
    @SerializedName("shippingCost")
    private String shippingCost = null;
    @SerializedName("shippingTax")
    private String shippingTax = null;
    @SerializedName("bottleDepositTotal")
    private String bottleDepositTotal = null;
    @SerializedName("savingsTotal")
    private String savingsTotal = null;
    /**
     * List fields start as empty ArrayLists when the object is built, so a fresh instance gives an
     * empty list, not null. promoCodes has no accessor in this class, and neither do
     * appliedDiscounts, shippingMethods or maxQuantity; these four are reached only through Gson,
     * equals, hashCode and toString.
     */
    @SerializedName("promoCodes")
    private List<String> promoCodes = new ArrayList();
    @SerializedName("appliedDiscounts")
    private List<PromoCodeItem> appliedDiscounts = new ArrayList();
    /**
     * count is a boxed Integer that is null until a value is set. Unboxing it to int while it is
     * null throws NullPointerException.
     */
    @SerializedName("count")
    private Integer count = null;
    @SerializedName("sameDayPickupSLA")
    private String sameDayPickupSLA = null;
    @SerializedName("shipToHomePickupSLA")
    private String shipToHomePickupSLA = null;
    @SerializedName("pickUpLaterSLA")
    private String pickUpLaterSLA = null;
    @SerializedName("checkoutError")
    private List<CheckoutError> checkoutError = new ArrayList();
    @SerializedName("giftMessage")
    private GiftingInfoResponse giftMessage = null;
    @SerializedName("selectedShippingMethod")
    private ShippingMethodItem selectedShippingMethod = null;
    @SerializedName("shippingMethods")
    private List<ShippingMethodItem> shippingMethods = new ArrayList();
    /**
     * The fields from here on have no explicit initializer. As object references they default to
     * null, the same as the fields above that are set to null explicitly, so the two styles behave
     * alike.
     */
    @SerializedName("selectedShippingAddress")
    private AddressRequest selectedShippingAddress;
    @SerializedName("selectedBillingAddress")
    private AddressRequest selectedBillingAddress;
    @SerializedName("subTotal")
    private String subTotal;
    @SerializedName("cartProductList")
    private List<CartResponseProduct> cartProductList = new ArrayList();
    @SerializedName("selectedContactInfo")
    private ContactInformationResult selectedContactInfo;
    @SerializedName("selectedStore")
    private String selectedStore;
    @SerializedName("maxCost")
    private Integer maxCost;
    @SerializedName("minCost")
    private Integer minCost;
    @SerializedName("maxQuantity")
    private Integer maxQuantity;
    @SerializedName("loyaltyAccrual")
    private LoyaltyAccrual loyaltyAccrual;


    /**
     * Turns a field value into text for toString. A null value becomes the literal "null", and
     * each newline in a nested value's own text gets four spaces after it, so its lines sit one
     * level deeper. For example, a child printing "class X {\n    a: 1\n}" comes out as "class X
     * {\n        a: 1\n    }" under the parent's label.
     */
    private String toIndentedString(Object obj) {
        return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
    }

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
     * Returns the stored list itself, not a copy. Adding or removing products through it changes
     * this cart, including its equals and hashCode results.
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

    @Override
    public int hashCode() {
        return Objects.hash(this.cartId, this.costTotal, this.shippingCost, this.shippingTax, this.bottleDepositTotal, this.savingsTotal, this.promoCodes, this.appliedDiscounts, this.count, this.sameDayPickupSLA, this.shipToHomePickupSLA, this.pickUpLaterSLA, this.checkoutError, this.giftMessage, this.selectedShippingMethod, this.shippingMethods, this.selectedShippingAddress, this.selectedBillingAddress, this.subTotal, this.cartProductList, this.selectedContactInfo, this.selectedStore, this.maxCost, this.minCost, this.maxQuantity, this.loyaltyAccrual);
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    /**
     * Stores the given reference as it is. Passing null makes getCartProductList return null and
     * makes toString print "null" for the list.
     */
    public void setCartProductList(List<CartResponseProduct> cartProductList) {
        this.cartProductList = cartProductList;
    }

    @Override
    public String toString() {
        // Builds a multi-line block with one "name: value" line per field, indented four spaces
        // inside "class CartResponse { }". List fields print in ArrayList's [a, b] form, and
        // toIndentedString re-indents each element's own block.
        return "class CartResponse {\n    cartId: " + this.toIndentedString(this.cartId) + "\n    costTotal: " + this.toIndentedString(this.costTotal) + "\n    shippingCost: " + this.toIndentedString(this.shippingCost) + "\n    shippingTax: " + this.toIndentedString(this.shippingTax) + "\n    bottleDepositTotal: " + this.toIndentedString(this.bottleDepositTotal) + "\n    savingsTotal: " + this.toIndentedString(this.savingsTotal) + "\n    promoCodes: " + this.toIndentedString(this.promoCodes) + "\n    appliedDiscounts: " + this.toIndentedString(this.appliedDiscounts) + "\n    count: " + this.toIndentedString(this.count) + "\n    sameDayPickupSLA: " + this.toIndentedString(this.sameDayPickupSLA) + "\n    shipToHomePickupSLA: " + this.toIndentedString(this.shipToHomePickupSLA) + "\n    pickUpLaterSLA: " + this.toIndentedString(this.pickUpLaterSLA) + "\n    checkoutError: " + this.toIndentedString(this.checkoutError) + "\n    giftMessage: " + this.toIndentedString(this.giftMessage) + "\n    selectedShippingMethod: " + this.toIndentedString(this.selectedShippingMethod) + "\n    shippingMethods: " + this.toIndentedString(this.shippingMethods) + "\n    selectedShippingAddress: " + this.toIndentedString(this.selectedShippingAddress) + "\n    selectedBillingAddress: " + this.toIndentedString(this.selectedBillingAddress) + "\n    subTotal: " + this.toIndentedString(this.subTotal) + "\n    cartProductList: " + this.toIndentedString(this.cartProductList) + "\n    selectedContactInfo: " + this.toIndentedString(this.selectedContactInfo) + "\n    selectedStore: " + this.toIndentedString(this.selectedStore) + "\n    maxCost: " + this.toIndentedString(this.maxCost) + "\n    minCost: " + this.toIndentedString(this.minCost) + "\n    maxQuantity: " + this.toIndentedString(this.maxQuantity) + "\n    loyaltyAccrual: " + this.toIndentedString(this.loyaltyAccrual) + "\n}";
    }
}
