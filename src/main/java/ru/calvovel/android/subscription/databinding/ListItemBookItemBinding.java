/*
 * Binds list_item_book_item: a CardView root whose one required child is the
 * iv_subscription_book_available ImageView. inflate creates the tree, and bind checks that child
 * before wrapping both views.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.subscription.R;

public final class ListItemBookItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivSubscriptionBookAvailable;

  public ListItemBookItemBinding(@NonNull CardView rootView,
      @NonNull ImageView ivSubscriptionBookAvailable) {
    this.rootView = rootView;
    this.ivSubscriptionBookAvailable = ivSubscriptionBookAvailable;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params without attaching. attachToParent true then adds
    // the row itself and requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one id is tried, so any failure message names iv_subscription_book_available.
      id = R.id.iv_subscription_book_available;
      ImageView ivSubscriptionBookAvailable = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriptionBookAvailable == null) {
        break missingId;
      }

      // The root cast comes after the lookup. An absent image fails first with the missing-view
      // message, while a non-CardView root fails here with ClassCastException.
      return new ListItemBookItemBinding((CardView) rootView, ivSubscriptionBookAvailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
