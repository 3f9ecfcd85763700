/*
 * View binding for a paywall advantage row: a ConstraintLayout root holding a bullet ImageView and
 * a TextView. The binding is built either by inflating the row layout or by binding an existing
 * view, and it exposes the two children as final fields.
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

public final class ListItemSubscriptionPaywallAdvantageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewSubscriptionPaywallAdvantageBullet;

  @NonNull
  public final TextView textViewSubscriptionPaywallAdvantageText;

  public ListItemSubscriptionPaywallAdvantageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewSubscriptionPaywallAdvantageBullet,
      @NonNull TextView textViewSubscriptionPaywallAdvantageText) {
    this.rootView = rootView;
    this.imageViewSubscriptionPaywallAdvantageBullet = imageViewSubscriptionPaywallAdvantageBullet;
    this.textViewSubscriptionPaywallAdvantageText = textViewSubscriptionPaywallAdvantageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubscriptionPaywallAdvantageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubscriptionPaywallAdvantageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand afterwards. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.list_item_subscription_paywall_advantage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubscriptionPaywallAdvantageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for a missing child. id is assigned before each
    // lookup, so the exception names the first child that was not found.
    missingId: {
      id = R.id.imageViewSubscriptionPaywallAdvantageBullet;
      ImageView imageViewSubscriptionPaywallAdvantageBullet = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSubscriptionPaywallAdvantageBullet == null) {
        break missingId;
      }

      id = R.id.textViewSubscriptionPaywallAdvantageText;
      TextView textViewSubscriptionPaywallAdvantageText = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscriptionPaywallAdvantageText == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, otherwise this cast throws ClassCastException
      // even when both children exist.
      return new ListItemSubscriptionPaywallAdvantageBinding((ConstraintLayout) rootView,
          imageViewSubscriptionPaywallAdvantageBullet, textViewSubscriptionPaywallAdvantageText);
    }
    // Turns the numeric id of the missing child into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
