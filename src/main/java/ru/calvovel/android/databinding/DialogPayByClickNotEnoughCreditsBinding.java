/*
 * Binds the not-enough-credits pay-by-click dialog layout to typed final fields: a RelativeLayout
 * root, two text views and two MaterialButtons. inflate creates the view tree and hands its root
 * to bind. bind resolves the four children by ID in a fixed order and either returns a holder with
 * every field non-null or throws a NullPointerException that names the first ID it could not find.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogPayByClickNotEnoughCreditsBinding implements ViewBinding {
  /**
   * This is the layout root that getRoot returns. bind casts the view it receives to
   * RelativeLayout, so a layout with a different root type fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView auxTvTitleNotEnoughCreditsPayByClick;

  @NonNull
  public final MaterialButton btnAcceptNotEnoughCreditsPayByClick;

  @NonNull
  public final MaterialButton btnOtherPaymentsNotEnoughCreditsPayByClick;

  @NonNull
  public final TextView tvDescNotEnoughCreditsPayByClick;

  /**
   * The arguments are assigned without checks. Only bind verifies that they are non-null before
   * calling this constructor.
   */
  public DialogPayByClickNotEnoughCreditsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView auxTvTitleNotEnoughCreditsPayByClick,
      @NonNull MaterialButton btnAcceptNotEnoughCreditsPayByClick,
      @NonNull MaterialButton btnOtherPaymentsNotEnoughCreditsPayByClick,
      @NonNull TextView tvDescNotEnoughCreditsPayByClick) {
    this.rootView = rootView;
    this.auxTvTitleNotEnoughCreditsPayByClick = auxTvTitleNotEnoughCreditsPayByClick;
    this.btnAcceptNotEnoughCreditsPayByClick = btnAcceptNotEnoughCreditsPayByClick;
    this.btnOtherPaymentsNotEnoughCreditsPayByClick = btnOtherPaymentsNotEnoughCreditsPayByClick;
    this.tvDescNotEnoughCreditsPayByClick = tvDescNotEnoughCreditsPayByClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayByClickNotEnoughCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is created with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayByClickNotEnoughCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that the returned View is the layout root and not parent. If
    // attach were true, bind would search parent's tree and then cast parent itself to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.dialog_pay_by_click_not_enough_credits, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayByClickNotEnoughCreditsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block and skips the constructor. The code after the
    // block runs only in that case.
    missingId: {
      id = R.id.aux_tv_title_not_enough_credits_pay_by_click;
      TextView auxTvTitleNotEnoughCreditsPayByClick = (TextView) rootView.findViewById(id);
      if (auxTvTitleNotEnoughCreditsPayByClick == null) {
        break missingId;
      }

      id = R.id.btn_accept_not_enough_credits_pay_by_click;
      // The cast throws a ClassCastException if the view with this ID is not a MaterialButton.
      MaterialButton btnAcceptNotEnoughCreditsPayByClick = (MaterialButton) rootView.findViewById(id);
      if (btnAcceptNotEnoughCreditsPayByClick == null) {
        break missingId;
      }

      id = R.id.btn_other_payments_not_enough_credits_pay_by_click;
      MaterialButton btnOtherPaymentsNotEnoughCreditsPayByClick = (MaterialButton) rootView.findViewById(id);
      if (btnOtherPaymentsNotEnoughCreditsPayByClick == null) {
        break missingId;
      }

      id = R.id.tv_desc_not_enough_credits_pay_by_click;
      TextView tvDescNotEnoughCreditsPayByClick = (TextView) rootView.findViewById(id);
      if (tvDescNotEnoughCreditsPayByClick == null) {
        break missingId;
      }

      return new DialogPayByClickNotEnoughCreditsBinding((RelativeLayout) rootView,
          auxTvTitleNotEnoughCreditsPayByClick, btnAcceptNotEnoughCreditsPayByClick,
          btnOtherPaymentsNotEnoughCreditsPayByClick, tvDescNotEnoughCreditsPayByClick);
    }
    // For example, if only btn_other_payments_not_enough_credits_pay_by_click is missing, the
    // first two lookups succeed, id is left at that ID, and its full resource name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
