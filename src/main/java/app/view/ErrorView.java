package app.view;

import com.dalnotra.api.swagger.models.NewServerErrorItem;

import ui.BaseView;

import java.util.List;

/**
 * View that can show errors in the UI.
 */
public interface ErrorView extends BaseView{

    /**
     * Hide progress
     */
    void hideProgress();

    /**
     * Set the title displayed on the error page
     * @param title Title
     */
    void showTitle(String title);

    /**
     * Shows an error that was received from the server
     * @param errorItems List of {@link NewServerErrorItem}
     */
    void showErrors(List<? extends NewServerErrorItem> errorItems);

    /**
     * Shows a custom message
     * @param message Message to show
     */
    void showMessage(String message);

    /**
     * Clears any errors and messages from view
     */
    void clearErrors();

    /**
     * Sets the current loading state of the view
     */
    void setLoading(boolean loading);

    /**
     * Triggers retry
     */
    void retry();

    /**
     * Enabled state is set apart from setLoading, so callers must set each of the two states
     * themselves.
     */
    void setEnabled(boolean enabled);

}
