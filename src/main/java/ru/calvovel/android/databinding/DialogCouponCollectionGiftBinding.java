/*
 * Wraps the dialog_coupon_collection_gift card layout. inflate creates the view tree and can
 * attach it, then passes the root to bind. bind resolves the back arrow, the book-count text, the
 * images container, the OK button and the error text by id, and stores them in final fields
 * through the constructor. Any one of them missing stops binding with a NullPointerException that
 * names the first absent id, so a layout must contain all five.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogCouponCollectionGiftBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView dialogCouponCollectionCountBooks;

  @NonNull
  public final FrameLayout dialogCouponCollectionImagesLayout;

  @NonNull
  public final MaterialButton dialogCouponCollectionOk;

  @NonNull
  public final TextView errorTextMessage;

  public DialogCouponCollectionGiftBinding(@NonNull CardView rootView,
      @NonNull ImageView backArrow, @NonNull TextView dialogCouponCollectionCountBooks,
      @NonNull FrameLayout dialogCouponCollectionImagesLayout,
      @NonNull MaterialButton dialogCouponCollectionOk, @NonNull TextView errorTextMessage) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.dialogCouponCollectionCountBooks = dialogCouponCollectionCountBooks;
    this.dialogCouponCollectionImagesLayout = dialogCouponCollectionImagesLayout;
    this.dialogCouponCollectionOk = dialogCouponCollectionOk;
    this.errorTextMessage = errorTextMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponCollectionGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponCollectionGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params from it. Attaching is done by hand
    // below, so the inflated root is what gets bound.
    View root = inflater.inflate(R.layout.dialog_coupon_collection_gift, parent, false);
    if (attachToParent) {
      // This dereferences parent, so callers that pass true must supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponCollectionGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The lookups run in this order: back_arrow, count_books, images_layout, ok,
    // error_text_message. If only error_text_message is absent, the first four succeed and id
    // holds error_text_message when the block is left.
    missingId: {
      id = R.id_2.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id_2.dialog_coupon_collection_count_books;
      TextView dialogCouponCollectionCountBooks = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponCollectionCountBooks == null) {
        break missingId;
      }

      id = R.id_2.dialog_coupon_collection_images_layout;
      FrameLayout dialogCouponCollectionImagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponCollectionImagesLayout == null) {
        break missingId;
      }

      id = R.id_2.dialog_coupon_collection_ok;
      MaterialButton dialogCouponCollectionOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponCollectionOk == null) {
        break missingId;
      }

      id = R.id_2.error_text_message;
      TextView errorTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorTextMessage == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws.
      return new DialogCouponCollectionGiftBinding((CardView) rootView, backArrow,
          dialogCouponCollectionCountBooks, dialogCouponCollectionImagesLayout,
          dialogCouponCollectionOk, errorTextMessage);
    }
    // Converts the failing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For the case traced above, the message is the fixed prefix followed by a name ending in
    // error_text_message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
