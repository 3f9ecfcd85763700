/*
 * Gives typed access to the selection_type_2_text_1_audio_item layout. Its ConstraintLayout root
 * holds background and blur image views, a counter text, a header text, three ShapeableImageView
 * book covers and a guideline. Callers get a binding through inflate, which creates the views, or
 * through bind on an existing view. bind finds each child by id in field order and constructs the
 * binding only when every lookup succeeds, otherwise it throws naming the first id it could not
 * find.
 */
package ru.calvovel.android.collections.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.calvovel.android.collections.R;

public final class SelectionType2Text1AudioItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backgroundCoverImageView;

    @NonNull
    public final ImageView blurImageView;

    @NonNull
    public final TextView counterTextView;

    @NonNull
    public final ShapeableImageView firstBookImageView;

    /**
     * Guideline is a ConstraintLayout helper that positions constraints and draws nothing.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView headerTextView;

    /**
     * This refers to the root itself, the same instance as rootView, not to a separate nested
     * layout.
     */
    @NonNull
    public final ConstraintLayout parentConstraintLayout;

    @NonNull
    public final ShapeableImageView secondBookImageView;

    @NonNull
    public final ShapeableImageView thirdBookImageView;

    /**
     * Stores the arguments as given, with no checks of its own. The null and presence checks live
     * in bind, so direct callers must supply views from one inflated instance of this layout.
     */
    public SelectionType2Text1AudioItemBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ImageView backgroundCoverImageView, @NonNull ImageView blurImageView, @NonNull TextView counterTextView,
                                               @NonNull ShapeableImageView firstBookImageView, @NonNull Guideline guideline, @NonNull TextView headerTextView,
                                               @NonNull ConstraintLayout parentConstraintLayout, @NonNull ShapeableImageView secondBookImageView,
                                               @NonNull ShapeableImageView thirdBookImageView) {
        this.rootView = rootView;
        this.backgroundCoverImageView = backgroundCoverImageView;
        this.blurImageView = blurImageView;
        this.counterTextView = counterTextView;
        this.firstBookImageView = firstBookImageView;
        this.guideline = guideline;
        this.headerTextView = headerTextView;
        this.parentConstraintLayout = parentConstraintLayout;
        this.secondBookImageView = secondBookImageView;
        this.thirdBookImageView = thirdBookImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectionType2Text1AudioItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectionType2Text1AudioItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root while still applying the
        // parent's layout params. The manual addView then needs a non-null parent whenever
        // attachToParent is true, or it throws NullPointerException.
        View root = inflater.inflate(R.layout.selection_type_2_text_1_audio_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectionType2Text1AudioItemBinding bind(@NonNull View rootView) {
        int id;
        // A missing view stores its id and breaks out of this labeled block, bypassing the return.
        // Only the first missing view in field order is reported: with counterTextView and
        // thirdBookImageView both absent, the message names counterTextView.
        missingId:
        {
            ImageView backgroundCoverImageView = ViewBindings.findChildViewById(rootView, R.id.backgroundCoverImageView);
            if (backgroundCoverImageView == null) {
                id = R.id.backgroundCoverImageView;
                break missingId;
            }

            ImageView blurImageView = ViewBindings.findChildViewById(rootView, R.id.blurImageView);
            if (blurImageView == null) {
                id = R.id.blurImageView;
                break missingId;
            }

            TextView counterTextView = ViewBindings.findChildViewById(rootView, R.id.counterTextView);
            if (counterTextView == null) {
                id = R.id.counterTextView;
                break missingId;
            }

            ShapeableImageView firstBookImageView = ViewBindings.findChildViewById(rootView, R.id.firstBookImageView);
            if (firstBookImageView == null) {
                id = R.id.firstBookImageView;
                break missingId;
            }

            Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
            if (guideline == null) {
                id = R.id.guideline;
                break missingId;
            }

            // The field is headerTextView while the layout id is header_text_view. The lookup and
            // the recorded error id must follow the layout's id, not the field name.
            TextView headerTextView = ViewBindings.findChildViewById(rootView, R.id.header_text_view);
            if (headerTextView == null) {
                id = R.id.header_text_view;
                break missingId;
            }

            // The root is not looked up because findChildViewById only searches its descendants.
            // If the root is not a ConstraintLayout this cast throws ClassCastException before the
            // remaining two lookups run.
            ConstraintLayout parentConstraintLayout = (ConstraintLayout) rootView;

            ShapeableImageView secondBookImageView = ViewBindings.findChildViewById(rootView, R.id.secondBookImageView);
            if (secondBookImageView == null) {
                id = R.id.secondBookImageView;
                break missingId;
            }

            ShapeableImageView thirdBookImageView = ViewBindings.findChildViewById(rootView, R.id.thirdBookImageView);
            if (thirdBookImageView == null) {
                id = R.id.thirdBookImageView;
                break missingId;
            }

            // The root is passed twice, as rootView and as parentConstraintLayout, so both fields
            // reference one view.
            return new SelectionType2Text1AudioItemBinding((ConstraintLayout) rootView,
                    backgroundCoverImageView, blurImageView, counterTextView, firstBookImageView,
                    guideline, headerTextView, parentConstraintLayout, secondBookImageView,
                    thirdBookImageView);
        }
        // Converts the stored id into a name such as package:id/secondBookImageView so the
        // exception states which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
