/*
 * Gives typed access to the list_item_resizable_book_main_tab layout: a LinearLayout root with a
 * CardView, two image views and seven text views beneath it. inflate loads the layout and forwards
 * the root to bind, and bind can also be called on its own with any view whose subtree holds these
 * ids. bind checks the ten children in declaration order and builds the binding only if all are
 * present. Otherwise it throws a NullPointerException naming the first id it did not find.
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

public final class ListItemResizableBookMainTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvImageResizableListItemMainTab;

  @NonNull
  public final ImageView ivBookCardCoverListItemResizableMainTab;

  @NonNull
  public final ImageView ivPreorderLabelResizableBookMainTab;

  @NonNull
  public final TextView tvAuthorNameResizableBookMainTab;

  @NonNull
  public final TextView tvBookCardImageAuthorListItemResizableMainTab;

  @NonNull
  public final TextView tvBookCardImageTitleListItemResizableMainTab;

  @NonNull
  public final TextView tvBookTitleResizableViewMainTab;

  @NonNull
  public final TextView tvDiscountResizableCardMainTab;

  @NonNull
  public final TextView tvFormatLabelResizableBookMainTab;

  @NonNull
  public final TextView tvRateMiniBookCardDetailsMainTab;

  /**
   * Assigns the fields without validation. A direct caller must supply non-null views itself,
   * while bind does so by construction.
   */
  public ListItemResizableBookMainTabBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvImageResizableListItemMainTab,
      @NonNull ImageView ivBookCardCoverListItemResizableMainTab,
      @NonNull ImageView ivPreorderLabelResizableBookMainTab,
      @NonNull TextView tvAuthorNameResizableBookMainTab,
      @NonNull TextView tvBookCardImageAuthorListItemResizableMainTab,
      @NonNull TextView tvBookCardImageTitleListItemResizableMainTab,
      @NonNull TextView tvBookTitleResizableViewMainTab,
      @NonNull TextView tvDiscountResizableCardMainTab,
      @NonNull TextView tvFormatLabelResizableBookMainTab,
      @NonNull TextView tvRateMiniBookCardDetailsMainTab) {
    this.rootView = rootView;
    this.cvImageResizableListItemMainTab = cvImageResizableListItemMainTab;
    this.ivBookCardCoverListItemResizableMainTab = ivBookCardCoverListItemResizableMainTab;
    this.ivPreorderLabelResizableBookMainTab = ivPreorderLabelResizableBookMainTab;
    this.tvAuthorNameResizableBookMainTab = tvAuthorNameResizableBookMainTab;
    this.tvBookCardImageAuthorListItemResizableMainTab = tvBookCardImageAuthorListItemResizableMainTab;
    this.tvBookCardImageTitleListItemResizableMainTab = tvBookCardImageTitleListItemResizableMainTab;
    this.tvBookTitleResizableViewMainTab = tvBookTitleResizableViewMainTab;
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
  public static ListItemResizableBookMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, for callers that add the root to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemResizableBookMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view as the layout root, so bind can search
    // it. A non-null parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.list_item_resizable_book_main_tab, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemResizableBookMainTabBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the end of this block means a lookup returned null. The statements after it use id,
    // which was set just before the failing lookup.
    missingId: {
      id = R.id.cv_image_resizable_list_item_main_tab;
      // findViewById searches the whole subtree of the root, so the children found here may sit at
      // any depth, not only directly under the LinearLayout.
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

      id = R.id.tv_author_name_resizable_book_main_tab;
      TextView tvAuthorNameResizableBookMainTab = (TextView) rootView.findViewById(id);
      if (tvAuthorNameResizableBookMainTab == null) {
        break missingId;
      }

      // The layout carries two author views and two title views under distinct ids. Each gets its
      // own field, and both views of a pair must be present.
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

      id = R.id.tv_book_title_resizable_view_main_tab;
      TextView tvBookTitleResizableViewMainTab = (TextView) rootView.findViewById(id);
      if (tvBookTitleResizableViewMainTab == null) {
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

      // The root is cast to LinearLayout last, after all ten lookups. A root of another class
      // throws ClassCastException instead of the missing-view error.
      return new ListItemResizableBookMainTabBinding((LinearLayout) rootView,
          cvImageResizableListItemMainTab, ivBookCardCoverListItemResizableMainTab,
          ivPreorderLabelResizableBookMainTab, tvAuthorNameResizableBookMainTab,
          tvBookCardImageAuthorListItemResizableMainTab,
          tvBookCardImageTitleListItemResizableMainTab, tvBookTitleResizableViewMainTab,
          tvDiscountResizableCardMainTab, tvFormatLabelResizableBookMainTab,
          tvRateMiniBookCardDetailsMainTab);
    }
    // Suppose every view up to the author name is found but
    // tv_book_card_image_author_list_item_resizable_main_tab is absent. Then id holds that id, and
    // the message ends in id/tv_book_card_image_author_list_item_resizable_main_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
