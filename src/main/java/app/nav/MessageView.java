package app.nav;

/**
 * Shows plain or warning messages and clears the message.
 */
public interface MessageView extends ActivityProvider {
    void showMessage(String s);
    void showWarning(String s);
    void clearMessage();
}
