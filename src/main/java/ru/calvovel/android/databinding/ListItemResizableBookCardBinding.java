/*
 * Gives typed access to the list_item_resizable_book_card layout. Its LinearLayout root contains a
 * Guideline, a MaterialProgressBar, four image views, a MaterialButton and five text views. The
 * inflate overloads load the layout and hand its root to bind. bind looks up each child by id in a
 * fixed order and builds the binding only when all twelve are found. Callers then read the final
 * fields directly, and getRoot returns the same root that bind received.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.calvovel.android.R;

public final class ListItemResizableBookCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Guideline auxGuideline;

  @NonNull
  public final MaterialProgressBar downloadProgressBar;

  @NonNull
  public final ImageView ivBookCardCoverListItem;

  @NonNull
  public final ImageView ivDiscountImageResizableBook;

  @NonNull
  public final ImageView ivPostponeResizableBookCard;

  @NonNull
  public final ImageView ivPreorderLabelResizableBook;

  @NonNull
  public final TextView tvAuthorNameResizableBook;

  @NonNull
  public final TextView tvBookTitleResizableView;

  @NonNull
  public final TextView tvDiscountResizableCard;

  @NonNull
  public final TextView tvFormatLabelResizableBook;

  @NonNull
  public final MaterialButton tvMainActionResizableItem;

  @NonNull
  public final TextView tvRateMiniBookCardDetails;

  /**
   * Stores the views exactly as passed, with no checks of its own. The non-null guarantee holds
   * for instances built by bind, which calls this constructor only after every lookup has
   * succeeded.
   */
  public ListItemResizableBookCardBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline auxGuideline, @NonNull MaterialProgressBar downloadProgressBar,
      @NonNull ImageView ivBookCardCoverListItem, @NonNull ImageView ivDiscountImageResizableBook,
      @NonNull ImageView ivPostponeResizableBookCard,
      @NonNull ImageView ivPreorderLabelResizableBook,
      @NonNull TextView tvAuthorNameResizableBook, @NonNull TextView tvBookTitleResizableView,
      @NonNull TextView tvDiscountResizableCard, @NonNull TextView tvFormatLabelResizableBook,
      @NonNull MaterialButton tvMainActionResizableItem,
      @NonNull TextView tvRateMiniBookCardDetails) {
    this.rootView = rootView;
    this.auxGuideline = auxGuideline;
    this.downloadProgressBar = downloadProgressBar;
    this.ivBookCardCoverListItem = ivBookCardCoverListItem;
    this.ivDiscountImageResizableBook = ivDiscountImageResizableBook;
    this.ivPostponeResizableBookCard = ivPostponeResizableBookCard;
    this.ivPreorderLabelResizableBook = ivPreorderLabelResizableBook;
    this.tvAuthorNameResizableBook = tvAuthorNameResizableBook;
    this.tvBookTitleResizableView = tvBookTitleResizableView;
    this.tvDiscountResizableCard = tvDiscountResizableCard;
    this.tvFormatLabelResizableBook = tvFormatLabelResizableBook;
    this.tvMainActionResizableItem = tvMainActionResizableItem;
    this.tvRateMiniBookCardDetails = tvRateMiniBookCardDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemResizableBookCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without one, so the layout_ attributes on the root
    // element are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemResizableBookCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. The
    // parent, if given, only generates layout params for that root.
    View root = inflater.inflate(R.layout.list_item_resizable_book_card, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemResizableBookCardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the error path below. id is reassigned before
    // every lookup, so at that point it names the view that was not found.
    missingId: {
      id = R.id.aux_guideline;
      Guideline auxGuideline = (Guideline) rootView.findViewById(id);
      if (auxGuideline == null) {
        break missingId;
      }

      id = R.id.downloadProgressBar;
      // Each cast assumes the layout declares that id on a view of a compatible class. A view of
      // another type under the same id throws ClassCastException here, not the missing-view error.
      MaterialProgressBar downloadProgressBar = (MaterialProgressBar) rootView.findViewById(id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_book_card_cover_list_item;
      ImageView ivBookCardCoverListItem = (ImageView) rootView.findViewById(id);
      if (ivBookCardCoverListItem == null) {
        break missingId;
      }

      id = R.id.iv_discount_image_resizable_book;
      ImageView ivDiscountImageResizableBook = (ImageView) rootView.findViewById(id);
      if (ivDiscountImageResizableBook == null) {
        break missingId;
      }

      id = R.id.iv_postpone_resizable_book_card;
      ImageView ivPostponeResizableBookCard = (ImageView) rootView.findViewById(id);
      if (ivPostponeResizableBookCard == null) {
        break missingId;
      }

      id = R.id.iv_preorder_label_resizable_book;
      ImageView ivPreorderLabelResizableBook = (ImageView) rootView.findViewById(id);
      if (ivPreorderLabelResizableBook == null) {
        break missingId;
      }

      id = R.id.tv_author_name_resizable_book;
      TextView tvAuthorNameResizableBook = (TextView) rootView.findViewById(id);
      if (tvAuthorNameResizableBook == null) {
        break missingId;
      }

      id = R.id.tv_book_title_resizable_view;
      TextView tvBookTitleResizableView = (TextView) rootView.findViewById(id);
      if (tvBookTitleResizableView == null) {
        break missingId;
      }

      id = R.id.tv_discount_resizable_card;
      TextView tvDiscountResizableCard = (TextView) rootView.findViewById(id);
      if (tvDiscountResizableCard == null) {
        break missingId;
      }

      id = R.id.tv_format_label_resizable_book;
      TextView tvFormatLabelResizableBook = (TextView) rootView.findViewById(id);
      if (tvFormatLabelResizableBook == null) {
        break missingId;
      }

      id = R.id.tv_main_action_resizable_item;
      // This lookup expects a MaterialButton, the only button among the card's children.
      MaterialButton tvMainActionResizableItem = (MaterialButton) rootView.findViewById(id);
      if (tvMainActionResizableItem == null) {
        break missingId;
      }

      id = R.id.tv_rate_mini_book_card_details;
      TextView tvRateMiniBookCardDetails = (TextView) rootView.findViewById(id);
      if (tvRateMiniBookCardDetails == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twelve children are found, so a layout
      // with a different root class fails here with ClassCastException.
      return new ListItemResizableBookCardBinding((LinearLayout) rootView, auxGuideline,
          downloadProgressBar, ivBookCardCoverListItem, ivDiscountImageResizableBook,
          ivPostponeResizableBookCard, ivPreorderLabelResizableBook, tvAuthorNameResizableBook,
          tvBookTitleResizableView, tvDiscountResizableCard, tvFormatLabelResizableBook,
          tvMainActionResizableItem, tvRateMiniBookCardDetails);
    }
    // getResourceName yields package:type/entry. A card whose format label is absent therefore
    // produces a message ending in id/tv_format_label_resizable_book.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
