/*
 * ApiError subclass that keeps the HoursFilterType given at construction, plus a quantity and a
 * name set later through setters. Until those setters run, quantity is 0 and name is null.
 */
package app.holders;

import app.listing.HoursFilterType;
import app.model.ApiError;

public class QuantityHolder extends ApiError {
    private int quantity;
    private String name;
    private HoursFilterType presenter;

    public QuantityHolder(HoursFilterType presenter) {
        this.presenter = presenter;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setName(String name) {
        this.name = name;
    }
}
