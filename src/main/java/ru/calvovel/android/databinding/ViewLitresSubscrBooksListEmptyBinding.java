/*
 * Exposes the empty-subscription-list layout: a LinearLayout root that doubles as emptyView, with
 * an action button, a title and a description. inflate creates the tree and calls bind. bind looks
 * up the button, description and title by id in that order. It either builds the binding or throws
 * with the name of the first id that came back null.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class ViewLitresSubscrBooksListEmptyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnAction;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final TextView tvEmptyStateSubscrDescription;

    @NonNull
    public final TextView tvEmptyStateSubscrTitle;

    public ViewLitresSubscrBooksListEmptyBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnAction, @NonNull LinearLayout emptyView,
            @NonNull TextView tvEmptyStateSubscrDescription,
            @NonNull TextView tvEmptyStateSubscrTitle) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.emptyView = emptyView;
        this.tvEmptyStateSubscrDescription = tvEmptyStateSubscrDescription;
        this.tvEmptyStateSubscrTitle = tvEmptyStateSubscrTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLitresSubscrBooksListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLitresSubscrBooksListEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the layout parameters. The later
        // addView covers callers who want the view attached straight away.
        View root = inflater.inflate(R.layout.view_litres_subscr_books_list_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLitresSubscrBooksListEmptyBinding bind(@NonNull View rootView) {
        // Leaving the block early reports the last id that was looked up.
        int id;
        missingId: {
            // The button is looked up first, so a missing button is reported before any missing
            // text view.
            id = R.id.btn_action;
            MaterialButton btnAction = (MaterialButton) rootView.findViewById(id);
            if (btnAction == null) {
                break missingId;
            }

            // emptyView is the root, not a looked-up child, so this step cannot break out and id
            // keeps the button's value.
            LinearLayout emptyView = (LinearLayout) rootView;

            // The description is resolved before the title, so when both are missing the exception
            // names tv_empty_state_subscr_description.
            id = R.id.tv_empty_state_subscr_description;
            TextView tvEmptyStateSubscrDescription = (TextView) rootView.findViewById(id);
            if (tvEmptyStateSubscrDescription == null) {
                break missingId;
            }

            // id is reassigned here so that a null title is reported under its own resource name.
            id = R.id.tv_empty_state_subscr_title;
            TextView tvEmptyStateSubscrTitle = (TextView) rootView.findViewById(id);
            if (tvEmptyStateSubscrTitle == null) {
                break missingId;
            }

            // rootView and emptyView passed here are the same LinearLayout instance.
            return new ViewLitresSubscrBooksListEmptyBinding((LinearLayout) rootView, btnAction,
                    emptyView, tvEmptyStateSubscrDescription, tvEmptyStateSubscrTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
