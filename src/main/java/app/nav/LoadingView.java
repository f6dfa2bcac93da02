package app.nav;

/**
 * The account drawer's host: opens or closes the drawer and shows its signed-in or signed-out
 * header.
 */
public interface LoadingView {
    void setAccountMenuOpen(boolean flag);
    void showSignedInHeader();
    void showSignedOutHeader();
}
