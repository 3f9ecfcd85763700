/*
 * Binds the item_payment layout, a ConstraintLayout row with a logo, a check view, a title and a
 * description. inflate creates the views and bind resolves the four children in a fixed order.
 * Lookup stops at the first one missing, and that one's resource name goes into a
 * NullPointerException. The result is a holder whose fields are all non-null, and callers keep it
 * for as long as they keep the view.
 */
package ru.calvovel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.checkout.R;

public final class ItemPaymentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout paymentRoot;

  @NonNull
  public final ImageView ivPaymentsVariantLogo;

  @NonNull
  public final View paymentsVariantCheck;

  @NonNull
  public final TextView tvPaymentsVariantDesc;

  @NonNull
  public final TextView tvPaymentsVariantTitle;

  public ItemPaymentBinding(@NonNull ConstraintLayout paymentRoot,
      @NonNull ImageView ivPaymentsVariantLogo, @NonNull View paymentsVariantCheck,
      @NonNull TextView tvPaymentsVariantDesc, @NonNull TextView tvPaymentsVariantTitle) {
    this.paymentRoot = paymentRoot;
    this.ivPaymentsVariantLogo = ivPaymentsVariantLogo;
    this.paymentsVariantCheck = paymentsVariantCheck;
    this.tvPaymentsVariantDesc = tvPaymentsVariantDesc;
    this.tvPaymentsVariantTitle = tvPaymentsVariantTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return paymentRoot;
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the view. The attach happens on the next
    // line instead, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so if the check view is absent the block exits with id equal to
    // paymentsVariantCheck and the message names that ID, not the logo's.
    missingId: {
      id = R.ViewId.ivPaymentsVariantLogo;
      ImageView ivPaymentsVariantLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentsVariantLogo == null) {
        break missingId;
      }

      id = R.ViewId.paymentsVariantCheck;
      // Typed as plain View, so any widget class in the layout satisfies this lookup; only its
      // presence is checked.
      View paymentsVariantCheck = ViewBindings.findChildViewById(rootView, id);
      if (paymentsVariantCheck == null) {
        break missingId;
      }

      id = R.ViewId.tvPaymentsVariantDesc;
      TextView tvPaymentsVariantDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentsVariantDesc == null) {
        break missingId;
      }

      id = R.ViewId.tvPaymentsVariantTitle;
      TextView tvPaymentsVariantTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentsVariantTitle == null) {
        break missingId;
      }

      // The root itself is never searched by ID; it is cast, and a root of another type throws
      // ClassCastException.
      return new ItemPaymentBinding((ConstraintLayout) rootView, ivPaymentsVariantLogo,
          paymentsVariantCheck, tvPaymentsVariantDesc, tvPaymentsVariantTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
