/*
 * Binds the list_item_episode_shimmer layout, exposing its ConstraintLayout root and four
 * ShimmerBlock children as final fields. inflate inflates the layout without attaching it, adds
 * the root to the parent only on request, and passes it to bind. bind resolves the children by ID
 * one after another and either returns a complete binding or throws, naming the first ID it could
 * not find.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;
import ru.calvovel.android.bookcard.presentation.ui.custom.ShimmerBlock;

public final class ListItemEpisodeShimmerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShimmerBlock shimmerBlockAuthorNameFirstLine;

    @NonNull
    public final ShimmerBlock shimmerBlockBookCover;

    @NonNull
    public final ShimmerBlock shimmerBlockBookInfo;

    @NonNull
    public final ShimmerBlock shimmerBlockBookName;

    public ListItemEpisodeShimmerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShimmerBlock shimmerBlockAuthorNameFirstLine,
            @NonNull ShimmerBlock shimmerBlockBookCover,
            @NonNull ShimmerBlock shimmerBlockBookInfo, @NonNull ShimmerBlock shimmerBlockBookName) {
        this.rootView = rootView;
        this.shimmerBlockAuthorNameFirstLine = shimmerBlockAuthorNameFirstLine;
        this.shimmerBlockBookCover = shimmerBlockBookCover;
        this.shimmerBlockBookInfo = shimmerBlockBookInfo;
        this.shimmerBlockBookName = shimmerBlockBookName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemEpisodeShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left detached and receives no parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemEpisodeShimmerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the item root itself, which bind needs;
        // attaching, if asked for, is done by hand just after.
        View root = inflater.inflate(R.layout.list_item_episode_shimmer, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemEpisodeShimmerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order and stop at the first null. When several children are
        // absent, only the earliest in this order, starting with shimmerBlockAuthorNameFirstLine,
        // appears in the exception.
        missingId: {
            id = R.id.shimmerBlockAuthorNameFirstLine;
            ShimmerBlock shimmerBlockAuthorNameFirstLine = ViewBindings.findChildViewById(rootView, id);
            if (shimmerBlockAuthorNameFirstLine == null) {
                break missingId;
            }

            id = R.id.shimmerBlockBookCover;
            ShimmerBlock shimmerBlockBookCover = ViewBindings.findChildViewById(rootView, id);
            if (shimmerBlockBookCover == null) {
                break missingId;
            }

            id = R.id.shimmerBlockBookInfo;
            ShimmerBlock shimmerBlockBookInfo = ViewBindings.findChildViewById(rootView, id);
            if (shimmerBlockBookInfo == null) {
                break missingId;
            }

            id = R.id.shimmerBlockBookName;
            ShimmerBlock shimmerBlockBookName = ViewBindings.findChildViewById(rootView, id);
            if (shimmerBlockBookName == null) {
                break missingId;
            }

            // All four children exist at this point; the root must be a ConstraintLayout or the
            // cast throws ClassCastException.
            return new ListItemEpisodeShimmerBinding((ConstraintLayout) rootView,
                    shimmerBlockAuthorNameFirstLine, shimmerBlockBookCover, shimmerBlockBookInfo,
                    shimmerBlockBookName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
