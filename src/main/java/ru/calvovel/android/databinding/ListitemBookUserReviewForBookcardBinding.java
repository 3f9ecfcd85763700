/*
 * Binds a review card: header frame, avatar with first-letter text, rating bar, review text, like
 * and dislike counts, date, action text, options and share icons, a divider and a constraint
 * barrier. The inflate overloads build the tree and hand its root to bind. Bind looks up fifteen
 * children by id in a fixed order, stops at the first absent one, and only then casts the root and
 * calls the constructor. ListitemBookUserReviewBinding runs this same bind on an included copy of
 * the layout. A child missing from the layout therefore makes both bindings throw.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;
import ru.calvovel.android.ui.views.MoreTextView;

public final class ListitemBookUserReviewForBookcardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView approvalText;

  /**
   * A Barrier only guides constraints and is not drawn, but it is still a view in the hierarchy,
   * so it is found by id and a missing one fails bind like any other child.
   */
  @NonNull
  public final Barrier auxBarrierUserBookReview;

  @NonNull
  public final FrameLayout flReviewHeader;

  @NonNull
  public final ImageView ivReviewOptions;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final RatingBar rbReview;

  /**
   * Typed as plain View, so any view class under review_divider satisfies the lookup and no cast
   * can fail for it.
   */
  @NonNull
  public final View reviewDivider;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvDislikeVotes;

  @NonNull
  public final TextView tvFirstLetter;

  @NonNull
  public final TextView tvLikeVotes;

  /**
   * MoreTextView is this project's own view class, not a platform TextView field type.
   */
  @NonNull
  public final MoreTextView tvReview;

  @NonNull
  public final TextView tvReviewAction;

  @NonNull
  public final TextView tvReviewDate;

  /**
   * Nothing is checked here; callers that skip bind must pass every view non-null themselves.
   */
  public ListitemBookUserReviewForBookcardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView approvalText, @NonNull Barrier auxBarrierUserBookReview,
      @NonNull FrameLayout flReviewHeader, @NonNull ImageView ivReviewOptions,
      @NonNull ImageView ivUserAvatar, @NonNull RatingBar rbReview, @NonNull View reviewDivider,
      @NonNull ImageView share, @NonNull TextView tvAuthorName, @NonNull TextView tvDislikeVotes,
      @NonNull TextView tvFirstLetter, @NonNull TextView tvLikeVotes,
      @NonNull MoreTextView tvReview, @NonNull TextView tvReviewAction,
      @NonNull TextView tvReviewDate) {
    this.rootView = rootView;
    this.approvalText = approvalText;
    this.auxBarrierUserBookReview = auxBarrierUserBookReview;
    this.flReviewHeader = flReviewHeader;
    this.ivReviewOptions = ivReviewOptions;
    this.ivUserAvatar = ivUserAvatar;
    this.rbReview = rbReview;
    this.reviewDivider = reviewDivider;
    this.share = share;
    this.tvAuthorName = tvAuthorName;
    this.tvDislikeVotes = tvDislikeVotes;
    this.tvFirstLetter = tvFirstLetter;
    this.tvLikeVotes = tvLikeVotes;
    this.tvReview = tvReview;
    this.tvReviewAction = tvReviewAction;
    this.tvReviewDate = tvReviewDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemBookUserReviewForBookcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemBookUserReviewForBookcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ConstraintLayout root comes back rather than parent, which bind
    // needs for its cast and its search.
    View root = inflater.inflate(R.layout.listitem_book_user_review_for_bookcard, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemBookUserReviewForBookcardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Lookups run in the order of the id names, from approval_text to tv_review_date; with
    // rb_review and tv_review_date both absent, bind stops at rb_review and only that id is
    // reported.
    missingId: {
      id = R.ViewIds.approval_text;
      TextView approvalText = ViewBindings.findChildViewById(rootView, id);
      if (approvalText == null) {
        break missingId;
      }

      id = R.ViewIds.auxBarrierUserBookReview;
      Barrier auxBarrierUserBookReview = ViewBindings.findChildViewById(rootView, id);
      if (auxBarrierUserBookReview == null) {
        break missingId;
      }

      id = R.ViewIds.fl_review_header;
      FrameLayout flReviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (flReviewHeader == null) {
        break missingId;
      }

      id = R.ViewIds.iv_review_options;
      ImageView ivReviewOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewOptions == null) {
        break missingId;
      }

      id = R.ViewIds.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.rb_review;
      // A view of another class under rb_review fails at this assignment with ClassCastException,
      // because the generic result is cast to RatingBar here.
      RatingBar rbReview = ViewBindings.findChildViewById(rootView, id);
      if (rbReview == null) {
        break missingId;
      }

      id = R.ViewIds.review_divider;
      View reviewDivider = ViewBindings.findChildViewById(rootView, id);
      if (reviewDivider == null) {
        break missingId;
      }

      id = R.ViewIds.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.ViewIds.tv_author_name;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_dislike_votes;
      TextView tvDislikeVotes = ViewBindings.findChildViewById(rootView, id);
      if (tvDislikeVotes == null) {
        break missingId;
      }

      id = R.ViewIds.tv_first_letter;
      TextView tvFirstLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLetter == null) {
        break missingId;
      }

      id = R.ViewIds.tv_like_votes;
      TextView tvLikeVotes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeVotes == null) {
        break missingId;
      }

      id = R.ViewIds.tv_review;
      // The generic result is cast to MoreTextView at this assignment, so a plain TextView under
      // tv_review throws ClassCastException, not the missing-view error.
      MoreTextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.ViewIds.tv_review_action;
      TextView tvReviewAction = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewAction == null) {
        break missingId;
      }

      id = R.ViewIds.tv_review_date;
      TextView tvReviewDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewDate == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root cast to ConstraintLayout is the
      // last check that can fail.
      return new ListitemBookUserReviewForBookcardBinding((ConstraintLayout) rootView,
          approvalText, auxBarrierUserBookReview, flReviewHeader, ivReviewOptions, ivUserAvatar,
          rbReview, reviewDivider, share, tvAuthorName, tvDislikeVotes, tvFirstLetter, tvLikeVotes,
          tvReview, tvReviewAction, tvReviewDate);
    }
    // The message carries the full resource name, ending in, for example, id/rb_review.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
