/*
 * Binds the item_order_done_subscription layout, a FrameLayout root with a single ImageView, to
 * final fields. inflate produces the view tree, and bind checks that the ImageView exists before
 * constructing the binding. A missing ImageView ends in a NullPointerException that carries its
 * resource name, rather than a null field.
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

public final class ItemOrderDoneSubscriptionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivSubscriptionLogo;

  public ItemOrderDoneSubscriptionBinding(@NonNull FrameLayout rootView,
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
  public static ItemOrderDoneSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDoneSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, with attachment done by the explicit addView
    // below, so that bind receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_order_done_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDoneSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewId.ivSubscriptionLogo;
      ImageView ivSubscriptionLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriptionLogo == null) {
        break missingId;
      }

      // With only one required child, reaching this line means the lookup succeeded; the root must
      // still be a FrameLayout for the cast.
      return new ItemOrderDoneSubscriptionBinding((FrameLayout) rootView, ivSubscriptionLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
