/*
 * Wraps a layout whose root is itself a single TextView. inflate loads
 * list_item_subscription_activated and passes the root to bind, which does no ID lookup and casts
 * the root directly.
 */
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

public final class ListItemSubscriptionActivatedBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * The same object as rootView, because bind passes the root TextView for both arguments.
   */
  @NonNull
  public final TextView activatedText;

  public ListItemSubscriptionActivatedBinding(@NonNull TextView rootView,
      @NonNull TextView activatedText) {
    this.rootView = rootView;
    this.activatedText = activatedText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubscriptionActivatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubscriptionActivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_subscription_activated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubscriptionActivatedBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView", before any
    // cast.
    Objects.requireNonNull(rootView, "rootView");

    // There is no findViewById here; a root of any type other than TextView throws
    // ClassCastException.
    TextView activatedText = (TextView) rootView;

    return new ListItemSubscriptionActivatedBinding((TextView) rootView, activatedText);
  }
}
