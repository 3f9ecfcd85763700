/*
 * Binds the views of the layout_sync layout. inflate creates the layout's root, and bind looks up
 * the required button, onboarding image and description text by id inside it. The instance holds
 * those three children plus the root CardView for callers. Both inflate overloads end in bind, so
 * every binding comes from a successful lookup of all three views.
 */
package ru.calvovel.android.player.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.player.shared.R;

public final class LayoutSyncBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final MaterialButton buttonOpenAnotherSyncedVersion;
    @NonNull
    public final ImageView openOnboardingButton;
    @NonNull
    public final TextView textViewBookSyncedDescription;

    private LayoutSyncBinding(
            @NonNull CardView rootView, @NonNull MaterialButton buttonOpenAnotherSyncedVersion,
            @NonNull ImageView openOnboardingButton, @NonNull TextView textViewBookSyncedDescription) {
        this.rootView = rootView;
        this.buttonOpenAnotherSyncedVersion = buttonOpenAnotherSyncedVersion;
        this.openOnboardingButton = openOnboardingButton;
        this.textViewBookSyncedDescription = textViewBookSyncedDescription;
    }

    @NonNull
    public static LayoutSyncBinding bind(@NonNull View view) {
        int id = R.id.buttonOpenAnotherSyncedVersion;
        MaterialButton buttonOpenAnotherSyncedVersion = ViewBindings.findChildViewById(view, id);
        if (buttonOpenAnotherSyncedVersion != null) {
            id = R.id.openOnboardingButton;
            ImageView openOnboardingButton = ViewBindings.findChildViewById(view, id);
            if (openOnboardingButton != null) {
                id = R.id.textViewBookSyncedDescription;
                TextView textViewBookSyncedDescription = ViewBindings.findChildViewById(view, id);
                if (textViewBookSyncedDescription != null) {
                    return new LayoutSyncBinding((CardView) view, buttonOpenAnotherSyncedVersion, openOnboardingButton, textViewBookSyncedDescription);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutSyncBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSyncBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so the parent only supplies layout parameters, and the
        // add is done explicitly below. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.layout_sync, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
