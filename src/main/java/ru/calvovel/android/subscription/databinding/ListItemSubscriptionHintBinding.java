/*
 * Binds the list_item_subscription_hint layout by exposing only its LinearLayout root; no child
 * views are referenced, so bind just rejects null and casts.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.subscription.R;

public final class ListItemSubscriptionHintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ListItemSubscriptionHintBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubscriptionHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubscriptionHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_subscription_hint, parent, false);
    // Attaching needs a non-null parent; with a null parent and the flag set to true, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubscriptionHintBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout makes this cast throw ClassCastException.
    return new ListItemSubscriptionHintBinding((LinearLayout) rootView);
  }
}
