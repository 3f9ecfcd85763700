/*
 * Wraps the dialog_coupon_one_book_gift card layout. inflate builds the tree, optionally attaches
 * it, and passes the root to bind. bind resolves six required children by id: back arrow, cover
 * image, OK button, progress bar, title text and error text. All six must be present for the
 * binding to be created. Otherwise a NullPointerException names the first one missing in lookup
 * order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.calvovel.android.R;

public final class DialogCouponOneBookGiftBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView dialogCouponOneBookImageView;

  @NonNull
  public final MaterialButton dialogCouponOneBookOk;

  @NonNull
  public final MaterialProgressBar dialogCouponOneBookProgress;

  @NonNull
  public final TextView dialogCouponOneBookTitle;

  @NonNull
  public final TextView errorTextMessage;

  public DialogCouponOneBookGiftBinding(@NonNull CardView rootView, @NonNull ImageView backArrow,
      @NonNull ImageView dialogCouponOneBookImageView,
      @NonNull MaterialButton dialogCouponOneBookOk,
      @NonNull MaterialProgressBar dialogCouponOneBookProgress,
      @NonNull TextView dialogCouponOneBookTitle, @NonNull TextView errorTextMessage) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.dialogCouponOneBookImageView = dialogCouponOneBookImageView;
    this.dialogCouponOneBookOk = dialogCouponOneBookOk;
    this.dialogCouponOneBookProgress = dialogCouponOneBookProgress;
    this.dialogCouponOneBookTitle = dialogCouponOneBookTitle;
    this.errorTextMessage = errorTextMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponOneBookGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponOneBookGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent. The attach
    // itself happens just below, so the returned binding wraps the inflated view.
    View root = inflater.inflate(R.layout.dialog_coupon_one_book_gift, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponOneBookGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The lookup order is back_arrow, image_view, ok, progress, title, error_text_message. id is
    // updated before each lookup, so it names whichever one broke out.
    missingId: {
      id = R.id_2.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id_2.dialog_coupon_one_book_image_view;
      ImageView dialogCouponOneBookImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponOneBookImageView == null) {
        break missingId;
      }

      id = R.id_2.dialog_coupon_one_book_ok;
      MaterialButton dialogCouponOneBookOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponOneBookOk == null) {
        break missingId;
      }

      id = R.id_2.dialog_coupon_one_book_progress;
      MaterialProgressBar dialogCouponOneBookProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponOneBookProgress == null) {
        // For example, with the progress bar absent, the first three lookups succeeded, id is
        // dialog_coupon_one_book_progress, and the title and error text are never looked up.
        break missingId;
      }

      id = R.id_2.dialog_coupon_one_book_title;
      TextView dialogCouponOneBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponOneBookTitle == null) {
        break missingId;
      }

      id = R.id_2.error_text_message;
      TextView errorTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorTextMessage == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws.
      return new DialogCouponOneBookGiftBinding((CardView) rootView, backArrow,
          dialogCouponOneBookImageView, dialogCouponOneBookOk, dialogCouponOneBookProgress,
          dialogCouponOneBookTitle, errorTextMessage);
    }
    // Turns the failing id into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that name, for example ending in
    // dialog_coupon_one_book_progress in the case above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
