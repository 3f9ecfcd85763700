/*
 * Gives typed access to the views of the list_item_episode row layout, so callers use fields
 * instead of repeated lookups. Both inflate methods inflate that layout and pass its root to bind,
 * which can also be called on a row inflated elsewhere. bind looks up nine children by resource ID
 * in a fixed order and builds the binding only when every one is found. The first absent view ends
 * the search with an exception naming its ID. The root itself must be a ConstraintLayout, because
 * bind casts it.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;
import ru.calvovel.android.bookcard.presentation.ui.custom.FadingTextView;

public final class ListItemEpisodeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier2;

    @NonNull
    public final ImageView buttonPlayEpisode;

    @NonNull
    public final ImageView imageViewDotDivider;

    @NonNull
    public final ImageView imageViewEpisodeCover;

    @NonNull
    public final FadingTextView textViewEpisodeDescription;

    @NonNull
    public final TextView textViewEpisodeDuration;

    @NonNull
    public final TextView textViewEpisodeReleaseDate;

    @NonNull
    public final TextView textViewEpisodeTitle;

    @NonNull
    public final TextView tvReadMore;

    public ListItemEpisodeBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier2,
            @NonNull ImageView buttonPlayEpisode, @NonNull ImageView imageViewDotDivider,
            @NonNull ImageView imageViewEpisodeCover,
            @NonNull FadingTextView textViewEpisodeDescription,
            @NonNull TextView textViewEpisodeDuration, @NonNull TextView textViewEpisodeReleaseDate,
            @NonNull TextView textViewEpisodeTitle, @NonNull TextView tvReadMore) {
        this.rootView = rootView;
        this.barrier2 = barrier2;
        this.buttonPlayEpisode = buttonPlayEpisode;
        this.imageViewDotDivider = imageViewDotDivider;
        this.imageViewEpisodeCover = imageViewEpisodeCover;
        this.textViewEpisodeDescription = textViewEpisodeDescription;
        this.textViewEpisodeDuration = textViewEpisodeDuration;
        this.textViewEpisodeReleaseDate = textViewEpisodeReleaseDate;
        this.textViewEpisodeTitle = textViewEpisodeTitle;
        this.tvReadMore = tvReadMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout parameters from a container, and nothing
        // attaches it, so the caller must add it to a hierarchy later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the row's own root rather than
        // the parent; the parent is still passed so its layout parameters apply to that root.
        View root = inflater.inflate(R.layout.list_item_episode, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since this call would
            // otherwise throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemEpisodeBinding bind(@NonNull View rootView) {
        // Tracks the ID currently being searched, so the message after a failed lookup names that
        // exact view.
        int id;
        // Each null lookup breaks out of this labelled block, skipping the return and reaching the
        // throw below. If, say, barrier2 is found but buttonPlayEpisode is not, id still equals
        // R.id.buttonPlayEpisode when control leaves, so that name is reported and the later views
        // are never searched.
        missingId: {
            id = R.id.barrier2;
            Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
            if (barrier2 == null) {
                break missingId;
            }

            id = R.id.buttonPlayEpisode;
            ImageView buttonPlayEpisode = ViewBindings.findChildViewById(rootView, id);
            if (buttonPlayEpisode == null) {
                break missingId;
            }

            id = R.id.imageViewDotDivider;
            ImageView imageViewDotDivider = ViewBindings.findChildViewById(rootView, id);
            if (imageViewDotDivider == null) {
                break missingId;
            }

            id = R.id.imageViewEpisodeCover;
            ImageView imageViewEpisodeCover = ViewBindings.findChildViewById(rootView, id);
            if (imageViewEpisodeCover == null) {
                break missingId;
            }

            id = R.id.textViewEpisodeDescription;
            FadingTextView textViewEpisodeDescription = ViewBindings.findChildViewById(rootView, id);
            if (textViewEpisodeDescription == null) {
                break missingId;
            }

            id = R.id.textViewEpisodeDuration;
            TextView textViewEpisodeDuration = ViewBindings.findChildViewById(rootView, id);
            if (textViewEpisodeDuration == null) {
                break missingId;
            }

            id = R.id.textViewEpisodeReleaseDate;
            TextView textViewEpisodeReleaseDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewEpisodeReleaseDate == null) {
                break missingId;
            }

            id = R.id.textViewEpisodeTitle;
            TextView textViewEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewEpisodeTitle == null) {
                break missingId;
            }

            id = R.id.tvReadMore;
            TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
            if (tvReadMore == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; the cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new ListItemEpisodeBinding((ConstraintLayout) rootView, barrier2,
                    buttonPlayEpisode, imageViewDotDivider, imageViewEpisodeCover,
                    textViewEpisodeDescription, textViewEpisodeDuration, textViewEpisodeReleaseDate,
                    textViewEpisodeTitle, tvReadMore);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
