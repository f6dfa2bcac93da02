/*
 * Carries two lists of RefinementItem, types and categories, which Gson reads and writes under
 * those JSON keys. Both start as empty lists. equals, hashCode and toString compare, hash and
 * print the two lists by content.
 */
package com.dalnotra.api.swagger.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class CategoryBrowseResponse implements Serializable {
    /**
     * types has no accessor in this class. Only categories is exposed, through a getter that
     * returns the live list.
     */
    @SerializedName("types")
    private List<RefinementItem> types = new ArrayList();
    @SerializedName("categories")
    private List<RefinementItem> categories = new ArrayList();

    private String toIndentedString(Object obj) {
        return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            CategoryBrowseResponse categoryBrowseResponse = (CategoryBrowseResponse)o;
            return Objects.equals(this.types, categoryBrowseResponse.types) && Objects.equals(this.categories, categoryBrowseResponse.categories);
        } else {
            return false;
        }
    }

    public List<RefinementItem> getCategories() {
        return this.categories;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.types, this.categories);
    }

    @Override
    public String toString() {
        return "class CategoryBrowseResponse {\n    types: " + this.toIndentedString(this.types) + "\n    categories: " + this.toIndentedString(this.categories) + "\n}";
    }
}
