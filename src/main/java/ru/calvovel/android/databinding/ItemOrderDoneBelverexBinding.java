/*
 * Binds the item_order_done_belverex layout: inflate produces the view tree, and bind finds the
 * one required ImageView below the FrameLayout root. bind then either builds the binding or throws
 * a NullPointerException naming ivSubscriptionLogo.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

/**
 * Holds the single required view of item_order_done_belverex, rooted at a FrameLayout. Both
 * fields are set once and never null.
 */
public final class ItemOrderDoneBelverexBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivSubscriptionLogo;

  public ItemOrderDoneBelverexBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSubscriptionLogo) {
    this.rootView = rootView;
    this.ivSubscriptionLogo = ivSubscriptionLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDoneBelverexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDoneBelverexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root. When attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_order_done_belverex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDoneBelverexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.ViewId.ivSubscriptionLogo;
      // With a single lookup, any failure here always reports ivSubscriptionLogo. A view of
      // another class under that id throws ClassCastException instead.
      ImageView ivSubscriptionLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriptionLogo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemOrderDoneBelverexBinding((FrameLayout) rootView, ivSubscriptionLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
