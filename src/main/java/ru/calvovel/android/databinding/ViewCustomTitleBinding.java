/*
 * Binds the view_custom_title layout: a ConstraintLayout root with a title TextView and a subtitle
 * TextView. inflate creates the layout, and bind looks up both text views by ID. bind returns a
 * binding only when both views exist; otherwise it throws a NullPointerException that names the
 * missing ID.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class ViewCustomTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textViewDialogSubTitle;

    @NonNull
    public final TextView textViewDialogTitle;

    public ViewCustomTitleBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull TextView textViewDialogSubTitle,
                                   @NonNull TextView textViewDialogTitle) {
        this.rootView = rootView;
        this.textViewDialogSubTitle = textViewDialogSubTitle;
        this.textViewDialogTitle = textViewDialogTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCustomTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is created without container layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCustomTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the parent only shapes the layout params; the explicit addView
        // below does the attaching.
        View root = inflater.inflate(R.layout.view_custom_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCustomTitleBinding bind(@NonNull View rootView) {
        // Set before each lookup, so the shared error path after the block can report which ID
        // failed.
        int id;
        missingId: {
            // The subtitle is checked first, so if both views are missing the message names
            // textViewDialogSubTitle.
            id = R.id.textViewDialogSubTitle;
            TextView textViewDialogSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewDialogSubTitle == null) {
                break missingId;
            }

            id = R.id.textViewDialogTitle;
            TextView textViewDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewDialogTitle == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ViewCustomTitleBinding((ConstraintLayout) rootView, textViewDialogSubTitle,
                    textViewDialogTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
