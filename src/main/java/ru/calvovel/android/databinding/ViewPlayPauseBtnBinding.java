package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

/**
 * A view binding class for the layout R.layout.view_play_pause_btn.
 */
public final class ViewPlayPauseBtnBinding implements ViewBinding {
    /**
     * Holds the same FrameLayout as backgroundLayout. The layout root is exposed under both names.
     */
    @NonNull
    public final FrameLayout root;

    /**
     * A view binding field that references the root element of the inflated layout file.
     */
    @NonNull
    public final FrameLayout backgroundLayout;

    /**
     * A view binding field for the R.id.image_view
     * view in the layout.
     */
    @NonNull
    public final ImageView imageView;

    public ViewPlayPauseBtnBinding(@NonNull final FrameLayout root, @NonNull final FrameLayout backgroundLayout, @NonNull final ImageView imageView) {
        this.root = root;
        this.backgroundLayout = backgroundLayout;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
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
    public static ViewPlayPauseBtnBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToParent false still uses parent's layout params for the root, but
        // returns the root itself. Passing true would return parent instead, and bind would then
        // search from the wrong view.
        final View root = inflater.inflate(R.layout.view_play_pause_btn, parent, false);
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
    public static ViewPlayPauseBtnBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the layout's views to a given View.
     *
     * @param rootView the root view of the layout
     * @return a view bindings object matching the given view
     */
    @NonNull
    public static ViewPlayPauseBtnBinding bind(@NonNull final View rootView) {
        // Throws ClassCastException if the inflated layout's root is not a FrameLayout.
        final FrameLayout backgroundLayout = (FrameLayout) rootView;

        final ImageView imageView = rootView.findViewById(R.id.image_view);
        if (imageView == null) {
            // getResourceName returns the full "package:id/image_view" form, so the exception
            // message names the exact id that is missing.
            final String missingId = rootView.getResources().getResourceName(R.id.image_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ViewPlayPauseBtnBinding((FrameLayout) rootView, backgroundLayout, imageView);
    }
}
