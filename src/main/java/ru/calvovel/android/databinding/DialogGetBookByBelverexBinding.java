/*
 * Wraps the views of a dialog layout whose root is a CardView, so callers reach each child through
 * a typed final field instead of repeated findViewById calls. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks up every required child by ID in a fixed order,
 * stops at the first one not found, and otherwise passes them all to the constructor. After
 * construction the binding only holds references; the views themselves belong to whatever the root
 * is later placed in.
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

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

/**
 * Binds the views of dialog_get_book_by_belverex. Every field is non-null once bind returns,
 * because bind throws rather than building a partial binding.
 */
public final class DialogGetBookByBelverexBinding implements ViewBinding {
  /**
   * The inflated root itself, cast to CardView in bind; getRoot returns this same object.
   */
  @NonNull
  public final CardView rootView;

  /**
   * A Barrier is a View like the other children, so it is found by ID and held the same way.
   */
  @NonNull
  public final Barrier auxBarrierGetBookByBelverex;

  @NonNull
  public final FlexboxLayout auxFlGetBookByBelverex;

  @NonNull
  public final MaterialButton btnGetBookByBelverexDialog;

  @NonNull
  public final ImageView ivCloseGetBookByBelverex;

  @NonNull
  public final ImageView ivCoverGetBookByBelverex;

  @NonNull
  public final TextView tvBookAuthorGetBookByBelverex;

  @NonNull
  public final TextView tvBookTitleGetBookByBelverex;

  @NonNull
  public final TextView tvCountRatesGetBookByBelverex;

  @NonNull
  public final TextView tvDescriptionGetBookByBelverex;

  @NonNull
  public final TextView tvDraftSourceTypeGetBookByBelverex;

  @NonNull
  public final TextView tvRateGetBookByBelverex;

  @NonNull
  public final TextView tvSourceTypeGetBookByBelverex;

  /**
   * Stores the references without any checks, so the non-null guarantee holds only for instances
   * built by bind.
   */
  public DialogGetBookByBelverexBinding(@NonNull CardView rootView,
      @NonNull Barrier auxBarrierGetBookByBelverex, @NonNull FlexboxLayout auxFlGetBookByBelverex,
      @NonNull MaterialButton btnGetBookByBelverexDialog,
      @NonNull ImageView ivCloseGetBookByBelverex, @NonNull ImageView ivCoverGetBookByBelverex,
      @NonNull TextView tvBookAuthorGetBookByBelverex,
      @NonNull TextView tvBookTitleGetBookByBelverex,
      @NonNull TextView tvCountRatesGetBookByBelverex,
      @NonNull TextView tvDescriptionGetBookByBelverex,
      @NonNull TextView tvDraftSourceTypeGetBookByBelverex,
      @NonNull TextView tvRateGetBookByBelverex, @NonNull TextView tvSourceTypeGetBookByBelverex) {
    this.rootView = rootView;
    this.auxBarrierGetBookByBelverex = auxBarrierGetBookByBelverex;
    this.auxFlGetBookByBelverex = auxFlGetBookByBelverex;
    this.btnGetBookByBelverexDialog = btnGetBookByBelverexDialog;
    this.ivCloseGetBookByBelverex = ivCloseGetBookByBelverex;
    this.ivCoverGetBookByBelverex = ivCoverGetBookByBelverex;
    this.tvBookAuthorGetBookByBelverex = tvBookAuthorGetBookByBelverex;
    this.tvBookTitleGetBookByBelverex = tvBookTitleGetBookByBelverex;
    this.tvCountRatesGetBookByBelverex = tvCountRatesGetBookByBelverex;
    this.tvDescriptionGetBookByBelverex = tvDescriptionGetBookByBelverex;
    this.tvDraftSourceTypeGetBookByBelverex = tvDraftSourceTypeGetBookByBelverex;
    this.tvRateGetBookByBelverex = tvRateGetBookByBelverex;
    this.tvSourceTypeGetBookByBelverex = tvSourceTypeGetBookByBelverex;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetBookByBelverexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height from the XML are not turned into
    // LayoutParams at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetBookByBelverexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent is used only to build matching
    // LayoutParams for the root, and attaching is done by hand below. This way bind receives the
    // layout root rather than the parent, which inflate would return if attachToRoot were true.
    View root = inflater.inflate(R.layout.dialog_get_book_by_belverex, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; otherwise this call throws
      // NullPointerException before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetBookByBelverexBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding exactly the ID that
    // was not found, which the code after the block reports. Reaching the end of the block means
    // all twelve children were found.
    missingId: {
      id = R.id.aux_barrier_get_book_by_belverex;
      // findChildViewById is generic, so its result is cast to the local's declared type. An ID
      // that exists but names a different view class fails here with ClassCastException, not with
      // the missing-view message.
      Barrier auxBarrierGetBookByBelverex = ViewBindings.findChildViewById(rootView, id);
      if (auxBarrierGetBookByBelverex == null) {
        break missingId;
      }

      id = R.id.aux_fl_get_book_by_belverex;
      FlexboxLayout auxFlGetBookByBelverex = ViewBindings.findChildViewById(rootView, id);
      if (auxFlGetBookByBelverex == null) {
        break missingId;
      }

      id = R.id.btn_get_book_by_belverex_dialog;
      MaterialButton btnGetBookByBelverexDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnGetBookByBelverexDialog == null) {
        break missingId;
      }

      id = R.id.iv_close_get_book_by_belverex;
      ImageView ivCloseGetBookByBelverex = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseGetBookByBelverex == null) {
        break missingId;
      }

      id = R.id.iv_cover_get_book_by_belverex;
      ImageView ivCoverGetBookByBelverex = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverGetBookByBelverex == null) {
        break missingId;
      }

