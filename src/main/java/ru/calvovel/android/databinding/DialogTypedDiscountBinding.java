/*
 * Gives typed access to the views of the dialog_typed_discount layout, whose root must be a
 * FrameLayout. Both inflate methods inflate that layout and hand its root to bind, and bind can
 * also be called directly on a root inflated elsewhere. bind resolves six children by id in a
 * fixed order and throws with the name of the first absent one, so any instance it returns has
 * every field set. Fields are public and final and are read directly by callers; the binding holds
 * no other state.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogTypedDiscountBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A ConstraintLayout Barrier is a constraint helper with no visible content. It is still
   * required like any other view, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier auxSubscriptionHeaderBarrier;

  @NonNull
  public final MaterialButton btnBelverexDiscountGoToBelverex;

  @NonNull
  public final ImageView ivBelverexDiscountCloseDialog;

  @NonNull
  public final ImageView llBelverexLabel;

  @NonNull
  public final ImageView llSubscriptionLabel;

  @NonNull
  public final TextView tvBelverexDiscountText;

  /**
   * Makes no checks; only bind verifies that each view exists before calling this constructor.
   */
  public DialogTypedDiscountBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier auxSubscriptionHeaderBarrier,
      @NonNull MaterialButton btnBelverexDiscountGoToBelverex,
      @NonNull ImageView ivBelverexDiscountCloseDialog, @NonNull ImageView llBelverexLabel,
      @NonNull ImageView llSubscriptionLabel, @NonNull TextView tvBelverexDiscountText) {
    this.rootView = rootView;
    this.auxSubscriptionHeaderBarrier = auxSubscriptionHeaderBarrier;
    this.btnBelverexDiscountGoToBelverex = btnBelverexDiscountGoToBelverex;
    this.ivBelverexDiscountCloseDialog = ivBelverexDiscountCloseDialog;
    this.llBelverexLabel = llBelverexLabel;
    this.llSubscriptionLabel = llSubscriptionLabel;
    this.tvBelverexDiscountText = tvBelverexDiscountText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTypedDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's XML layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTypedDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the FrameLayout root itself. Attaching
    // is done next, and only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.dialog_typed_discount, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTypedDiscountBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // A failed lookup breaks out with id still holding that view's id. Control cannot fall through
    // the end of the block, because the block ends in a return.
    missingId: {
      id = R.id.aux_subscription_header_barrier;
      Barrier auxSubscriptionHeaderBarrier = ViewBindings.findChildViewById(rootView, id);
      if (auxSubscriptionHeaderBarrier == null) {
        break missingId;
      }

      id = R.id.btnBelverexDiscountGoToBelverex;
      MaterialButton btnBelverexDiscountGoToBelverex = ViewBindings.findChildViewById(rootView, id);
      if (btnBelverexDiscountGoToBelverex == null) {
        break missingId;
      }

      id = R.id.ivBelverexDiscountCloseDialog;
      ImageView ivBelverexDiscountCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivBelverexDiscountCloseDialog == null) {
        break missingId;
      }

      id = R.id.ll_belverex_label;
      ImageView llBelverexLabel = ViewBindings.findChildViewById(rootView, id);
      if (llBelverexLabel == null) {
        break missingId;
      }

      id = R.id.ll_subscription_label;
      ImageView llSubscriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (llSubscriptionLabel == null) {
        break missingId;
      }

      id = R.id.tvBelverexDiscountText;
      TextView tvBelverexDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (tvBelverexDiscountText == null) {
        break missingId;
      }

      // If the layout's root is not a FrameLayout, this cast throws ClassCastException rather than
      // the missing-view error.
      return new DialogTypedDiscountBinding((FrameLayout) rootView, auxSubscriptionHeaderBarrier,
          btnBelverexDiscountGoToBelverex, ivBelverexDiscountCloseDialog, llBelverexLabel,
          llSubscriptionLabel, tvBelverexDiscountText);
    }
    // Builds the message from the id's resource name. For example, if the barrier was the first
    // view absent, the name is the package name followed by :id/aux_subscription_header_barrier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
