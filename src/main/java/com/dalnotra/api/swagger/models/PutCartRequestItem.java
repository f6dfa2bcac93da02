package com.dalnotra.api.swagger.models;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Gson reads and writes each field under its SerializedName key; the setters return this so calls
 * can be chained.
 */
public class PutCartRequestItem implements Serializable {

    @SerializedName("cartItemUid")
    private String cartItemUid;

    @SerializedName("orderType")
    private OrderTypeCode orderType;

    @SerializedName("quantity")
    private Integer quantity;

    /**
     * Indents each line after the first by four spaces so a nested object's multi-line toString
     * lines up under its label; null prints as "null".
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public PutCartRequestItem cartItemUid(String cartItemUid) {
        this.cartItemUid = cartItemUid;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass instead of instanceof means a subclass instance never equals this class,
        // even with equal fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PutCartRequestItem putCartRequestItem = (PutCartRequestItem) o;
        // Objects.equals treats two null fields as equal, so two empty items are equal.
        return Objects.equals(cartItemUid, putCartRequestItem.cartItemUid) && Objects.equals(quantity, putCartRequestItem.quantity) && Objects.equals(orderType, putCartRequestItem.orderType);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, so equal items share a hash code.
        return Objects.hash(cartItemUid, quantity, orderType);
    }

    public PutCartRequestItem orderType(OrderTypeCode orderType) {
        this.orderType = orderType;
        return this;
    }

    public PutCartRequestItem quantity(Integer quantity) {
        this.quantity = quantity;
        return this;
    }

    @Override
    public String toString() {
        return "class PutCartRequestItem {\n    cartItemUid: " + toIndentedString(cartItemUid) + "\n    quantity: " + toIndentedString(quantity) + "\n    orderType: " + toIndentedString(orderType) + "\n}";
    }
}
