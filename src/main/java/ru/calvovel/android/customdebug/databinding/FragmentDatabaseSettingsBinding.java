/*
 * Gives typed access to the views of the fragment_database_settings layout: two buttons, their two
 * description texts and two separators under a ConstraintLayout root. Either inflate overload
 * builds the view and passes it to bind, which looks up each child by id and builds the binding
 * only if all six are found; otherwise it throws, naming the first missing view. getRoot returns
 * the root cast from the view passed to bind.
 */
package ru.calvovel.android.customdebug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.customdebug.R;

public final class FragmentDatabaseSettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button buttonClearNotRequiredData;

    @NonNull
    public final Button buttonScrewUpServerChapterIds;

    @NonNull
    public final View separator0;

    @NonNull
    public final View separator1;

    @NonNull
    public final TextView textClearNotRequiredDataDescription;

    @NonNull
    public final TextView textScrewUpServerChapterIdsDescription;

    public FragmentDatabaseSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonClearNotRequiredData,
            @NonNull Button buttonScrewUpServerChapterIds, @NonNull View separator0, @NonNull View separator1,
            @NonNull TextView textClearNotRequiredDataDescription,
            @NonNull TextView textScrewUpServerChapterIdsDescription) {
        this.rootView = rootView;
        this.buttonClearNotRequiredData = buttonClearNotRequiredData;
        this.buttonScrewUpServerChapterIds = buttonScrewUpServerChapterIds;
        this.separator0 = separator0;
        this.separator1 = separator1;
        this.textClearNotRequiredDataDescription = textClearNotRequiredDataDescription;
        this.textScrewUpServerChapterIdsDescription = textScrewUpServerChapterIdsDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }


    @NonNull
    public static FragmentDatabaseSettingsBinding bind(@NonNull View view) {
        // id starts at the first lookup's id so that, if this button is missing, the error below
        // still names it.
        int id = R.Id.buttonClearNotRequiredData;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            // Each later lookup runs only when all earlier ones succeeded, so the checks happen in
            // a fixed order: buttons, separators, then descriptions.
            Button screwUpButton = (Button) ViewBindings.findChildViewById(view, R.Id.buttonScrewUpServerChapterIds);
            if (screwUpButton != null) {
                View separator0 = ViewBindings.findChildViewById(view, R.Id.separator_0);
                if (separator0 != null) {
                    View separator1 = ViewBindings.findChildViewById(view, R.Id.separator_1);
                    if (separator1 != null) {
                        TextView clearDescription = (TextView) ViewBindings.findChildViewById(view, R.Id.textClearNotRequiredDataDescription);
                        if (clearDescription != null) {
                            TextView screwUpDescription = (TextView) ViewBindings.findChildViewById(view, R.Id.textScrewUpServerChapterIdsDescription);
                            if (screwUpDescription != null) {
                                return new FragmentDatabaseSettingsBinding((ConstraintLayout) view, button, screwUpButton, separator0, separator1, clearDescription, screwUpDescription);
                            }
                            // The else branches set id to the view whose lookup failed, so the
                            // recorded id is always the first missing one. For example, if both
                            // buttons and separator_0 are found but separator_1 is not, id becomes
                            // R.Id.separator_1 and the message names that resource.
                            id = R.Id.textScrewUpServerChapterIdsDescription;
                        } else {
                            id = R.Id.textClearNotRequiredDataDescription;
                        }
                    } else {
                        id = R.Id.separator_1;
                    }
                } else {
                    id = R.Id.separator_0;
                }
            } else {
                id = R.Id.buttonScrewUpServerChapterIds;
            }
        }
        // Reached only when a lookup returns null; the view's resources turn the recorded id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @NonNull
    public static FragmentDatabaseSettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }


    @NonNull
    public static FragmentDatabaseSettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching so the parent only supplies layout params; the view is added
        // to the parent below when attachToParent is true, and bind runs on it in either case.
        View inflate = layoutInflater.inflate(R.layout.fragment_database_settings, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
