/*
 * Holds the three text views of a subscription row: current state, name and till date. The inflate
 * overloads build the row and pass its root to bind. Bind resolves each text view by id, stopping
 * at the first one that is absent, and only then casts the root to ConstraintLayout and builds the
 * holder.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class ListItemSubscriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSubscriptionCurrentState;

  @NonNull
  public final TextView tvSubscriptionName;

  @NonNull
  public final TextView tvSubscriptionTillDate;

  public ListItemSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSubscriptionCurrentState, @NonNull TextView tvSubscriptionName,
      @NonNull TextView tvSubscriptionTillDate) {
    this.rootView = rootView;
    this.tvSubscriptionCurrentState = tvSubscriptionCurrentState;
    this.tvSubscriptionName = tvSubscriptionName;
    this.tvSubscriptionTillDate = tvSubscriptionTillDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row itself rather than parent, which bind
    // needs to cast and search.
    View root = inflater.inflate(R.layout.list_item_subscription, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubscriptionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      // Lookup order is state, name, date; with name and date both missing, only
      // tv_subscription_name is reported.
      id = R.ViewIds.tv_subscription_current_state;
      TextView tvSubscriptionCurrentState = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionCurrentState == null) {
        break missingId;
      }

      id = R.ViewIds.tv_subscription_name;
      TextView tvSubscriptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_subscription_till_date;
      TextView tvSubscriptionTillDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionTillDate == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new ListItemSubscriptionBinding((ConstraintLayout) rootView,
          tvSubscriptionCurrentState, tvSubscriptionName, tvSubscriptionTillDate);
    }
    // The id left from the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
