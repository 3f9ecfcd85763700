/*
 * Binds the list_item_extra_meta_info layout, a ConstraintLayout root with two TextView children,
 * and holds them as final fields. Both inflate overloads end in bind, which finds the two children
 * by ID and throws, naming the ID, if either is absent.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;

public final class ListItemExtraMetaInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textViewEditorInfoName;

    @NonNull
    public final TextView textViewEditorInfoTitle;

    public ListItemExtraMetaInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textViewEditorInfoName, @NonNull TextView textViewEditorInfoTitle) {
        this.rootView = rootView;
        this.textViewEditorInfoName = textViewEditorInfoName;
        this.textViewEditorInfoTitle = textViewEditorInfoTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemExtraMetaInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemExtraMetaInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so that bind receives it directly; when attachToParent
        // is true the parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.list_item_extra_meta_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemExtraMetaInfoBinding bind(@NonNull View rootView) {
        int id;
        // textViewEditorInfoName is sought first, so if both children are missing its ID is the
        // one reported.
        missingId: {
            id = R.id.textViewEditorInfoName;
            TextView textViewEditorInfoName = ViewBindings.findChildViewById(rootView, id);
            if (textViewEditorInfoName == null) {
                break missingId;
            }

            id = R.id.textViewEditorInfoTitle;
            TextView textViewEditorInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewEditorInfoTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
            return new ListItemExtraMetaInfoBinding((ConstraintLayout) rootView,
                    textViewEditorInfoName, textViewEditorInfoTitle);
        }
        // Converts the failing ID to its resource name, so the exception names the absent view
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
