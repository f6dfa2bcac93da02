/*
 * Footer row that always carries view type 2, the add prompt.
 */
package addresslist;

/**
 * The row after the addresses that prompts to add a new one.
 */
public class FooterItem extends AddressItem2 {

    public FooterItem() {
        super(2);
    }
}
