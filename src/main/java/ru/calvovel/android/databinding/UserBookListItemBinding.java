/*
 * Binds the user_book_list_item layout: a CardView root with a Barrier, a MaterialButton, an
 * ImageView and five TextViews, all exposed as final fields. Resource IDs here use snake_case
 * names while the fields use camelCase, and bind maps each ID to its field in one fixed order.
 * Both inflate overloads end in bind, so any binding they return has all eight children; the
 * public constructor accepts views without checking them. The btn_action ID is also the one the
 * button-only item binding looks up.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class UserBookListItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Barrier is a required child: bind fails if the layout lacks a view with the barrier ID.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ImageView ivBookImage;

  @NonNull
  public final TextView tvBookLoading;

  @NonNull
  public final TextView tvBookNoImage;

  @NonNull
  public final TextView tvBookSubtitle;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvBookType;

  public UserBookListItemBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull MaterialButton btnAction, @NonNull ImageView ivBookImage,
      @NonNull TextView tvBookLoading, @NonNull TextView tvBookNoImage,
      @NonNull TextView tvBookSubtitle, @NonNull TextView tvBookTitle,
      @NonNull TextView tvBookType) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnAction = btnAction;
    this.ivBookImage = ivBookImage;
    this.tvBookLoading = tvBookLoading;
    this.tvBookNoImage = tvBookNoImage;
    this.tvBookSubtitle = tvBookSubtitle;
    this.tvBookTitle = tvBookTitle;
    this.tvBookType = tvBookType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBookListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attachToRoot false keeps the returned root
    // as the CardView itself, which bind needs.
    View root = inflater.inflate(R.layout.user_book_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBookListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Eight lookups run in this order: barrier, btn_action, iv_book_image, tv_book_loading,
    // tv_book_no_image, tv_book_subtitle, tv_book_title, tv_book_type. For a layout lacking
    // tv_book_no_image and tv_book_type, the block breaks at the fifth lookup with id holding
    // tv_book_no_image, and tv_book_type is never checked.
    missingId: {
      id = R.ViewId.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.ViewId.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.ViewId.iv_book_image;
      ImageView ivBookImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBookImage == null) {
        break missingId;
      }

      id = R.ViewId.tv_book_loading;
      TextView tvBookLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvBookLoading == null) {
        break missingId;
      }

      id = R.ViewId.tv_book_no_image;
      TextView tvBookNoImage = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNoImage == null) {
        break missingId;
      }

      id = R.ViewId.tv_book_subtitle;
      TextView tvBookSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookSubtitle == null) {
        break missingId;
      }

      id = R.ViewId.tv_book_title;
      TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitle == null) {
        break missingId;
      }

      id = R.ViewId.tv_book_type;
      TextView tvBookType = ViewBindings.findChildViewById(rootView, id);
      if (tvBookType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; otherwise ClassCastException is thrown
      // after all eight lookups succeed.
      return new UserBookListItemBinding((CardView) rootView, barrier, btnAction, ivBookImage,
          tvBookLoading, tvBookNoImage, tvBookSubtitle, tvBookTitle, tvBookType);
    }
    // getResourceName turns the int ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
