/*
 * Holds typed references to the views of the subscription_list_item_purchase_details layout: a
 * LinearLayoutCompat root, a ConstraintLayout, one ImageView and three TextViews. Both inflate
 * overloads route through bind, which finds each child by ID under the root in a fixed order and
 * constructs the holder only when all five are present. The first missing ID stops the search and
 * is reported by name in a NullPointerException, so a layout change that drops or renames one of
 * these IDs fails at bind time rather than later when a field is used.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.subscription.R;

public final class SubscriptionListItemPurchaseDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView auxIvCheckMarkYouHaveSubscription;

  @NonNull
  public final TextView auxTvCongratsYouHaveSubscription;

  @NonNull
  public final ConstraintLayout clUserHasSubscription;

  @NonNull
  public final TextView tvSubscriptionPurchaseDescription;

  @NonNull
  public final TextView tvYouCanManageInProfile;

  /**
   * Stores the given views as they are; non-null arguments are a precondition, and the presence
   * checks happen in bind rather than here.
   */
  public SubscriptionListItemPurchaseDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView auxIvCheckMarkYouHaveSubscription,
      @NonNull TextView auxTvCongratsYouHaveSubscription,
      @NonNull ConstraintLayout clUserHasSubscription,
      @NonNull TextView tvSubscriptionPurchaseDescription,
      @NonNull TextView tvYouCanManageInProfile) {
    this.rootView = rootView;
    this.auxIvCheckMarkYouHaveSubscription = auxIvCheckMarkYouHaveSubscription;
    this.auxTvCongratsYouHaveSubscription = auxTvCongratsYouHaveSubscription;
    this.clUserHasSubscription = clUserHasSubscription;
    this.tvSubscriptionPurchaseDescription = tvSubscriptionPurchaseDescription;
    this.tvYouCanManageInProfile = tvYouCanManageInProfile;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionListItemPurchaseDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionListItemPurchaseDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; adding to the parent happens
    // explicitly and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.subscription_list_item_purchase_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionListItemPurchaseDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on break id names exactly the view that was
    // missing; for example, if the check mark and congrats views are found but
    // cl_user_has_subscription is not, the message names cl_user_has_subscription and the two
    // later IDs are never searched.
    missingId: {
      id = R.id.aux_iv_check_mark_you_have_subscription;
      ImageView auxIvCheckMarkYouHaveSubscription = ViewBindings.findChildViewById(rootView, id);
      if (auxIvCheckMarkYouHaveSubscription == null) {
        break missingId;
      }

      id = R.id.aux_tv_congrats_you_have_subscription;
      TextView auxTvCongratsYouHaveSubscription = ViewBindings.findChildViewById(rootView, id);
      if (auxTvCongratsYouHaveSubscription == null) {
        break missingId;
      }

      id = R.id.cl_user_has_subscription;
      ConstraintLayout clUserHasSubscription = ViewBindings.findChildViewById(rootView, id);
      if (clUserHasSubscription == null) {
        break missingId;
      }

      id = R.id.tv_subscription_purchase_description;
      TextView tvSubscriptionPurchaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionPurchaseDescription == null) {
        break missingId;
      }

      id = R.id.tv_you_can_manage_in_profile;
      TextView tvYouCanManageInProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvYouCanManageInProfile == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayoutCompat, otherwise
      // ClassCastException is thrown.
      return new SubscriptionListItemPurchaseDetailsBinding((LinearLayoutCompat) rootView,
          auxIvCheckMarkYouHaveSubscription, auxTvCongratsYouHaveSubscription,
          clUserHasSubscription, tvSubscriptionPurchaseDescription, tvYouCanManageInProfile);
    }
    // Reached only through a break; converts the numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
