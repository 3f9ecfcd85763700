/*
 * Binds the views of the book-rating dialog into typed fields so callers skip repeated lookups.
 * Both inflate methods build R.layout.dialog_rate_book and pass the root to bind. bind resolves
 * each child by ID, hands the rate button's subtree to DialogRateBookInnerLayoutBinding.bind, and
 * throws with the ID of the first view it cannot find.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class DialogRateBookBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RatingBar bookRating;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final DialogRateBookInnerLayoutBinding rateBtn;

  @NonNull
  public final EditText reviewTextEdit;

  @NonNull
  public final TextView tvMarkSaved;

  @NonNull
  public final TextView tvRateBookTitle;

  public DialogRateBookBinding(@NonNull RelativeLayout rootView, @NonNull RatingBar bookRating,
      @NonNull ImageView btnClose, @NonNull DialogRateBookInnerLayoutBinding rateBtn,
      @NonNull EditText reviewTextEdit, @NonNull TextView tvMarkSaved,
      @NonNull TextView tvRateBookTitle) {
    this.rootView = rootView;
    this.bookRating = bookRating;
    this.btnClose = btnClose;
    this.rateBtn = rateBtn;
    this.reviewTextEdit = reviewTextEdit;
    this.tvMarkSaved = tvMarkSaved;
    this.tvRateBookTitle = tvRateBookTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached, so the caller
    // places it, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching layout params; attaching happens
    // separately, so bind always receives the same detached-or-added root.
    View root = inflater.inflate(R.layout.dialog_rate_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBookBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view in this order; if book_rating is found but btn_close is not, the message ends
    // with ":id/btn_close".
    missingId: {
      id = R.id.book_rating;
      RatingBar bookRating = ViewBindings.findChildViewById(rootView, id);
      if (bookRating == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rate_btn;
      View rateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateBtn == null) {
        break missingId;
      }
      // This throws if the rate button is not a FrameLayout or lacks a progress_bar child,
      // stopping before the remaining lookups.
      DialogRateBookInnerLayoutBinding binding_rateBtn = DialogRateBookInnerLayoutBinding.bind(rateBtn);

      id = R.id.review_text_edit;
      EditText reviewTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (reviewTextEdit == null) {
        break missingId;
      }

      id = R.id.tv_mark_saved;
      TextView tvMarkSaved = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkSaved == null) {
        break missingId;
      }

      id = R.id.tv_rate_book_title;
      TextView tvRateBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateBookTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DialogRateBookBinding((RelativeLayout) rootView, bookRating, btnClose,
          binding_rateBtn, reviewTextEdit, tvMarkSaved, tvRateBookTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
