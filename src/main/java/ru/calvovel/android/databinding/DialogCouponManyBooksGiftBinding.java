/*
 * Wraps the dialog_coupon_many_books_gift card layout in typed references. inflate creates the
 * tree, optionally attaches it, and passes the root to bind. bind looks up eight required children
 * by id: back arrow, OK button, titles recycler, error text, logo, progress bar, main title and
 * other-books text. Only when all of them are found does it build the binding, whose final fields
 * then point into that one view tree. The first absent child ends binding with a
 * NullPointerException naming its id.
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
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;

public final class DialogCouponManyBooksGiftBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final MaterialButton dialogCouponManyBooksOk;

  @NonNull
  public final LimitedVelocityRecyclerView dialogCouponManyBooksTitlesRecycler;

  @NonNull
  public final TextView errorTextMessage;

  @NonNull
  public final ImageView ivCouponAppLogo;

  @NonNull
  public final MaterialProgressBar progress;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvOtherBooks;

  public DialogCouponManyBooksGiftBinding(@NonNull CardView rootView,
      @NonNull ImageView backArrow, @NonNull MaterialButton dialogCouponManyBooksOk,
      @NonNull LimitedVelocityRecyclerView dialogCouponManyBooksTitlesRecycler,
      @NonNull TextView errorTextMessage, @NonNull ImageView ivCouponAppLogo,
      @NonNull MaterialProgressBar progress, @NonNull TextView tvMainTitle,
      @NonNull TextView tvOtherBooks) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.dialogCouponManyBooksOk = dialogCouponManyBooksOk;
    this.dialogCouponManyBooksTitlesRecycler = dialogCouponManyBooksTitlesRecycler;
    this.errorTextMessage = errorTextMessage;
    this.ivCouponAppLogo = ivCouponAppLogo;
    this.progress = progress;
    this.tvMainTitle = tvMainTitle;
    this.tvOtherBooks = tvOtherBooks;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponManyBooksGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponManyBooksGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done by hand below, so
    // the method always returns a binding over the inflated root.
    View root = inflater.inflate(R.layout.dialog_coupon_many_books_gift, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponManyBooksGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The lookups run back_arrow, dialog_coupon_many_books_ok, titles_recycler,
    // error_text_message, iv_coupon_app_logo, progress, tv_main_title, tv_other_books. Each one
    // overwrites id first, so after a break id is the one that failed.
    missingId: {
      id = R.id_2.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id_2.dialog_coupon_many_books_ok;
      MaterialButton dialogCouponManyBooksOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponManyBooksOk == null) {
        break missingId;
      }

      id = R.id_2.dialog_coupon_many_books_titles_recycler;
      LimitedVelocityRecyclerView dialogCouponManyBooksTitlesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponManyBooksTitlesRecycler == null) {
        break missingId;
      }

      id = R.id_2.error_text_message;
      TextView errorTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorTextMessage == null) {
        break missingId;
      }

      id = R.id_2.iv_coupon_app_logo;
      ImageView ivCouponAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponAppLogo == null) {
        break missingId;
      }

      id = R.id_2.progress;
      MaterialProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        // For example, if progress is missing, the five views before it were found, id is
        // R.id_2.progress here, and the two title lookups never run.
        break missingId;
      }

      id = R.id_2.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id_2.tv_other_books;
      TextView tvOtherBooks = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherBooks == null) {
        // Reaching past this check means all eight lookups succeeded.
        break missingId;
      }

      // The root view must be a CardView, or this cast throws ClassCastException.
      return new DialogCouponManyBooksGiftBinding((CardView) rootView, backArrow,
          dialogCouponManyBooksOk, dialogCouponManyBooksTitlesRecycler, errorTextMessage,
          ivCouponAppLogo, progress, tvMainTitle, tvOtherBooks);
    }
    // The failing id becomes its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
