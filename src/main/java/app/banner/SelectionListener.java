/*
 * Callback interface that receives a selected Banner as its category argument.
 */
package app.banner;

import app.listing.Banner;

public interface SelectionListener {
    void onSelection(Banner category);
}
