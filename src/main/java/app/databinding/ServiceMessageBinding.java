/*
 * Binds a ConstraintLayout message banner with an alert icon, a close button, a message body and a
 * title. bind looks up the four children in that order and builds the binding only if all of them
 * exist. getRoot returns the root view that was passed to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnotra.lcbo.R;

import androidx.viewbinding.ViewBindings;

public final class ServiceMessageBinding {
    public final ImageView alertIcon;
    /**
     * Typed as AppCompatImageView rather than ImageView, so the close_button view in the layout
     * must be that class or a subclass for the cast in bind to succeed.
     */
    public final AppCompatImageView closeButton;
    public final TextView messageText;
    public final TextView messageTitle;

    private final ConstraintLayout root;

    private ServiceMessageBinding(ConstraintLayout root, ImageView alertIcon,
        AppCompatImageView closeButton, TextView messageText, TextView messageTitle) {
        this.root = root;
        this.alertIcon = alertIcon;
        this.closeButton = closeButton;
        this.messageText = messageText;
        this.messageTitle = messageTitle;
    }

    /**
     * id is reassigned before each lookup, so a missing service_message_text, for example, is
     * reported by that name even though alert_icon and close_button were found.
     */
    public static ServiceMessageBinding bind(View view) {
        int id = R.id.alert_icon;
        ImageView alertIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (alertIcon != null) {
            id = R.id.close_button;
            AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (closeButton != null) {
                id = R.id.service_message_text;
                TextView messageText = (TextView) ViewBindings.findChildViewById(view, id);
                if (messageText != null) {
                    id = R.id.service_message_title;
                    TextView messageTitle = (TextView) ViewBindings.findChildViewById(view, id);
                    if (messageTitle != null) {
                        return new ServiceMessageBinding((ConstraintLayout) view, alertIcon, closeButton,
                                messageText, messageTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    public ConstraintLayout getRoot() {
        return root;
    }

}
