/*
 * Maps the subscription management card layout to typed fields: the root CardView, one
 * MaterialButton and four TextViews. Views reach bind either from inflate, which builds them from
 * the layout resource, or from a caller holding an existing root. bind finds the five children one
 * after another, records each id in the shared id variable before looking it up, and on the first
 * miss leaves the labelled block to throw with that id's resource name. The constructor runs only
 * when all five lookups succeed.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.subscription.R;

public final class SubscriptionListItemManageBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialButton btnChangeProlongation;

  @NonNull
  public final TextView tvCardSubscription;

  @NonNull
  public final TextView tvGooglePlaySubscription;

  @NonNull
  public final TextView tvWayPayForSubscription;

  @NonNull
  public final TextView tvYouCanManageInGooglePlay;

  public SubscriptionListItemManageBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnChangeProlongation, @NonNull TextView tvCardSubscription,
      @NonNull TextView tvGooglePlaySubscription, @NonNull TextView tvWayPayForSubscription,
      @NonNull TextView tvYouCanManageInGooglePlay) {
    this.rootView = rootView;
    this.btnChangeProlongation = btnChangeProlongation;
    this.tvCardSubscription = tvCardSubscription;
    this.tvGooglePlaySubscription = tvGooglePlaySubscription;
    this.tvWayPayForSubscription = tvWayPayForSubscription;
    this.tvYouCanManageInGooglePlay = tvYouCanManageInGooglePlay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionListItemManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent and no attaching, so the card has no layout params from a
    // container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionListItemManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView rather than by the inflater, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.subscription_list_item_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionListItemManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The id is set before each lookup so that, when a lookup returns null, the exception after
      // the block reports exactly that id; if btn_change_prolongation is found but
      // tv_card_subscription is not, the message names tv_card_subscription.
      id = R.id.btn_change_prolongation;
      MaterialButton btnChangeProlongation = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeProlongation == null) {
        break missingId;
      }

      id = R.id.tv_card_subscription;
      TextView tvCardSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvCardSubscription == null) {
        break missingId;
      }

      id = R.id.tv_google_play_subscription;
      TextView tvGooglePlaySubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvGooglePlaySubscription == null) {
        break missingId;
      }

      id = R.id.tv_way_pay_for_subscription;
      TextView tvWayPayForSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvWayPayForSubscription == null) {
        break missingId;
      }

      id = R.id.tv_you_can_manage_in_google_play;
      TextView tvYouCanManageInGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (tvYouCanManageInGooglePlay == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; another root type throws
      // ClassCastException here.
      return new SubscriptionListItemManageBinding((CardView) rootView, btnChangeProlongation,
          tvCardSubscription, tvGooglePlaySubscription, tvWayPayForSubscription,
          tvYouCanManageInGooglePlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
