/*
 * Base row type: the view type is fixed at construction, and each subclass passes its own code.
 */
package addresslist;

/**
 * One row of the saved-address list. viewType picks the row ShippingAddressAdapter builds:
 * 1 and 5 an address (5 when selectable), 2 the add prompt, 3, 4 and 6 a header.
 */
public class AddressItem2 {
    public final int viewType;

    public AddressItem2(int viewType) {
        this.viewType = viewType;
    }
}
