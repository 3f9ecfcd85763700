/*
 * Wraps list_item_litres_subscription_landing_top_compose_container, a layout that is one
 * ComposeView root; inflate builds it, and bind only null-checks and casts it because there are no
 * children to find.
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

public final class ListItemLitresSubscriptionLandingTopComposeContainerBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  public ListItemLitresSubscriptionLandingTopComposeContainerBinding(
      @NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLitresSubscriptionLandingTopComposeContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLitresSubscriptionLandingTopComposeContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done below when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_litres_subscription_landing_top_compose_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLitresSubscriptionLandingTopComposeContainerBinding bind(
      @NonNull View rootView) {
    // Null is rejected explicitly because the annotation is not enforced at runtime. A root that
    // is not a ComposeView fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemLitresSubscriptionLandingTopComposeContainerBinding((ComposeView) rootView);
  }
}
