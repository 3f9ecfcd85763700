/*
 * Holds the show-more row: a ConstraintLayout root with an onboarding dot image and a show-more
 * text view. inflate creates the layout and may attach it. bind then finds both children by ID and
 * either returns the holder or throws, naming the resource of the first view that was not found.
 */
package ru.calvovel.android.reader.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.reader.settings.R;

public final class ListItemReaderSettingsShowMoreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageOnboardingDot;

    @NonNull
    public final TextView tvShowMoreSettings;

    public ListItemReaderSettingsShowMoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageOnboardingDot, @NonNull TextView tvShowMoreSettings) {
        this.rootView = rootView;
        this.imageOnboardingDot = imageOnboardingDot;
        this.tvShowMoreSettings = tvShowMoreSettings;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemReaderSettingsShowMoreBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so a missing view can be reported by resource name.
        int id;
        // Example: if the dot image is found but tvShowMoreSettings is not, id already holds
        // tvShowMoreSettings's ID when the break happens. The message then names that view.
        missingId: {
            id = R.ViewIds.imageOnboardingDot;

            // The dot image is checked first. If it is missing, the text view is never looked up.
            ImageView imageOnboardingDot = ViewBindings.findChildViewById(rootView, id);
            if (imageOnboardingDot == null) {
                break missingId;
            }

            id = R.ViewIds.tvShowMoreSettings;

            TextView tvShowMoreSettings = ViewBindings.findChildViewById(rootView, id);
            if (tvShowMoreSettings == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException
            // is thrown.
            return new ListItemReaderSettingsShowMoreBinding((ConstraintLayout) rootView,
                    imageOnboardingDot, tvShowMoreSettings);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListItemReaderSettingsShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemReaderSettingsShowMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The root is attached separately below, so bind
        // receives the inflated row itself.
        View root = inflater.inflate(R.layout.list_item_reader_settings_show_more, parent, false);
        // Callers passing true must also pass a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
