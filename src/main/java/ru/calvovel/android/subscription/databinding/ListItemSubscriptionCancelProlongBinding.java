package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.calvovel.android.subscription.R;

/**
 * The layout is a single TextView, so the root is the only view this binding exposes.
 */
public final class ListItemSubscriptionCancelProlongBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ListItemSubscriptionCancelProlongBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubscriptionCancelProlongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubscriptionCancelProlongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_subscription_cancel_prolong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubscriptionCancelProlongBinding bind(@NonNull View rootView) {
    // With no child views to look up, this null check is the only validation; a root that is not a
    // TextView fails on the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new ListItemSubscriptionCancelProlongBinding((TextView) rootView);
  }
}