      id = R.id.tv_book_author_get_book_by_belverex;
      TextView tvBookAuthorGetBookByBelverex = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthorGetBookByBelverex == null) {
        break missingId;
      }

      id = R.id.tv_book_title_get_book_by_belverex;
      TextView tvBookTitleGetBookByBelverex = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitleGetBookByBelverex == null) {
        break missingId;
      }

      id = R.id.tv_count_rates_get_book_by_belverex;
      TextView tvCountRatesGetBookByBelverex = ViewBindings.findChildViewById(rootView, id);
      if (tvCountRatesGetBookByBelverex == null) {
        break missingId;
      }

      id = R.id.tv_description_get_book_by_belverex;
      TextView tvDescriptionGetBookByBelverex = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionGetBookByBelverex == null) {
        break missingId;
      }

      id = R.id.tv_draft_source_type_get_book_by_belverex;
      TextView tvDraftSourceTypeGetBookByBelverex = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftSourceTypeGetBookByBelverex == null) {
        break missingId;
      }

      id = R.id.tv_rate_get_book_by_belverex;
      TextView tvRateGetBookByBelverex = ViewBindings.findChildViewById(rootView, id);
      if (tvRateGetBookByBelverex == null) {
        break missingId;
      }

      id = R.id.tv_source_type_get_book_by_belverex;
      TextView tvSourceTypeGetBookByBelverex = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceTypeGetBookByBelverex == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a CardView throws
      // ClassCastException here even after every child was found.
      return new DialogGetBookByBelverexBinding((CardView) rootView, auxBarrierGetBookByBelverex,
          auxFlGetBookByBelverex, btnGetBookByBelverexDialog, ivCloseGetBookByBelverex,
          ivCoverGetBookByBelverex, tvBookAuthorGetBookByBelverex, tvBookTitleGetBookByBelverex,
          tvCountRatesGetBookByBelverex, tvDescriptionGetBookByBelverex,
          tvDraftSourceTypeGetBookByBelverex, tvRateGetBookByBelverex,
          tvSourceTypeGetBookByBelverex);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name. For
    // example, if the first eleven lookups succeed and the twelfth fails, the message ends with
    // id/tv_source_type_get_book_by_belverex.
    String missingId = rootView.getResources().getResourceName(id);
    // When several IDs are missing, only the first in the lookup order above is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
