/*
 * Holds typed references to the views of the subscription_list_item_current_state layout: a
 * FrameLayout root and one MaterialButton. Both inflate overloads end in bind, which looks the
 * button up by ID under the given root and builds the holder, while the constructor just stores
 * what it is given.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.subscription.R;

public final class SubscriptionListItemCurrentStateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSubscriptionPurchase;

  public SubscriptionListItemCurrentStateBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSubscriptionPurchase) {
    this.rootView = rootView;
    this.btnSubscriptionPurchase = btnSubscriptionPurchase;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionListItemCurrentStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionListItemCurrentStateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; the view is added afterwards
    // only when asked, and passing true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.subscription_list_item_current_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionListItemCurrentStateBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to one shared error path with id still holding
    // the ID that was not found.
    missingId: {
      id = R.id.btn_subscription_purchase;
      MaterialButton btnSubscriptionPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscriptionPurchase == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new SubscriptionListItemCurrentStateBinding((FrameLayout) rootView,
          btnSubscriptionPurchase);
    }
    // Reached only through the break; turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
