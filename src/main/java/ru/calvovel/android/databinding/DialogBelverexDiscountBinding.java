/*
 * Turns the dialog_belverex_discount layout into an object with the root and one final field per
 * required child. Inflation and binding are split: inflate creates the views and optionally adds
 * them to a parent, then bind looks up the button, the close image and the text, in that order.
 * The first lookup that returns null ends the search. The method then throws instead of returning
 * a binding with empty fields.
 */
package ru.calvovel.android.databinding;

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

import ru.calvovel.android.R;

/**
 * Binds the views of R.layout.dialog_belverex_discount, whose root must be a FrameLayout with a
 * MaterialButton, an ImageView and a TextView.
 */
public final class DialogBelverexDiscountBinding implements ViewBinding {
  /**
   * This is the same view that bind received, cast to FrameLayout, and getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnBelverexDiscountGoToBelverex;

  @NonNull
  public final ImageView ivBelverexDiscountCloseDialog;

  @NonNull
  public final TextView tvBelverexDiscountText;

  public DialogBelverexDiscountBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnBelverexDiscountGoToBelverex,
      @NonNull ImageView ivBelverexDiscountCloseDialog,
      @NonNull TextView tvBelverexDiscountText) {
    this.rootView = rootView;
    this.btnBelverexDiscountGoToBelverex = btnBelverexDiscountGoToBelverex;
    this.ivBelverexDiscountCloseDialog = ivBelverexDiscountCloseDialog;
    this.tvBelverexDiscountText = tvBelverexDiscountText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBelverexDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBelverexDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_belverex_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBelverexDiscountBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as an early exit. A break skips the constructor call and falls
    // through to the error path, with id still set to the failed lookup.
    missingId: {
      id = R.id.btnBelverexDiscountGoToBelverex;
      MaterialButton btnBelverexDiscountGoToBelverex = (MaterialButton) rootView.findViewById(id);
      if (btnBelverexDiscountGoToBelverex == null) {
        break missingId;
      }

      id = R.id.ivBelverexDiscountCloseDialog;
      ImageView ivBelverexDiscountCloseDialog = (ImageView) rootView.findViewById(id);
      if (ivBelverexDiscountCloseDialog == null) {
        break missingId;
      }

      id = R.id.tvBelverexDiscountText;
      TextView tvBelverexDiscountText = (TextView) rootView.findViewById(id);
      if (tvBelverexDiscountText == null) {
        break missingId;
      }

      return new DialogBelverexDiscountBinding((FrameLayout) rootView,
          btnBelverexDiscountGoToBelverex, ivBelverexDiscountCloseDialog, tvBelverexDiscountText);
    }
    // This line is only reached through a break, so id always names a lookup that returned null.
    // For example, a missing close image yields the resource name of
    // ivBelverexDiscountCloseDialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
