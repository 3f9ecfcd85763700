/*
 * Gives typed access to the views of the view_top_up_mcommerce_dialog_header layout. The root
 * LinearLayout is exposed both as rootView and as topUpDialogHeader, and a single payment-sum
 * label is found by id. Both inflate overloads end in bind, which returns the holder or throws
 * when the label is missing.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ViewTopUpMcommerceDialogHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout topUpDialogHeader;

  @NonNull
  public final AppCompatTextView tvPaymentSum;

  public ViewTopUpMcommerceDialogHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout topUpDialogHeader, @NonNull AppCompatTextView tvPaymentSum) {
    this.rootView = rootView;
    this.topUpDialogHeader = topUpDialogHeader;
    this.tvPaymentSum = tvPaymentSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopUpMcommerceDialogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopUpMcommerceDialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it while attaching stays under this
    // method's control. A true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_top_up_mcommerce_dialog_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopUpMcommerceDialogHeaderBinding bind(@NonNull View rootView) {
    // The cast comes before the only lookup. A root that is not a LinearLayout therefore fails
    // with ClassCastException before tv_payment_sum is checked.
    LinearLayout topUpDialogHeader = (LinearLayout) rootView;

    int id = R.id.tv_payment_sum;
    AppCompatTextView tvPaymentSum = rootView.findViewById(id);
    // With just one required child, a plain check takes the place of the labelled block, and the
    // message names tv_payment_sum through its resource name.
    if (tvPaymentSum == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewTopUpMcommerceDialogHeaderBinding((LinearLayout) rootView, topUpDialogHeader,
        tvPaymentSum);
  }
}
