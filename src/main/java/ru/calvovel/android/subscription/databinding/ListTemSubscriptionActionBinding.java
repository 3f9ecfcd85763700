/*
 * Binds an action item: a frame root holding one MaterialButton. inflate builds the layout and
 * passes it to bind, which finds the button by id. If the button is absent, bind throws a
 * NullPointerException carrying the id's resource name. bind does no explicit null check on
 * rootView here, so a null argument fails at findViewById instead.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.subscription.R;

public final class ListTemSubscriptionActionBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MaterialButton btnBelverexActionButton;

    public ListTemSubscriptionActionBinding(
            @NonNull FrameLayout rootView,
            @NonNull MaterialButton btnBelverexActionButton
    ) {
        this.rootView = rootView;
        this.btnBelverexActionButton = btnBelverexActionButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListTemSubscriptionActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListTemSubscriptionActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so bind gets the item root; the optional addView follows.
        View root = inflater.inflate(R.layout.list_tem_subscription_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListTemSubscriptionActionBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id still set
        int id;
        missingId:
        {
            // The only required child; if findViewById returns null, the break skips construction.
            id = R.id.btnBelverexActionButton;
            MaterialButton btnBelverexActionButton = rootView.findViewById(id);
            if (btnBelverexActionButton == null) {
                break missingId;
            }

            // Reached only when the button was found. The root cast fails with ClassCastException
            // if the root is not a FrameLayout.
            return new ListTemSubscriptionActionBinding((FrameLayout) rootView,
                    btnBelverexActionButton);
        }
        // Converts the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
