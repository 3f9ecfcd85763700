/*
 * Binds the lib_usr_logout layout, a CardView holding two MaterialButtons and a TextView, to typed
 * final fields. The inflate overloads load the layout and pass it to bind. bind looks up the three
 * children in order and throws a NullPointerException naming the first one that is absent. The
 * root must be a CardView, or the final cast fails.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class LibUsrLogoutBinding implements ViewBinding {
    /**
     * The top view, which is the object bind was given, cast to CardView and returned by getRoot.
     */
    @NonNull
    public final CardView root;

    @NonNull
    public final MaterialButton dismissButton;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final TextView tvLibLogoutNotificationText;

    public LibUsrLogoutBinding(@NonNull CardView root, @NonNull MaterialButton dismissButton,
            @NonNull MaterialButton submitButton, @NonNull TextView tvLibLogoutNotificationText) {
        this.root = root;
        this.dismissButton = dismissButton;
        this.submitButton = submitButton;
        this.tvLibLogoutNotificationText = tvLibLogoutNotificationText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static LibUsrLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the card gets no container layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibUsrLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching and then adding the view separately keeps layout params from
        // parent but attaches only when asked. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.lib_usr_logout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibUsrLogoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out here with id naming that view. If dismiss_button and
        // submit_button were both absent, dismiss_button would be reported, since it is checked
        // first.
        missingId: {
            id = R.ViewIds.dismiss_button;
            MaterialButton dismissButton = ViewBindings.findChildViewById(rootView, id);
            if (dismissButton == null) {
                break missingId;
            }

            id = R.ViewIds.submit_button;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.ViewIds.tv_lib_logout_notification_text;
            TextView tvLibLogoutNotificationText = ViewBindings.findChildViewById(rootView, id);
            if (tvLibLogoutNotificationText == null) {
                break missingId;
            }

            // Runs only when all three lookups succeed; a root that is not a CardView throws
            // ClassCastException here.
            return new LibUsrLogoutBinding((CardView) rootView, dismissButton, submitButton,
                    tvLibLogoutNotificationText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
