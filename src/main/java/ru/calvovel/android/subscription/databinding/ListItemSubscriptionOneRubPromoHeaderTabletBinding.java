/*
 * Binds the list_item_subscription_one_rub_promo_header_tablet layout, which has a FrameLayout
 * root and six required descendant views whose ids match six of the phone header binding's.
 * Construction goes through inflate into bind, which resolves the ids in a fixed order, stops at
 * the first missing one and throws with its resource name; only when all are found does it cast
 * the root and build the binding. The fields repeat the phone binding's without the corner image
 * and separator, so code shared by both classes can rely only on these six.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.subscription.R;

public final class ListItemSubscriptionOneRubPromoHeaderTabletBinding implements ViewBinding {
  /**
   * A FrameLayout root, unlike the phone variant's ConstraintLayout, so the two bindings cannot
   * both wrap the same inflated view.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView auxTvBelverexLogoPromoHeader;

  @NonNull
  public final TextView auxTvThreeBooksForFree;

  /**
   * Typed as MaterialButton, so a view of another class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton btnHeaderPromoBelverex;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvEachMonthYouGetPromoBelverex;

  /**
   * Plain View, so any widget type under this id satisfies bind.
   */
  @NonNull
  public final View viewTopBottomSheet;

  public ListItemSubscriptionOneRubPromoHeaderTabletBinding(@NonNull FrameLayout rootView,
      @NonNull TextView auxTvBelverexLogoPromoHeader, @NonNull TextView auxTvThreeBooksForFree,
      @NonNull MaterialButton btnHeaderPromoBelverex, @NonNull ImageView ivClose,
      @NonNull TextView tvEachMonthYouGetPromoBelverex, @NonNull View viewTopBottomSheet) {
    this.rootView = rootView;
    this.auxTvBelverexLogoPromoHeader = auxTvBelverexLogoPromoHeader;
    this.auxTvThreeBooksForFree = auxTvThreeBooksForFree;
    this.btnHeaderPromoBelverex = btnHeaderPromoBelverex;
    this.ivClose = ivClose;
    this.tvEachMonthYouGetPromoBelverex = tvEachMonthYouGetPromoBelverex;
    this.viewTopBottomSheet = viewTopBottomSheet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubscriptionOneRubPromoHeaderTabletBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent LayoutParams and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubscriptionOneRubPromoHeaderTabletBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own FrameLayout root; the parent is
    // used only to build LayoutParams.
    View root = inflater.inflate(R.layout.list_item_subscription_one_rub_promo_header_tablet, parent, false);
    if (attachToParent) {
      // Attaching with a null parent throws NullPointerException at addView, so callers must pass
      // a parent when the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubscriptionOneRubPromoHeaderTabletBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out of this block with id still naming that view, skipping the return
    // and falling through to the throw below.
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
      // The generic findViewById casts on assignment, so a non-MaterialButton under this id throws
      // ClassCastException rather than a missing-view error.
      MaterialButton btnHeaderPromoBelverex = rootView.findViewById(id);
      if (btnHeaderPromoBelverex == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_each_month_you_get_promo_belverex;
      TextView tvEachMonthYouGetPromoBelverex = rootView.findViewById(id);
      if (tvEachMonthYouGetPromoBelverex == null) {
        break missingId;
      }

      id = R.id.view_top_bottom_sheet;
      View viewTopBottomSheet = rootView.findViewById(id);
      if (viewTopBottomSheet == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the FrameLayout cast throws ClassCastException
      // for any other root type.
      return new ListItemSubscriptionOneRubPromoHeaderTabletBinding((FrameLayout) rootView,
          auxTvBelverexLogoPromoHeader, auxTvThreeBooksForFree, btnHeaderPromoBelverex, ivClose,
          tvEachMonthYouGetPromoBelverex, viewTopBottomSheet);
    }
    // With ivClose absent, for example, getResourceName gives its full package:id/ivClose name,
    // and that is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
