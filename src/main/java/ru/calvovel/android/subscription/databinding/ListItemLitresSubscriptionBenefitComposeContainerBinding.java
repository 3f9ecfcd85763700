/*
 * Wraps list_item_litres_subscription_benefit_compose_container, whose whole content is a single
 * ComposeView root, so bind has no child ids to resolve and only checks and casts the view.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.subscription.R;

public final class ListItemLitresSubscriptionBenefitComposeContainerBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  public ListItemLitresSubscriptionBenefitComposeContainerBinding(
      @NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLitresSubscriptionBenefitComposeContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLitresSubscriptionBenefitComposeContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attachToParent true adds the view below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_litres_subscription_benefit_compose_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLitresSubscriptionBenefitComposeContainerBinding bind(
      @NonNull View rootView) {
    // The annotation does not stop null at runtime, so null is rejected here with a message naming
    // the parameter. A view of another type fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemLitresSubscriptionBenefitComposeContainerBinding((ComposeView) rootView);
  }
}
