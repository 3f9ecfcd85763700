/*
 * Binds the list_item_subscription_header layout: a LinearLayout root that holds one required
 * ImageView, litresLogo. inflate builds the view tree and hands it to bind, which looks up the
 * image by id and throws with that id's resource name if it is missing, so a binding that is
 * returned always has both fields set.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.subscription.R;

public final class ListItemSubscriptionHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView litresLogo;

  public ListItemSubscriptionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView litresLogo) {
    this.rootView = rootView;
    this.litresLogo = litresLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubscriptionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubscriptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the LinearLayout itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.list_item_subscription_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubscriptionHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.litres_logo;
      ImageView litresLogo = rootView.findViewById(id);
      if (litresLogo == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the lookup succeeds, so a wrong root type with a
      // missing logo reports the missing id and not a ClassCastException.
      return new ListItemSubscriptionHeaderBinding((LinearLayout) rootView, litresLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
