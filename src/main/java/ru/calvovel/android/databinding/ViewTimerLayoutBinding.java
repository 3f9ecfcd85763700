/*
 * Binds the view_timer_layout layout, a LinearLayout root with two TextViews and five ImageViews,
 * to public final fields. The inflate overloads inflate without attaching, attach by hand when
 * asked and always finish in bind. bind resolves desc1, desc2, dots, h1, h2, m1 and m2 by id in
 * that order and either builds the binding from all seven or throws a NullPointerException naming
 * the first id not found.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class ViewTimerLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView desc1;

    @NonNull
    public final TextView desc2;

    @NonNull
    public final ImageView dots;

    @NonNull
    public final ImageView h1;

    @NonNull
    public final ImageView h2;

    @NonNull
    public final ImageView m1;

    @NonNull
    public final ImageView m2;

    /**
     * Takes the views as given without lookups; use bind to have each one resolved under the root
     * and checked.
     */
    public ViewTimerLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView desc1,
            @NonNull TextView desc2, @NonNull ImageView dots, @NonNull ImageView h1,
            @NonNull ImageView h2, @NonNull ImageView m1, @NonNull ImageView m2) {
        this.rootView = rootView;
        this.desc1 = desc1;
        this.desc2 = desc2;
        this.dots = dots;
        this.h1 = h1;
        this.h2 = h2;
        this.m1 = m1;
        this.m2 = m2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTimerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTimerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root, not parent, which bind
        // needs as its starting view.
        View root = inflater.inflate(R.layout.view_timer_layout, parent, false);
        // parent may only be null when attachToParent is false; otherwise addView is called on
        // null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTimerLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first child view that is missing.
        int id;
        // Example: with desc1, desc2 and dots present but h1 absent, the block is left with id
        // equal to h1's id and h2, m1 and m2 are never looked up.
        missingId: {
            id = R.id.desc1;
            TextView desc1 = ViewBindings.findChildViewById(rootView, id);
            if (desc1 == null) {
                break missingId;
            }

            id = R.id.desc2;
            TextView desc2 = ViewBindings.findChildViewById(rootView, id);
            if (desc2 == null) {
                break missingId;
            }

            id = R.id.dots;
            ImageView dots = ViewBindings.findChildViewById(rootView, id);
            if (dots == null) {
                break missingId;
            }

            id = R.id.h1;
            ImageView h1 = ViewBindings.findChildViewById(rootView, id);
            if (h1 == null) {
                break missingId;
            }

            id = R.id.h2;
            ImageView h2 = ViewBindings.findChildViewById(rootView, id);
            if (h2 == null) {
                break missingId;
            }

            id = R.id.m1;
            ImageView m1 = ViewBindings.findChildViewById(rootView, id);
            if (m1 == null) {
                break missingId;
            }

            id = R.id.m2;
            ImageView m2 = ViewBindings.findChildViewById(rootView, id);
            if (m2 == null) {
                break missingId;
            }

            // A root other than a LinearLayout makes this cast throw ClassCastException instead of
            // the missing-view exception.
            return new ViewTimerLayoutBinding((LinearLayout) rootView, desc1, desc2, dots, h1, h2,
                    m1, m2);
        }
        // getResourceName resolves the stored id to a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
