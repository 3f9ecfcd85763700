/*
 * View binding for the layout_item_placeholder layout, which holds a ShimmerFrameLayout inside a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up the shimmer child and
 * wraps both views in a binding.
 */
package ru.calvovel.android.tiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.commons.views.shimmer.ShimmerFrameLayout;
import ru.calvovel.android.tiles.R;

public final class LayoutItemPlaceholderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShimmerFrameLayout sectionBookShimmer;

    public LayoutItemPlaceholderBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ShimmerFrameLayout sectionBookShimmer) {
        this.rootView = rootView;
        this.sectionBookShimmer = sectionBookShimmer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; the root is added by hand afterwards, so parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_item_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemPlaceholderBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup break past the return to the throw below, which
        // reports the resource name of the id that was not found.
        missingId:
        {
            id = R.id.sectionBookShimmer;
            ShimmerFrameLayout sectionBookShimmer = ViewBindings.findChildViewById(rootView, id);
            if (sectionBookShimmer == null) {
                break missingId;
            }

            // The cast requires the layout's root view to be a ConstraintLayout.
            return new LayoutItemPlaceholderBinding((ConstraintLayout) rootView, sectionBookShimmer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
