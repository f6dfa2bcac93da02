/*
 * Header row whose view type the caller chooses, unlike the fixed-type rows; its title never
 * changes.
 */
package addresslist;

/**
 * The list's header row with its title.
 */
public class HeaderItem extends AddressItem2 {
    private final String title;

    public HeaderItem(int viewType, String title) {
        super(viewType);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
