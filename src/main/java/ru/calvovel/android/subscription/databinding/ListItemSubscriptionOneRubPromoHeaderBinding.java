/*
 * Binds the list_item_subscription_one_rub_promo_header layout, which has a ConstraintLayout root,
 * and exposes eight required descendant views: text labels, a MaterialButton, a close image, a
 * corner image, a separator and a top view. Both inflate overloads build the tree and pass its
 * root to bind, which resolves each id in a fixed order and throws at the first absent one, naming
 * it. The binding must match the layout actually inflated, because the root type is cast and every
 * id listed here must exist.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.subscription.R;

/**
 * Phone variant of the promo header; compared with the tablet variant it also requires
 * ivTopEndBookPromo and vTopBelverexPromoSeparator.
 */
public final class ListItemSubscriptionOneRubPromoHeaderBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout; bind casts to it, so a layout whose root is another type fails there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView auxTvBelverexLogoPromoHeader;

  @NonNull
  public final TextView auxTvThreeBooksForFree;

  /**
   * Exposed as MaterialButton, so callers can use button-specific API without casting, and bind
   * rejects any other class under this id.
   */
  @NonNull
  public final MaterialButton btnHeaderPromoBelverex;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopEndBookPromo;

  @NonNull
  public final TextView tvEachMonthYouGetPromoBelverex;

  /**
   * Plain View, so any widget type under this id satisfies bind.
   */
  @NonNull
  public final View vTopBelverexPromoSeparator;

  @NonNull
  public final View viewTopBottomSheet;

  public ListItemSubscriptionOneRubPromoHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView auxTvBelverexLogoPromoHeader, @NonNull TextView auxTvThreeBooksForFree,
      @NonNull MaterialButton btnHeaderPromoBelverex, @NonNull ImageView ivClose,
      @NonNull ImageView ivTopEndBookPromo, @NonNull TextView tvEachMonthYouGetPromoBelverex,
      @NonNull View vTopBelverexPromoSeparator, @NonNull View viewTopBottomSheet) {
    this.rootView = rootView;
    this.auxTvBelverexLogoPromoHeader = auxTvBelverexLogoPromoHeader;
    this.auxTvThreeBooksForFree = auxTvThreeBooksForFree;
    this.btnHeaderPromoBelverex = btnHeaderPromoBelverex;
    this.ivClose = ivClose;
    this.ivTopEndBookPromo = ivTopEndBookPromo;
    this.tvEachMonthYouGetPromoBelverex = tvEachMonthYouGetPromoBelverex;
    this.vTopBelverexPromoSeparator = vTopBelverexPromoSeparator;
    this.viewTopBottomSheet = viewTopBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubscriptionOneRubPromoHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without parent LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubscriptionOneRubPromoHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends LayoutParams; attaching happens below, so the value passed to bind is
    // this layout's ConstraintLayout root.
    View root = inflater.inflate(R.layout.list_item_subscription_one_rub_promo_header, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, so attachment requires a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubscriptionOneRubPromoHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The order of lookups decides which id is reported when several are missing: if both ivClose
    // and the separator are absent, the message names ivClose because it is checked first.
    missingId: {
      id = R.id.aux_tv_belverex_logo_promo_header;
      TextView auxTvBelverexLogoPromoHeader = rootView.findViewById(id);
      if (auxTvBelverexLogoPromoHeader == null) {
        break missingId;
      }

      id = R.id.aux_tv_three_books_for_free;
      TextView auxTvThreeBooksForFree = rootView.findViewById(id);
      if (auxTvThreeBooksForFree == null) {
        break missingId;
      }

      id = R.id.btn_header_promo_belverex;
      // The generic findViewById casts its result to MaterialButton on assignment, so a different
      // view type under this id throws ClassCastException instead of reaching the missing-id path.
      MaterialButton btnHeaderPromoBelverex = rootView.findViewById(id);
      if (btnHeaderPromoBelverex == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // This id is required here but not by the tablet binding, so an inflated layout that lacks
      // it fails at this step with its name in the message.
      id = R.id.iv_top_end_book_promo;
      ImageView ivTopEndBookPromo = rootView.findViewById(id);
      if (ivTopEndBookPromo == null) {
        break missingId;
      }

      id = R.id.tv_each_month_you_get_promo_belverex;
      TextView tvEachMonthYouGetPromoBelverex = rootView.findViewById(id);
      if (tvEachMonthYouGetPromoBelverex == null) {
        break missingId;
      }

      id = R.id.v_top_belverex_promo_separator;
      View vTopBelverexPromoSeparator = rootView.findViewById(id);
      if (vTopBelverexPromoSeparator == null) {
        break missingId;
      }

      id = R.id.view_top_bottom_sheet;
      View viewTopBottomSheet = rootView.findViewById(id);
      if (viewTopBottomSheet == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the ConstraintLayout cast is the last check
      // and throws ClassCastException for any other root type.
      return new ListItemSubscriptionOneRubPromoHeaderBinding((ConstraintLayout) rootView,
          auxTvBelverexLogoPromoHeader, auxTvThreeBooksForFree, btnHeaderPromoBelverex, ivClose,
          ivTopEndBookPromo, tvEachMonthYouGetPromoBelverex, vTopBelverexPromoSeparator,
          viewTopBottomSheet);
    }
    // Gives the full package:id/entry name of the id held when the block was left, such as the one
    // for view_top_bottom_sheet if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
