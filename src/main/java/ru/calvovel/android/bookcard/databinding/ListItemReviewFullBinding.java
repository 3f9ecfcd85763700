/*
 * Binds the list_item_review_full layout, which carries the same review parts as the comment item
 * plus a SimpleRatingBar for the review's score, but no separate container field. Either inflate
 * overload produces the view tree and passes it to bind. bind finds ten children by ID in a set
 * order, wraps the read-more text block in its own nested binding, and returns one holder with all
 * of them. The first missing child stops the search and is reported by resource name in a
 * NullPointerException; the root must be a ConstraintLayout or the final cast fails.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import ru.calvovel.android.bookcard.R;
import ru.calvovel.android.commons.views.SimpleRatingBar;

public final class ListItemReviewFullBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDislike;

  @NonNull
  public final MaterialButton btnLike;

  @NonNull
  public final ImageView ivMenuDots;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  /**
   * Wraps the child with ID llReviewContent in a nested binding; callers reach its inner views
   * through this object rather than directly.
   */
  @NonNull
  public final ViewReadMoreTextViewBinding llReviewContent;

  @NonNull
  public final SimpleRatingBar srbReviewRating;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReviewPublicationDate;

  @NonNull
  public final TextView tvUserNickName;

  @NonNull
  public final View viewBackground;

  public ListItemReviewFullBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDislike,
      @NonNull MaterialButton btnLike,
      @NonNull ImageView ivMenuDots,
      @NonNull ShapeableImageView ivUserAvatar,
      @NonNull ViewReadMoreTextViewBinding llReviewContent,
      @NonNull SimpleRatingBar srbReviewRating,
      @NonNull TextView tvReply,
      @NonNull TextView tvReviewPublicationDate,
      @NonNull TextView tvUserNickName,
      @NonNull View viewBackground
  ) {
    this.rootView = rootView;
    this.btnDislike = btnDislike;
    this.btnLike = btnLike;
    this.ivMenuDots = ivMenuDots;
    this.ivUserAvatar = ivUserAvatar;
    this.llReviewContent = llReviewContent;
    this.srbReviewRating = srbReviewRating;
    this.tvReply = tvReply;
    this.tvReviewPublicationDate = tvReviewPublicationDate;
    this.tvUserNickName = tvUserNickName;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReviewFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReviewFullBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    // The inflater gets the parent only to derive layout params for the root. Adding it to the
    // parent is a separate step below that runs only when attachToParent is true, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_review_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReviewFullBinding bind(@NonNull View rootView) {

    // Set before every lookup so that, when a break leaves the block, it names the failing child.
    // For example, with btnDislike and btnLike present but ivMenuDots absent, the message carries
    // the resource name of R.id.ivMenuDots.
    int id;
    missingId:
    {
      id = R.id.btnDislike;
      MaterialButton btnDislike = ViewBindings.findChildViewById(rootView, id);
      if (btnDislike == null) {
        break missingId;
      }

      id = R.id.btnLike;
      MaterialButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.ivMenuDots;
      ImageView ivMenuDots = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuDots == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llReviewContent;
      View llReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (llReviewContent == null) {
        break missingId;
      }
      // Called only after the child exists. If this nested bind throws, the exception escapes
      // straight from here and the remaining children are not looked up.
      ViewReadMoreTextViewBinding binding_llReviewContent = ViewReadMoreTextViewBinding.bind(
          llReviewContent);

      id = R.id.srbReviewRating;
      SimpleRatingBar srbReviewRating = ViewBindings.findChildViewById(rootView, id);
      if (srbReviewRating == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvReviewPublicationDate;
      TextView tvReviewPublicationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewPublicationDate == null) {
        break missingId;
      }

      id = R.id.tvUserNickName;
      TextView tvUserNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickName == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every @NonNull field of the holder is
      // filled.
      return new ListItemReviewFullBinding((ConstraintLayout) rootView, btnDislike, btnLike,
          ivMenuDots, ivUserAvatar, binding_llReviewContent, srbReviewRating, tvReply,
          tvReviewPublicationDate, tvUserNickName, viewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
