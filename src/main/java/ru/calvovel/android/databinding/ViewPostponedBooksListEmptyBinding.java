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

/**
 * A view binding class for the layout R.layout.view_postponed_books_list_empty.
 */
public final class ViewPostponedBooksListEmptyBinding implements ViewBinding {
    /**
     * Holds the same LinearLayout as emptyView.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * A view binding field for the R.id.action_button
     * view in the layout.
     */
    @NonNull
    public final MaterialButton actionButton;

    /**
     * A view binding field that references the root element of the inflated layout file.
     */
    @NonNull
    public final LinearLayout emptyView;

    public ViewPostponedBooksListEmptyBinding(@NonNull final LinearLayout root,
    @NonNull final MaterialButton actionButton, @NonNull final LinearLayout emptyView) {
        this.root = root;
        this.actionButton = actionButton;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates the layout without attaching it, optionally adds the inflated root to
     * {@code parent}, and binds its views.
     *
     * <p>Values from the attributes of {@code parent} are used to configure the root View of the
     * inflated layout.
     *
     * @param inflater the LayoutInflater used to inflate the layout
     * @param parent the parent to optionally attach the inflated hierarchy to
     * @param attachToParent whether to add the inflated hierarchy to the parent
     * @return a view binding class matching the inflated view hierarchy
     */
    @NonNull
    public static ViewPostponedBooksListEmptyBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating unattached returns the layout root rather than parent, which is what bind
        // expects. Parent only supplies layout params here.
        final View root = inflater.inflate(R.layout.view_postponed_books_list_empty, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates and binds the layout without a parent.
     *
     * @param inflater the LayoutInflater used to inflate the layout
     * @return a view binding class matching the inflated view hierarchy
     */
    @NonNull
    public static ViewPostponedBooksListEmptyBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the layout's views to a given View.
     *
     * @param rootView the root view of the layout
     * @return a view bindings object matching the given view
     */
    @NonNull
    public static ViewPostponedBooksListEmptyBinding bind(@NonNull final View rootView) {
        // This lookup runs before the root cast. If action_button is missing, the
        // NullPointerException is thrown even when the root also has the wrong type.
        final MaterialButton actionButton = rootView.findViewById(R.id.action_button);
        if (actionButton == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.action_button);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        final LinearLayout emptyView = (LinearLayout) rootView;

        // The same LinearLayout is passed twice, so root and emptyView always refer to one object.
        return new ViewPostponedBooksListEmptyBinding(emptyView, actionButton, emptyView);
    }
}
