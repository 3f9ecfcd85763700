/*
 * Gives typed access to the views of the fragment_book_review layout: a toolbar, a rating bar with
 * its title, a review text field, and cancel and post buttons inside their containers. inflate
 * builds the tree from the layout resource and passes its root to bind. bind can also be used on a
 * root inflated elsewhere. bind searches for eight views in a fixed order and stops at the first
 * absent one, so a binding is constructed only when every field can be filled with a non-null
 * view.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class FragmentBookReviewBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar actionBar;

  @NonNull
  public final RatingBar bookRatingBar;

  @NonNull
  public final TextView bookRatingTitle;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton postReviewButton;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final EditText reviewEdit;

  public FragmentBookReviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar actionBar, @NonNull RatingBar bookRatingBar,
      @NonNull TextView bookRatingTitle, @NonNull LinearLayout buttonsLayout,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton postReviewButton,
      @NonNull LinearLayout ratingLayout, @NonNull EditText reviewEdit) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bookRatingBar = bookRatingBar;
    this.bookRatingTitle = bookRatingTitle;
    this.buttonsLayout = buttonsLayout;
    this.cancelButton = cancelButton;
    this.postReviewButton = postReviewButton;
    this.ratingLayout = ratingLayout;
    this.reviewEdit = reviewEdit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the addView below does it, so attachToParent true
    // requires a non-null parent. Passing the parent here still lets the inflater give the root
    // matching layout params.
    View root = inflater.inflate(R.layout.fragment_book_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookReviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookups run in the order the ids are assigned below. For example, if action_bar,
    // book_rating_bar and book_rating_title exist but buttons_layout does not, the break fires
    // with id set to R.id.buttons_layout. The remaining four lookups never run, so only that view
    // is named even if others are absent too.
    missingId: {
      id = R.id.action_bar;
      Toolbar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.book_rating_bar;
      RatingBar bookRatingBar = rootView.findViewById(id);
      if (bookRatingBar == null) {
        break missingId;
      }

      id = R.id.book_rating_title;
      TextView bookRatingTitle = rootView.findViewById(id);
      if (bookRatingTitle == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.post_review_button;
      MaterialButton postReviewButton = rootView.findViewById(id);
      if (postReviewButton == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      LinearLayout ratingLayout = rootView.findViewById(id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.review_edit;
      EditText reviewEdit = rootView.findViewById(id);
      if (reviewEdit == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout without a lookup. A root of another type throws
      // ClassCastException here, and only after all eight views were found.
      return new FragmentBookReviewBinding((CoordinatorLayout) rootView, actionBar, bookRatingBar,
          bookRatingTitle, buttonsLayout, cancelButton, postReviewButton, ratingLayout, reviewEdit);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // message readable. It throws Resources.NotFoundException instead if the id is not known to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
