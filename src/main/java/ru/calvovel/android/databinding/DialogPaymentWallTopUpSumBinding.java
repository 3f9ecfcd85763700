/*
 * Binds the payment-wall top-up dialog layout, a LinearLayout holding a top-up MaterialButton and
 * a minimum-sum text view, to typed final fields. inflate builds the view tree and passes its root
 * to bind. bind finds both children or throws a NullPointerException that names the missing ID.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogPaymentWallTopUpSumBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a layout with another root type fails there with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnTopUp;

  @NonNull
  public final TextView tvMinSumMessage;

  public DialogPaymentWallTopUpSumBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnTopUp, @NonNull TextView tvMinSumMessage) {
    this.rootView = rootView;
    this.btnTopUp = btnTopUp;
    this.tvMinSumMessage = tvMinSumMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentWallTopUpSumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentWallTopUpSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the layout root, and it is attached by
    // hand below. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_payment_wall_top_up_sum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentWallTopUpSumBinding bind(@NonNull View rootView) {
    int id;
    // btn_top_up is checked before tv_min_sum_message. If both are missing, only btn_top_up is
    // named in the message.
    missingId: {
      id = R.id.btn_top_up;
      MaterialButton btnTopUp = (MaterialButton) rootView.findViewById(id);
      if (btnTopUp == null) {
        break missingId;
      }

      id = R.id.tv_min_sum_message;
      TextView tvMinSumMessage = (TextView) rootView.findViewById(id);
      if (tvMinSumMessage == null) {
        break missingId;
      }

      return new DialogPaymentWallTopUpSumBinding((LinearLayout) rootView, btnTopUp,
          tvMinSumMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
