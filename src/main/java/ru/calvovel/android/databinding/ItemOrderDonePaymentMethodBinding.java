/*
 * Gives typed access to the item_order_done_payment_method layout: a ConstraintLayout root with
 * one ImageView and two TextViews, held in final fields. Either inflate overload inflates the
 * layout and delegates to bind, so any instance obtained that way has every view present. bind
 * stops at the first child it cannot find and reports that view's resource name.
 */
package ru.calvovel.android.databinding;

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

import ru.calvovel.android.R;

public final class ItemOrderDonePaymentMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOrderDoneCardIcon;

  @NonNull
  public final TextView tvOrderDonePaymentCard;

  @NonNull
  public final TextView tvOrderDonePaymentSum;

  public ItemOrderDonePaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOrderDoneCardIcon, @NonNull TextView tvOrderDonePaymentCard,
      @NonNull TextView tvOrderDonePaymentSum) {
    this.rootView = rootView;
    this.ivOrderDoneCardIcon = ivOrderDoneCardIcon;
    this.tvOrderDonePaymentCard = tvOrderDonePaymentCard;
    this.tvOrderDonePaymentSum = tvOrderDonePaymentSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDonePaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from a container, and it is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDonePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_done_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDonePaymentMethodBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Order matters for the message: the icon is checked before the card and sum texts, so a
    // layout missing both the icon and the sum reports only the icon's ID.
    missingId: {
      id = R.ViewId.ivOrderDoneCardIcon;
      ImageView ivOrderDoneCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDoneCardIcon == null) {
        break missingId;
      }

      id = R.ViewId.tvOrderDonePaymentCard;
      TextView tvOrderDonePaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDonePaymentCard == null) {
        break missingId;
      }

      id = R.ViewId.tvOrderDonePaymentSum;
      TextView tvOrderDonePaymentSum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDonePaymentSum == null) {
        break missingId;
      }

      // The ConstraintLayout cast holds only if the layout's root is that type.
      return new ItemOrderDonePaymentMethodBinding((ConstraintLayout) rootView, ivOrderDoneCardIcon,
          tvOrderDonePaymentCard, tvOrderDonePaymentSum);
    }
    // id here is the last ID assigned before the break, which is the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
