/*
 * Binding for list_item_subscription_row, whose root is a single TextView. After a null check,
 * bind stores it as both rootView and textViewSubscriptionName, without looking up any child.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.bookcard.R;

public final class ListItemSubscriptionRowBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * The same object as rootView, so changing either field's text changes the one view.
   */
  @NonNull
  public final TextView textViewSubscriptionName;

  public ListItemSubscriptionRowBinding(@NonNull TextView rootView,
      @NonNull TextView textViewSubscriptionName) {
    this.rootView = rootView;
    this.textViewSubscriptionName = textViewSubscriptionName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubscriptionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubscriptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; a true attachToParent requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.list_item_subscription_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubscriptionRowBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts and produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    TextView textViewSubscriptionName = (TextView) rootView;

    return new ListItemSubscriptionRowBinding((TextView) rootView, textViewSubscriptionName);
  }
}
