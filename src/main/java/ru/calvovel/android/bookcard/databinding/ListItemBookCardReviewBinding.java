/*
 * Holds typed references to the views of the review list item layout, so a review row can be
 * filled without repeated id lookups. The inflate overloads build that layout and hand its root to
 * bind. bind finds each required child, fails fast naming the first one absent, and passes all of
 * them to the constructor. The read-more content block is kept as its own nested binding rather
 * than as a plain view.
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

public final class ListItemBookCardReviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnComments;

  @NonNull
  public final MaterialButton btnDislike;

  @NonNull
  public final MaterialButton btnLike;

  @NonNull
  public final ImageView ivMenuDots;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  /**
   * When built by bind this is the same object as rootView, because bind passes the cast root for
   * both arguments.
   */
  @NonNull
  public final ConstraintLayout listItemBookCardReviewRoot;

  /**
   * A binding for the nested content block, not a view; the block's own views are reached through
   * it.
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

  public ListItemBookCardReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnComments, @NonNull MaterialButton btnDislike,
      @NonNull MaterialButton btnLike, @NonNull ImageView ivMenuDots,
      @NonNull ShapeableImageView ivUserAvatar,
      @NonNull ConstraintLayout listItemBookCardReviewRoot,
      @NonNull ViewReadMoreTextViewBinding llReviewContent,
      @NonNull SimpleRatingBar srbReviewRating, @NonNull TextView tvReply,
      @NonNull TextView tvReviewPublicationDate, @NonNull TextView tvUserNickName) {
    this.rootView = rootView;
    this.btnComments = btnComments;
    this.btnDislike = btnDislike;
    this.btnLike = btnLike;
    this.ivMenuDots = ivMenuDots;
    this.ivUserAvatar = ivUserAvatar;
    this.listItemBookCardReviewRoot = listItemBookCardReviewRoot;
    this.llReviewContent = llReviewContent;
    this.srbReviewRating = srbReviewRating;
    this.tvReply = tvReply;
    this.tvReviewPublicationDate = tvReviewPublicationDate;
    this.tvUserNickName = tvUserNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks ids in a fixed order, from btnComments through tvUserNickName, matching the field
   * order. Each result is cast to its declared type on assignment, so a view that carries the id
   * but has another class throws ClassCastException instead of reaching the break.
   */
  @NonNull
  public static ListItemBookCardReviewBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with this id is missing.
    int id;
    missingId: {
      id = R.id.btnComments;
      MaterialButton btnComments = ViewBindings.findChildViewById(rootView, id);
      if (btnComments == null) {
        break missingId;
      }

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

      // The root is cast only after five lookups, so a missing earlier child is reported before a
      // root of the wrong class could throw ClassCastException.
      ConstraintLayout listItemBookCardReviewRoot = (ConstraintLayout) rootView;

      id = R.id.llReviewContent;
      // Looked up as a plain View because only the nested binding is kept; that binding's own bind
      // resolves the inner views.
      View llReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (llReviewContent == null) {
        break missingId;
      }
      ViewReadMoreTextViewBinding binding_llReviewContent = ViewReadMoreTextViewBinding.bind(llReviewContent);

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

      return new ListItemBookCardReviewBinding((ConstraintLayout) rootView, btnComments, btnDislike,
          btnLike, ivMenuDots, ivUserAvatar, listItemBookCardReviewRoot, binding_llReviewContent,
          srbReviewRating, tvReply, tvReviewPublicationDate, tvUserNickName);
    }
    // id still holds the last id assigned, which is the first one found missing; for example, if
    // only btnLike is absent, the message names btnLike's resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemBookCardReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached, so parent only supplies layout params, and it is added by
   * hand when attachToParent is set; passing true with a null parent fails at addView.
   */
  @NonNull
  public static ListItemBookCardReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_book_card_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
