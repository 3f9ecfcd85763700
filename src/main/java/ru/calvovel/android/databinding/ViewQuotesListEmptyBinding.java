package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

/**
 * A view binding class for the layout R.layout.view_quotes_list_empty.
 */
public final class ViewQuotesListEmptyBinding implements ViewBinding {
    /**
     * Holds the same RelativeLayout as emptyView.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * A view binding field that references the root element of the inflated layout file.
     */
    @NonNull
    public final RelativeLayout emptyView;

    /**
     * A view binding field for the R.id.messageView
     * view in the layout.
     */
    @NonNull
    public final TextView messageView;

    /**
     * A view binding field for the R.id.shelfImage
     * view in the layout.
     */
    @NonNull
    public final ImageView shelfImage;

    public ViewQuotesListEmptyBinding(@NonNull final RelativeLayout root,
    @NonNull final RelativeLayout emptyView, @NonNull final TextView messageView,
    @NonNull final ImageView shelfImage) {
        this.root = root;
        this.emptyView = emptyView;
        this.messageView = messageView;
        this.shelfImage = shelfImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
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
    public static ViewQuotesListEmptyBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating unattached returns the layout root, not parent, so bind searches from the
        // right view. Parent only supplies layout params.
        final View root = inflater.inflate(R.layout.view_quotes_list_empty, parent, false);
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
    public static ViewQuotesListEmptyBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the layout's views to a given View.
     *
     * @param rootView the root view of the layout
     * @return a view bindings object matching the given view
     */
    @NonNull
    public static ViewQuotesListEmptyBinding bind(@NonNull final View rootView) {
        // The cast runs first. A root that is not a RelativeLayout fails with ClassCastException
        // before any id is checked.
        final RelativeLayout emptyView = (RelativeLayout) rootView;

        // messageView is checked before shelfImage. If both are missing, only messageView appears
        // in the exception.
        final TextView messageView = rootView.findViewById(R.id.messageView);
        if (messageView == null) {
            // The message carries the full "package:id/messageView" name. getResourceName throws
            // Resources.NotFoundException if the id itself is unknown to the resources.
            final String missingId = rootView.getResources().getResourceName(R.id.messageView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final ImageView shelfImage = rootView.findViewById(R.id.shelfImage);
        if (shelfImage == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.shelfImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast rootView and emptyView are the same object, so root and emptyView always match.
        return new ViewQuotesListEmptyBinding((RelativeLayout) rootView, emptyView, messageView,
                shelfImage);
    }
}
