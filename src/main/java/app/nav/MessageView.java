package app.nav;

/**
 * Store searches: by city, by postal code, or a new search.
 */
public interface MessageView extends ActivityProvider {
    void searchStoresByCity(String s);
    void searchStoresByPostalCode(String s);
    void openStoreSearch();
}
