/*
 * Gives typed access to the selection_type_1_text_2_audio_item layout: a ConstraintLayout root
 * holding background and blur image views, counter and header texts, three ShapeableImageView book
 * covers and a guideline. inflate creates the view tree and forwards it to bind. bind resolves
 * each child by id in a fixed order and builds the binding only once all are found. If any lookup
 * fails, bind throws NullPointerException naming the first missing id, so a returned binding has
 * every field non-null.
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

public final class SelectionType1Text2AudioItemBinding implements ViewBinding {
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
     * Guideline is a ConstraintLayout helper that other views constrain against; it draws nothing
     * itself.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView headerTextView;

    /**
     * This is the same object as rootView, because bind casts the root rather than searching for
     * it.
     */
    @NonNull
    public final ConstraintLayout parentConstraintLayout;

    @NonNull
    public final ShapeableImageView secondBookImageView;

    @NonNull
    public final ShapeableImageView thirdBookImageView;

    /**
     * Only assigns fields, with no null or consistency checks. Direct callers must pass views
     * taken from one inflated instance of this layout.
     */
    public SelectionType1Text2AudioItemBinding(@NonNull ConstraintLayout rootView,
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
    public static SelectionType1Text2AudioItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectionType1Text2AudioItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params, and attachToRoot false keeps the return value as the
        // inflated ConstraintLayout. With attachToParent true and a null parent, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.selection_type_1_text_2_audio_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectionType1Text2AudioItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup records its id and breaks out of this block, which skips the
        // constructor and reaches the message below. Checks run in field order, so if both
        // blurImageView and guideline are absent, the message names blurImageView.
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

            // The field is headerTextView but the layout id is header_text_view. Renaming the id
            // means changing this lookup and the recorded error id together.
            TextView headerTextView = ViewBindings.findChildViewById(rootView, R.id.header_text_view);
            if (headerTextView == null) {
                id = R.id.header_text_view;
                break missingId;
            }

            // findChildViewById searches below the root, not the root itself, so the root is used
            // directly. A root of another type throws ClassCastException here, before the last two
            // lookups.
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

            return new SelectionType1Text2AudioItemBinding((ConstraintLayout) rootView,
                    backgroundCoverImageView, blurImageView, counterTextView, firstBookImageView,
                    guideline, headerTextView, parentConstraintLayout, secondBookImageView,
                    thirdBookImageView);
        }
        // Resolves the recorded id to a name such as package:id/thirdBookImageView, so the
        // exception says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
