/*
 * Binds the subscription_list_item_header layout, a FrameLayout root holding an ImageView, to
 * typed fields. inflate creates the tree, optionally attaches it, and then calls bind. bind
 * locates the ImageView under the root and builds the binding, or throws with the resource name if
 * the ImageView is absent.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.subscription.R;

public final class SubscriptionListItemHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Set once by the constructor; after bind returns it is never null.
   */
  @NonNull
  public final ImageView subscriptionHeaderImageView;

  public SubscriptionListItemHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView subscriptionHeaderImageView) {
    this.rootView = rootView;
    this.subscriptionHeaderImageView = subscriptionHeaderImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root. Attaching is done
    // separately, so inflate and direct callers of bind share the same lookup path.
    View root = inflater.inflate(R.layout.subscription_list_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionListItemHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id".
    int id;
    missingId: {
      id = R.id.subscriptionHeaderImageView;
      ImageView subscriptionHeaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionHeaderImageView == null) {
        break missingId;
      }

      return new SubscriptionListItemHeaderBinding((FrameLayout) rootView,
          subscriptionHeaderImageView);
    }
    // Only reached after the break, so id is the ImageView's id. The message is the prefix
    // followed by its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
