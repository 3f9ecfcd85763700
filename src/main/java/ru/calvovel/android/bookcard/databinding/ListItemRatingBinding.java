/*
 * Binds the list_item_rating layout: a ConstraintLayout root holding a SimpleRatingBar and four
 * text views, exposed as final fields. Both inflate overloads funnel into bind, which resolves the
 * five children by ID one after another and returns a holder only if every lookup succeeds. Any
 * miss leaves the labeled block early and becomes a NullPointerException whose message carries the
 * resource name of the ID that failed, so later IDs are never checked.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;
import ru.calvovel.android.commons.views.SimpleRatingBar;

public final class ListItemRatingBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleRatingBar ratingStars;

  @NonNull
  public final TextView textViewAverageRating;

  @NonNull
  public final TextView textViewRatingChip;

  @NonNull
  public final TextView textViewRatingCount;

  @NonNull
  public final TextView textViewRatingTitle;

  public ListItemRatingBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull SimpleRatingBar ratingStars,
      @NonNull TextView textViewAverageRating,
      @NonNull TextView textViewRatingChip,
      @NonNull TextView textViewRatingCount,
      @NonNull TextView textViewRatingTitle
  ) {
    this.rootView = rootView;
    this.ratingStars = ratingStars;
    this.textViewAverageRating = textViewAverageRating;
    this.textViewRatingChip = textViewRatingChip;
    this.textViewRatingCount = textViewRatingCount;
    this.textViewRatingTitle = textViewRatingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRatingBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    // Inflation never attaches here. When attachToParent is true the root is added with addView
    // afterwards, so a null parent in that case throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRatingBinding bind(@NonNull View rootView) {

    // Reassigned before each lookup, so when a check breaks out of the block it still holds the ID
    // that came back null. For example, it is R.id.textViewRatingChip if the chip is absent while
    // the first two views were found.
    int id;
    missingId:
    {
      id = R.id.ratingStars;
      SimpleRatingBar ratingStars = ViewBindings.findChildViewById(rootView, id);
      if (ratingStars == null) {
        break missingId;
      }

      id = R.id.textViewAverageRating;
      TextView textViewAverageRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewAverageRating == null) {
        break missingId;
      }

      id = R.id.textViewRatingChip;
      TextView textViewRatingChip = ViewBindings.findChildViewById(rootView, id);
      if (textViewRatingChip == null) {
        break missingId;
      }

      id = R.id.textViewRatingCount;
      TextView textViewRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewRatingCount == null) {
        break missingId;
      }

      id = R.id.textViewRatingTitle;
      TextView textViewRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewRatingTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ListItemRatingBinding((ConstraintLayout) rootView, ratingStars,
          textViewAverageRating, textViewRatingChip, textViewRatingCount,
          textViewRatingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
