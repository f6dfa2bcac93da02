package app.nav;

/**
 * Loading, error and empty states for a screen showing fetched content.
 */
public interface LoadingView {
    void setLoading(boolean flag);
    void showError();
    void showEmpty();
}
