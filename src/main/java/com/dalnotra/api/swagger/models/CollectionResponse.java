/*
 * Carries one collection's details together with its products as DetailedProductItem entries,
 * mapped to JSON by Gson. Only productItems and resultCount have getters. title, id and
 * imageUrlThumb are reached through Gson, equals, hashCode and toString.
 */
package com.dalnotra.api.swagger.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class CollectionResponse implements Serializable {
    @SerializedName("productItems")
    private List<DetailedProductItem> productItems = new ArrayList();
    @SerializedName("title")
    private String title = null;
    @SerializedName("id")
    private String id = null;
    @SerializedName("imageUrlThumb")
    private String imageUrlThumb = null;
    /**
     * resultCount is stored separately from productItems. Nothing here ties it to
     * productItems.size(): a response holding 3 items can report 40, and the count is null when
     * unset.
     */
    @SerializedName("resultCount")
    private Integer resultCount = null;

    private String toIndentedString(Object obj) {
        return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            CollectionResponse collectionResponse = (CollectionResponse)o;
            return Objects.equals(this.productItems, collectionResponse.productItems) && Objects.equals(this.title, collectionResponse.title) && Objects.equals(this.id, collectionResponse.id) && Objects.equals(this.imageUrlThumb, collectionResponse.imageUrlThumb) && Objects.equals(this.resultCount, collectionResponse.resultCount);
        } else {
            return false;
        }
    }

    /**
     * Returns the live product list, which starts empty, so changes made through it alter this
     * response.
     */
    public List<DetailedProductItem> getProductItems() {
        return this.productItems;
    }

    public Integer getResultCount() {
        return this.resultCount;
    }

    @Override
    public int hashCode() {
        // Hashes the five fields that equals compares, so responses with equal fields hash alike.
        // The product list is hashed element by element.
        return Objects.hash(this.productItems, this.title, this.id, this.imageUrlThumb, this.resultCount);
    }

    @Override
    public String toString() {
        return "class CollectionResponse {\n    productItems: " + this.toIndentedString(this.productItems) + "\n    title: " + this.toIndentedString(this.title) + "\n    id: " + this.toIndentedString(this.id) + "\n    imageUrlThumb: " + this.toIndentedString(this.imageUrlThumb) + "\n    resultCount: " + this.toIndentedString(this.resultCount) + "\n}";
    }
}
