/*
 * Describes a product collection summary for JSON via Gson: its id, title, thumbnail URL, the ids
 * of the products in it and a default flag. Only the title can be set from Java; Gson fills the
 * other fields. equals, hashCode and toString cover all five fields.
 */
package com.dalnotra.api.swagger.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class CollectionItem implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("imageUrlThumb")
    private String imageUrlThumb;
    @SerializedName("id")
    private String id;
    @SerializedName("productIds")
    private List<String> productIds = new ArrayList();
    @SerializedName("default")
    private Boolean _default;

    private String toIndentedString(Object obj) {
        return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            CollectionItem collectionItem = (CollectionItem)o;
            return Objects.equals(this.title, collectionItem.title) && Objects.equals(this.imageUrlThumb, collectionItem.imageUrlThumb) && Objects.equals(this.id, collectionItem.id) && Objects.equals(this.productIds, collectionItem.productIds) && Objects.equals(this._default, collectionItem._default);
        } else {
            return false;
        }
    }

    public String getId() {
        return this.id;
    }

    public String getImageUrlThumb() {
        return this.imageUrlThumb;
    }

    /**
     * productIds starts as an empty list, and this getter returns that live list, not a copy.
     */
    public List<String> getProductIds() {
        return this.productIds;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.title, this.imageUrlThumb, this.id, this.productIds, this._default);
    }

    /**
     * Returns the boxed Boolean, which is null when the flag was never set. Writing if
     * (item.isDefault()) then throws NullPointerException, while
     * Boolean.TRUE.equals(item.isDefault()) treats null as false.
     */
    public Boolean isDefault() {
        return this._default;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "class CollectionItem {\n    title: " + this.toIndentedString(this.title) + "\n    imageUrlThumb: " + this.toIndentedString(this.imageUrlThumb) + "\n    id: " + this.toIndentedString(this.id) + "\n    productIds: " + this.toIndentedString(this.productIds) + "\n    _default: " + this.toIndentedString(this._default) + "\n}";
    }
}
