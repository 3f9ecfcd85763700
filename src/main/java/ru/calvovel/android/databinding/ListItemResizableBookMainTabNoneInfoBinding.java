/*
 * Gives typed access to the list_item_resizable_book_main_tab_none_info layout, a LinearLayout
 * root with a CardView, two image views and five text views. It uses the same id constants as
 * ListItemResizableBookMainTabBinding but has no lookup for tv_author_name_resizable_book_main_tab
 * or tv_book_title_resizable_view_main_tab. bind therefore succeeds on a view that lacks those
 * two. inflate loads the layout and passes the root to bind, which either finds all eight children
 * or throws.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ListItemResizableBookMainTabNoneInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvImageResizableListItemMainTab;

  @NonNull
  public final ImageView ivBookCardCoverListItemResizableMainTab;

  @NonNull
  public final ImageView ivPreorderLabelResizableBookMainTab;

  @NonNull
  public final TextView tvBookCardImageAuthorListItemResizableMainTab;

  @NonNull
  public final TextView tvBookCardImageTitleListItemResizableMainTab;

  @NonNull
  public final TextView tvDiscountResizableCardMainTab;

  @NonNull
  public final TextView tvFormatLabelResizableBookMainTab;

  @NonNull
  public final TextView tvRateMiniBookCardDetailsMainTab;

  /**
   * Keeps the given references as they are. bind is the path that has already checked that each
   * view is present.
   */
  public ListItemResizableBookMainTabNoneInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvImageResizableListItemMainTab,
      @NonNull ImageView ivBookCardCoverListItemResizableMainTab,
      @NonNull ImageView ivPreorderLabelResizableBookMainTab,
      @NonNull TextView tvBookCardImageAuthorListItemResizableMainTab,
      @NonNull TextView tvBookCardImageTitleListItemResizableMainTab,
      @NonNull TextView tvDiscountResizableCardMainTab,
      @NonNull TextView tvFormatLabelResizableBookMainTab,
      @NonNull TextView tvRateMiniBookCardDetailsMainTab) {
    this.rootView = rootView;
    this.cvImageResizableListItemMainTab = cvImageResizableListItemMainTab;
    this.ivBookCardCoverListItemResizableMainTab = ivBookCardCoverListItemResizableMainTab;
    this.ivPreorderLabelResizableBookMainTab = ivPreorderLabelResizableBookMainTab;
    this.tvBookCardImageAuthorListItemResizableMainTab = tvBookCardImageAuthorListItemResizableMainTab;
    this.tvBookCardImageTitleListItemResizableMainTab = tvBookCardImageTitleListItemResizableMainTab;
    this.tvDiscountResizableCardMainTab = tvDiscountResizableCardMainTab;
    this.tvFormatLabelResizableBookMainTab = tvFormatLabelResizableBookMainTab;
    this.tvRateMiniBookCardDetailsMainTab = tvRateMiniBookCardDetailsMainTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemResizableBookMainTabNoneInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params,
    // and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemResizableBookMainTabNoneInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case, so the inflater returns the layout root. Attaching is a
    // separate step below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_resizable_book_main_tab_none_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemResizableBookMainTabNoneInfoBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out to the throw after this block. Because id is set
    // before each lookup, it then names the view that was not found.
    missingId: {
      id = R.id.cv_image_resizable_list_item_main_tab;
      // Every lookup casts to a concrete class. If the layout gives one of these ids to a view of
      // another class, bind fails with ClassCastException rather than the missing-view message.
      CardView cvImageResizableListItemMainTab = (CardView) rootView.findViewById(id);
      if (cvImageResizableListItemMainTab == null) {
        break missingId;
      }

      id = R.id.iv_book_card_cover_list_item_resizable_main_tab;
      ImageView ivBookCardCoverListItemResizableMainTab = (ImageView) rootView.findViewById(id);
      if (ivBookCardCoverListItemResizableMainTab == null) {
        break missingId;
      }

      id = R.id.iv_preorder_label_resizable_book_main_tab;
      ImageView ivPreorderLabelResizableBookMainTab = (ImageView) rootView.findViewById(id);
      if (ivPreorderLabelResizableBookMainTab == null) {
        break missingId;
      }

      // Lookups run in field order, starting from the card view, so when several ids are absent
      // only the earliest one is reported.
      id = R.id.tv_book_card_image_author_list_item_resizable_main_tab;
      TextView tvBookCardImageAuthorListItemResizableMainTab = (TextView) rootView.findViewById(id);
      if (tvBookCardImageAuthorListItemResizableMainTab == null) {
        break missingId;
      }

      id = R.id.tv_book_card_image_title_list_item_resizable_main_tab;
      TextView tvBookCardImageTitleListItemResizableMainTab = (TextView) rootView.findViewById(id);
      if (tvBookCardImageTitleListItemResizableMainTab == null) {
        break missingId;
      }

      id = R.id.tv_discount_resizable_card_main_tab;
      TextView tvDiscountResizableCardMainTab = (TextView) rootView.findViewById(id);
      if (tvDiscountResizableCardMainTab == null) {
        break missingId;
      }

      id = R.id.tv_format_label_resizable_book_main_tab;
      TextView tvFormatLabelResizableBookMainTab = (TextView) rootView.findViewById(id);
      if (tvFormatLabelResizableBookMainTab == null) {
        break missingId;
      }

      id = R.id.tv_rate_mini_book_card_details_main_tab;
      TextView tvRateMiniBookCardDetailsMainTab = (TextView) rootView.findViewById(id);
      if (tvRateMiniBookCardDetailsMainTab == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, and this cast runs only after all eight children
      // are found.
      return new ListItemResizableBookMainTabNoneInfoBinding((LinearLayout) rootView,
          cvImageResizableListItemMainTab, ivBookCardCoverListItemResizableMainTab,
          ivPreorderLabelResizableBookMainTab, tvBookCardImageAuthorListItemResizableMainTab,
          tvBookCardImageTitleListItemResizableMainTab, tvDiscountResizableCardMainTab,
          tvFormatLabelResizableBookMainTab, tvRateMiniBookCardDetailsMainTab);
    }
    // For example, if only tv_rate_mini_book_card_details_main_tab is absent, the first seven
    // lookups succeed and the message ends in id/tv_rate_mini_book_card_details_main_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
