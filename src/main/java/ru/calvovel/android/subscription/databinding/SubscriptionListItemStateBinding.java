/*
 * Gives the subscription state list item's views as typed fields: a root ConstraintLayout, one
 * ImageView and four TextViews. inflate creates the view tree from the layout resource and passes
 * its root to bind, while a caller with its own root can call bind directly. bind looks up the
 * five children in a fixed order, keeping the current id in one shared variable, and throws a
 * NullPointerException naming the first id it cannot resolve. A binding therefore exists only when
 * all five children are present.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.subscription.R;

public final class SubscriptionListItemStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSubscriptionStateCheckMark;

  @NonNull
  public final TextView textViewTariffDescription;

  @NonNull
  public final TextView textViewTrialDescription;

  @NonNull
  public final TextView tvSubscriptionState;

  @NonNull
  public final TextView tvSubscriptionStateDetails;

  public SubscriptionListItemStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSubscriptionStateCheckMark,
      @NonNull TextView textViewTariffDescription, @NonNull TextView textViewTrialDescription,
      @NonNull TextView tvSubscriptionState, @NonNull TextView tvSubscriptionStateDetails) {
    this.rootView = rootView;
    this.ivSubscriptionStateCheckMark = ivSubscriptionStateCheckMark;
    this.textViewTariffDescription = textViewTariffDescription;
    this.textViewTrialDescription = textViewTrialDescription;
    this.tvSubscriptionState = tvSubscriptionState;
    this.tvSubscriptionStateDetails = tvSubscriptionStateDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionListItemStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionListItemStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView below does it on request, so attachToParent
    // true must come with a non-null parent.
    View root = inflater.inflate(R.layout.subscription_list_item_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionListItemStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Setting id before the lookup lets the code after the block report this id if the ImageView
      // is absent; if it is found and textViewTariffDescription is not, id has moved on and the
      // message names that one.
      id = R.id.iv_subscription_state_check_mark;
      ImageView ivSubscriptionStateCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriptionStateCheckMark == null) {
        break missingId;
      }

      id = R.id.textViewTariffDescription;
      TextView textViewTariffDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewTariffDescription == null) {
        break missingId;
      }

      id = R.id.textViewTrialDescription;
      TextView textViewTrialDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrialDescription == null) {
        break missingId;
      }

      id = R.id.tv_subscription_state;
      TextView tvSubscriptionState = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionState == null) {
        break missingId;
      }

      id = R.id.tv_subscription_state_details;
      TextView tvSubscriptionStateDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionStateDetails == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new SubscriptionListItemStateBinding((ConstraintLayout) rootView,
          ivSubscriptionStateCheckMark, textViewTariffDescription, textViewTrialDescription,
          tvSubscriptionState, tvSubscriptionStateDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
