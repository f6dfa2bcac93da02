/*
 * Describes one line of a cart as carried in JSON by Gson: the product, its quantity and uid, the
 * chosen order type, the order types on offer and any item-level errors. CartResponse holds these
 * in its cartProductList, and its toString nests each one's block through the shared indentation
 * helper. Setters exist for the product, order type, uid and quantity. The two lists are exposed
 * only through getters that return the stored list itself.
 */
package com.dalnotra.api.swagger.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class CartResponseProduct implements Serializable {
    @SerializedName("product")
    private DetailedProductItem product = null;
    /**
     * Both lists start empty and their getters hand out the live list. Any change a caller makes
     * to the errors or the available order types is a change to this item.
     */
    @SerializedName("cartItemError")
    private List<CartItemError> cartItemError = new ArrayList();
    @SerializedName("orderType")
    private OrderTypeCode orderType = null;
    @SerializedName("availableOrderTypes")
    private List<OrderTypeCode> availableOrderTypes = new ArrayList();
    @SerializedName("cartItemUid")
    private String cartItemUid = null;
    /**
     * cartItemQty is null until set. Unboxing it to int before a value is set throws
     * NullPointerException.
     */
    @SerializedName("cartItemQty")
    private Integer cartItemQty = null;

    private String toIndentedString(Object obj) {
        return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            CartResponseProduct cartResponseProduct = (CartResponseProduct)o;
            return Objects.equals(this.product, cartResponseProduct.product) && Objects.equals(this.cartItemError, cartResponseProduct.cartItemError) && Objects.equals(this.orderType, cartResponseProduct.orderType) && Objects.equals(this.availableOrderTypes, cartResponseProduct.availableOrderTypes) && Objects.equals(this.cartItemUid, cartResponseProduct.cartItemUid) && Objects.equals(this.cartItemQty, cartResponseProduct.cartItemQty);
        } else {
            return false;
        }
    }

    public List<OrderTypeCode> getAvailableOrderTypes() {
        return this.availableOrderTypes;
    }

    public List<CartItemError> getCartItemError() {
        return this.cartItemError;
    }

    public Integer getCartItemQty() {
        return this.cartItemQty;
    }

    public String getCartItemUid() {
        return this.cartItemUid;
    }

    public OrderTypeCode getOrderType() {
        return this.orderType;
    }

    public DetailedProductItem getProduct() {
        return this.product;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields equals uses, so equal items give equal hash codes.
        return Objects.hash(this.product, this.cartItemError, this.orderType, this.availableOrderTypes, this.cartItemUid, this.cartItemQty);
    }

    public void setCartItemQty(Integer cartItemQty) {
        this.cartItemQty = cartItemQty;
    }

    public void setCartItemUid(String cartItemUid) {
        this.cartItemUid = cartItemUid;
    }

    public void setOrderType(OrderTypeCode orderType) {
        this.orderType = orderType;
    }

    public void setProduct(DetailedProductItem product) {
        this.product = product;
    }

    @Override
    public String toString() {
        return "class CartResponseProduct {\n    product: " + this.toIndentedString(this.product) + "\n    cartItemError: " + this.toIndentedString(this.cartItemError) + "\n    orderType: " + this.toIndentedString(this.orderType) + "\n    availableOrderTypes: " + this.toIndentedString(this.availableOrderTypes) + "\n    cartItemUid: " + this.toIndentedString(this.cartItemUid) + "\n    cartItemQty: " + this.toIndentedString(this.cartItemQty) + "\n}";
    }
}
