/*
 * Binds the empty-list layout for an unregistered user: a LinearLayout root, used also as
 * emptyView, containing one action button. inflate produces the tree and forwards it to bind. bind
 * requires the button and reuses the root for emptyView.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class ViewMyBooksListEmptyUnregBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton actionButtonUnreg;

    @NonNull
    public final LinearLayout emptyView;

    public ViewMyBooksListEmptyUnregBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton actionButtonUnreg, @NonNull LinearLayout emptyView) {
        this.rootView = rootView;
        this.actionButtonUnreg = actionButtonUnreg;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMyBooksListEmptyUnregBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMyBooksListEmptyUnregBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout parameters here, and the addView below is the only place
        // attaching happens.
        View root = inflater.inflate(R.layout.view_my_books_list_empty_unreg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMyBooksListEmptyUnregBinding bind(@NonNull View rootView) {
        // Leaving the block early reports the last id that was looked up.
        int id;
        missingId: {
            // The button is the sole required child, so any failure message names
            // action_button_unreg.
            id = R.id.action_button_unreg;
            MaterialButton actionButtonUnreg = (MaterialButton) rootView.findViewById(id);
            if (actionButtonUnreg == null) {
                break missingId;
            }

            // No lookup is needed because the empty view is the root, and the LinearLayout cast
            // throws ClassCastException for any other root type.
            LinearLayout emptyView = (LinearLayout) rootView;

            // Both LinearLayout arguments are the same object, so the binding exposes one view
            // under two names.
            return new ViewMyBooksListEmptyUnregBinding((LinearLayout) rootView, actionButtonUnreg,
                    emptyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
