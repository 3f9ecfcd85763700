/*
 * Binds the list_item_review_comment_item layout and exposes its parts as final fields: like and
 * dislike buttons, a menu icon, an avatar, reply, date and nickname text views, a background view,
 * and a nested ViewReadMoreTextViewBinding for the review text. inflate creates the view tree and
 * hands it to bind, and bind can also wrap a tree the caller already has. Children are resolved by
 * ID in a fixed order, and the first one not found aborts the whole bind with a
 * NullPointerException naming that ID. The root ConstraintLayout is stored twice, as rootView and
 * as container.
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

public final class ListItemReviewCommentItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDislike;

  @NonNull
  public final MaterialButton btnLike;

  /**
   * Same object as rootView; bind fills it from the root itself rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivMenuDots;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  /**
   * A nested binding, not a plain view. Its own bind runs on the child found under
   * R.id.llReviewContent, so that child must match what ViewReadMoreTextViewBinding expects.
   */
  @NonNull
  public final ViewReadMoreTextViewBinding llReviewContent;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReviewPublicationDate;

  @NonNull
  public final TextView tvUserNickName;

  @NonNull
  public final View viewBackground;

  public ListItemReviewCommentItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDislike,
      @NonNull MaterialButton btnLike,
      @NonNull ConstraintLayout container,
      @NonNull ImageView ivMenuDots,
      @NonNull ShapeableImageView ivUserAvatar,
      @NonNull ViewReadMoreTextViewBinding llReviewContent,
      @NonNull TextView tvReply,
      @NonNull TextView tvReviewPublicationDate,
      @NonNull TextView tvUserNickName,
      @NonNull View viewBackground
  ) {
    this.rootView = rootView;
    this.btnDislike = btnDislike;
    this.btnLike = btnLike;
    this.container = container;
    this.ivMenuDots = ivMenuDots;
    this.ivUserAvatar = ivUserAvatar;
    this.llReviewContent = llReviewContent;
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
  public static ListItemReviewCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReviewCommentItemBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    // Passing parent only supplies layout params for the root. Attaching happens on the next
    // lines, and only when asked, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_review_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReviewCommentItemBinding bind(@NonNull View rootView) {

    // Tracks the ID being looked up. After a break it is the one that came back null, and its
    // resource name goes into the exception.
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

      // The root itself serves as container, so no lookup or null check is needed. A root that is
      // not a ConstraintLayout fails here with ClassCastException before the remaining views are
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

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
      // If the nested bind throws, the exception leaves this method directly, skipping the
      // missingId reporting below, and none of the views after it are looked up.
      ViewReadMoreTextViewBinding binding_llReviewContent = ViewReadMoreTextViewBinding.bind(
          llReviewContent);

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

      return new ListItemReviewCommentItemBinding((ConstraintLayout) rootView, btnDislike, btnLike,
          container, ivMenuDots, ivUserAvatar, binding_llReviewContent, tvReply,
          tvReviewPublicationDate, tvUserNickName, viewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
