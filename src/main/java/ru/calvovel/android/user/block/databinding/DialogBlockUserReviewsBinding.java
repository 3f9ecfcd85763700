/*
 * Wraps the inflated block-user-reviews dialog layout, whose root is a CardView. It keeps direct
 * references to five child views: the title and description text views, the progress bar, and the
 * accept and decline text views. Both inflate overloads inflate the layout resource and hand the
 * result to bind. Bind looks up each child by ID and builds the binding. Callers then place the
 * card through getRoot and use the fields to set text or handle taps.
 */
package ru.calvovel.android.user.block.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.user.block.R;

public final class DialogBlockUserReviewsBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView auxTvBlockUserDescription;

    @NonNull
    public final TextView auxTvBlockUserTitle;

    @NonNull
    public final ProgressBar progressBarBlockUserReviewsDialog;

    @NonNull
    public final TextView textViewAcceptHideUserReviews;

    @NonNull
    public final TextView textViewDeclineHideUserReviews;

    public DialogBlockUserReviewsBinding(@NonNull CardView rootView, @NonNull TextView auxTvBlockUserDescription,
                                          @NonNull TextView auxTvBlockUserTitle, @NonNull ProgressBar progressBarBlockUserReviewsDialog,
                                          @NonNull TextView textViewAcceptHideUserReviews, @NonNull TextView textViewDeclineHideUserReviews) {
        this.rootView = rootView;
        this.auxTvBlockUserDescription = auxTvBlockUserDescription;
        this.auxTvBlockUserTitle = auxTvBlockUserTitle;
        this.progressBarBlockUserReviewsDialog = progressBarBlockUserReviewsDialog;
        this.textViewAcceptHideUserReviews = textViewAcceptHideUserReviews;
        this.textViewDeclineHideUserReviews = textViewDeclineHideUserReviews;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBlockUserReviewsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no parent layout params are applied and the view is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBlockUserReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches to the parent; the view is added afterwards only when asked.
        // Passing attachToParent as true requires a non-null parent, since addView is called on
        // it.
        View view = inflater.inflate(R.layout.dialog_block_user_reviews, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogBlockUserReviewsBinding bind(@NonNull View rootView) {
        // Holds the ID of the most recent lookup, so when a lookup returns null, the error below
        // names exactly the view that was missing.
        int id;
        id = R.id.aux_tvBlockUserDescription;
        TextView auxTvBlockUserDescription = ViewBindings.findChildViewById(rootView, id);
        if (auxTvBlockUserDescription != null) {
            id = R.id.aux_tvBlockUserTitle;
            TextView auxTvBlockUserTitle = ViewBindings.findChildViewById(rootView, id);
            if (auxTvBlockUserTitle != null) {
                id = R.id.progressBarBlockUserReviewsDialog;
                ProgressBar progressBarBlockUserReviewsDialog = ViewBindings.findChildViewById(rootView, id);
                if (progressBarBlockUserReviewsDialog != null) {
                    id = R.id.textViewAcceptHideUserReviews;
                    TextView textViewAcceptHideUserReviews = ViewBindings.findChildViewById(rootView, id);
                    if (textViewAcceptHideUserReviews != null) {
                        id = R.id.textViewDeclineHideUserReviews;
                        TextView textViewDeclineHideUserReviews = ViewBindings.findChildViewById(rootView, id);
                        if (textViewDeclineHideUserReviews != null) {
                            // The cast requires the bound root to be a CardView; any other root
                            // type throws ClassCastException here.
                            return new DialogBlockUserReviewsBinding((CardView) rootView, auxTvBlockUserDescription, auxTvBlockUserTitle,
                                    progressBarBlockUserReviewsDialog, textViewAcceptHideUserReviews, textViewDeclineHideUserReviews);
                        }
                    }
                }
            }
        }
        // For example, if the title view is absent, id still holds aux_tvBlockUserTitle, and the
        // message reports that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
