/*
 * Binds the subscription screen layout: a FrameLayout root holding a ComposeView, a sticky bottom
 * container and a RecyclerView. inflate builds the views and passes the root to bind. bind looks
 * up the three children in order and, if any is absent, throws an exception naming the first
 * missing id. The sticky container is wrapped in its own ListItemStickyBottomContainerBinding
 * rather than stored as a view.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.databinding.ListItemStickyBottomContainerBinding;

public final class FragmentSubscriptionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ComposeView composeView;

  /**
   * A nested binding; the container's own views are reached through it.
   */
  @NonNull
  public final ListItemStickyBottomContainerBinding llBelverexSticky;

  @NonNull
  public final RecyclerView subscriptionList;

  public FragmentSubscriptionBinding(@NonNull FrameLayout root, @NonNull ComposeView composeView,
      @NonNull ListItemStickyBottomContainerBinding llBelverexSticky,
      @NonNull RecyclerView subscriptionList) {
    this.root = root;
    this.composeView = composeView;
    this.llBelverexSticky = llBelverexSticky;
    this.subscriptionList = subscriptionList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.ll_belverex_sticky;
      // Looked up as a plain View so the include's root can be handed to
      // ListItemStickyBottomContainerBinding.bind. Any exception that call throws is not caught
      // here.
      View llBelverexSticky = ViewBindings.findChildViewById(rootView, id);
      if (llBelverexSticky == null) {
        break missingId;
      }
      ListItemStickyBottomContainerBinding binding_llBelverexSticky = ListItemStickyBottomContainerBinding.bind(llBelverexSticky);

      id = R.id.subscriptionList;
      RecyclerView subscriptionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionList == null) {
        break missingId;
      }

      return new FragmentSubscriptionBinding((FrameLayout) rootView, composeView,
          binding_llBelverexSticky, subscriptionList);
    }
    // id still holds the failed lookup's id, which is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
