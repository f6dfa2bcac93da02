/*
 * An address row whose view type is 5 when selectable, else 1; selected starts false.
 */
package addresslist;

import com.dalnotra.api.swagger.models.AddressResult;

/**
 * A saved address row; selected marks the address chosen in the list.
 */
public class AddressItem extends AddressItem2 {
    public AddressResult address;
    public boolean selected;

    public AddressItem(AddressResult address, boolean selectable) {
        super(selectable ? 5 : 1);
        this.address = address;
    }
}
