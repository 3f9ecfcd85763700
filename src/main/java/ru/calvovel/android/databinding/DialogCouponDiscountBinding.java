/*
 * Wraps the dialog_coupon_discount card layout. inflate creates the view tree and optionally adds
 * it to a parent, then bind resolves the back arrow, the OK button and the coupon size text by id.
 * Binding succeeds only when all three are present. Otherwise it throws a NullPointerException
 * that names the first missing id in lookup order.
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

import ru.calvovel.android.R;

public final class DialogCouponDiscountBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final MaterialButton dialogCouponCollectionOk;

  @NonNull
  public final TextView dialogCouponSizeView;

  /**
   * The parameters take the OK button before backArrow, which differs from the field order.
   * Callers must pass them in this order, as bind does.
   */
  public DialogCouponDiscountBinding(@NonNull CardView rootView,
      @NonNull MaterialButton dialogCouponCollectionOk, @NonNull ImageView backArrow,
      @NonNull TextView dialogCouponSizeView) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.dialogCouponCollectionOk = dialogCouponCollectionOk;
    this.dialogCouponSizeView = dialogCouponSizeView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater uses parent only for layout params. Adding the view
    // to parent is left to the check below, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_coupon_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponDiscountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id_2.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        // For example, if the layout lacks back_arrow, the other two lookups never run, and the
        // error names back_arrow even if they would also fail.
        break missingId;
      }

      id = R.id_2.dialog_coupon_collection_ok;
      MaterialButton dialogCouponCollectionOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponCollectionOk == null) {
        break missingId;
      }

      id = R.id_2.dialog_coupon_size_view;
      TextView dialogCouponSizeView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponSizeView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the OK button before backArrow. The root
      // must be a CardView.
      return new DialogCouponDiscountBinding((CardView) rootView, dialogCouponCollectionOk,
          backArrow, dialogCouponSizeView);
    }
    // The message names the failing id by its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
