/*
 * Binds the list_item_notification layout, a LinearLayout root containing two MaterialButtons and
 * a TextView. Both inflate overloads inflate the layout unattached, optionally add it to a parent,
 * and hand the root to bind. bind looks the three children up by ID and returns the binding only
 * when all are present; otherwise it throws an exception that names the first missing ID.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.bookcard.R;

public final class ListItemNotificationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnSubscribeOnArt;

    @NonNull
    public final MaterialButton btnUnsubscribeFromArt;

    @NonNull
    public final TextView tvSubscriptionInfo;

    public ListItemNotificationBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnSubscribeOnArt,
            @NonNull MaterialButton btnUnsubscribeFromArt, @NonNull TextView tvSubscriptionInfo) {
        this.rootView = rootView;
        this.btnSubscribeOnArt = btnSubscribeOnArt;
        this.btnUnsubscribeFromArt = btnUnsubscribeFromArt;
        this.tvSubscriptionInfo = tvSubscriptionInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the LinearLayout root itself; at this step the
        // parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.list_item_notification, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemNotificationBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is btnSubscribeOnArt, btnUnsubscribeFromArt, tvSubscriptionInfo; the first
        // null breaks out with id still set, so later views are not searched.
        missingId: {
            id = R.id.btnSubscribeOnArt;
            MaterialButton btnSubscribeOnArt = ViewBindings.findChildViewById(rootView, id);
            if (btnSubscribeOnArt == null) {
                break missingId;
            }

            id = R.id.btnUnsubscribeFromArt;
            MaterialButton btnUnsubscribeFromArt = ViewBindings.findChildViewById(rootView, id);
            if (btnUnsubscribeFromArt == null) {
                break missingId;
            }

            id = R.id.tvSubscriptionInfo;
            TextView tvSubscriptionInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriptionInfo == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ListItemNotificationBinding((LinearLayout) rootView, btnSubscribeOnArt,
                    btnUnsubscribeFromArt, tvSubscriptionInfo);
        }
        // Builds the message from the resource name of the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
