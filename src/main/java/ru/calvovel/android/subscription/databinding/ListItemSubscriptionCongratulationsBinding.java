/*
 * Binds the list_item_subscription_congratulations layout, whose root is itself a single TextView,
 * so no child lookup is needed and that one view is exposed twice, as rootView and as
 * congratulationsText.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.subscription.R;

public final class ListItemSubscriptionCongratulationsBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView congratulationsText;

  public ListItemSubscriptionCongratulationsBinding(@NonNull TextView rootView,
      @NonNull TextView congratulationsText) {
    this.rootView = rootView;
    this.congratulationsText = congratulationsText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubscriptionCongratulationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubscriptionCongratulationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_subscription_congratulations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubscriptionCongratulationsBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without this check a null root would give a
    // binding whose two fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root, so changes made through congratulationsText or getRoot
    // affect one view; a root that is not a TextView throws ClassCastException here.
    TextView congratulationsText = (TextView) rootView;

    return new ListItemSubscriptionCongratulationsBinding((TextView) rootView, congratulationsText);
  }
}
