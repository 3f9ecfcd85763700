/*
 * Binds the info block layout: a ConstraintLayout root holding an icon, an inner container, and
 * title and subtitle texts. inflate creates the view and passes it to bind, which resolves each
 * child in a fixed order and fails on the first one absent.
 */
package ru.calvovel.android.design.databinding;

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

import ru.calvovel.android.design.R;

public final class LayoutInfoBlockBinding implements ViewBinding {
    @NonNull
    public final ImageView icInfoIcon;

    @NonNull
    public final ConstraintLayout llInfoContainer;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    public LayoutInfoBlockBinding(@NonNull ConstraintLayout root, @NonNull ImageView icInfoIcon, @NonNull ConstraintLayout llInfoContainer, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
        this.rootView = root;
        this.icInfoIcon = icInfoIcon;
        this.llInfoContainer = llInfoContainer;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutInfoBlockBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the result is detached and inflated without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInfoBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView rather than by the inflater, so parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_info_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutInfoBlockBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress so the error message can name it.
        int id;
        id = R.id.icInfoIcon;
        ImageView icInfoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icInfoIcon != null) {
            id = R.id.llInfoContainer;
            ConstraintLayout llInfoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (llInfoContainer != null) {
                id = R.id.tvSubtitle;
                TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvSubtitle != null) {
                    id = R.id.tvTitle;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        // The root is cast to ConstraintLayout unchecked, so any other root type
                        // throws ClassCastException.
                        return new LayoutInfoBlockBinding((ConstraintLayout) rootView, icInfoIcon, llInfoContainer, tvSubtitle, tvTitle);
                    }
                }
            }
        }
        // Thrown after the first null lookup; for example, a missing tvSubtitle stops the search
        // before tvTitle is tried.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
