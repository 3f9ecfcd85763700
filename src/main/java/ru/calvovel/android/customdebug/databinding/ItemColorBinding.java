/*
 * Builds or wraps the item_color layout and exposes its ConstraintLayout root, two TextViews and a
 * plain View. The no-parent inflate overload delegates to the three-argument one, which delegates
 * to bind. bind resolves the three children by id in a fixed order and fails fast with a
 * NullPointerException that names the first absent id, so callers get either a complete binding or
 * an exception.
 */
package ru.calvovel.android.customdebug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.customdebug.R;

public final class ItemColorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvHexColor;

    @NonNull
    public final TextView tvNameColor;

    @NonNull
    public final View viewColor;

    public ItemColorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHexColor,
                            @NonNull TextView tvNameColor, @NonNull View viewColor) {
        this.rootView = rootView;
        this.tvHexColor = tvHexColor;
        this.tvNameColor = tvNameColor;
        this.viewColor = viewColor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Passing the parent while keeping attachToRoot false gives the inflated root the parent's
        // layout parameters without adding it yet.
        View root = inflater.inflate(R.layout.item_color, parent, false);
        if (attachToParent) {
            // Only this branch touches parent, so a null parent is fine unless attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemColorBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each failed lookup breaks out with id still holding the id being searched, e.g. a layout
        // lacking only viewColor reaches the throw with id equal to R.id.viewColor.
        missingId: {
            id = R.id.tvHexColor;
            TextView tvHexColor = ViewBindings.findChildViewById(rootView, id);
            if (tvHexColor == null) {
                break missingId;
            }

            id = R.id.tvNameColor;
            TextView tvNameColor = ViewBindings.findChildViewById(rootView, id);
            if (tvNameColor == null) {
                break missingId;
            }

            id = R.id.viewColor;
            View viewColor = ViewBindings.findChildViewById(rootView, id);
            if (viewColor == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout for this cast to succeed, which holds when it
            // came from inflating item_color.
            return new ItemColorBinding((ConstraintLayout) rootView, tvHexColor, tvNameColor, viewColor);
        }
        // The numeric id is converted to its resource name so the exception text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
