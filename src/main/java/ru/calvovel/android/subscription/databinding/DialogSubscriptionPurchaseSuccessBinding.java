/*
 * Wraps the subscription purchase success dialog layout, a card holding a congratulation image and
 * four text views. The inflate overloads build the tree from the layout resource, optionally add
 * it to a parent, and pass the root to bind. bind resolves the five children by id one at a time.
 * The binding is built only when all five are present; otherwise bind throws a
 * NullPointerException that names the first missing id. The final public fields never change after
 * construction.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.subscription.R;

public final class DialogSubscriptionPurchaseSuccessBinding implements ViewBinding {
  /**
   * This is the instance getRoot returns; every other field is a descendant of it that bind finds.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageViewSubscriptionPurchaseSuccessCongratulation;

  @NonNull
  public final TextView textViewSubscriptionPurchaseSuccessCongratulations;

  @NonNull
  public final TextView textViewSubscriptionPurchaseSuccessGreat;

  @NonNull
  public final TextView textViewSubscriptionPurchaseSuccessManageSubscriptionSettings;

  @NonNull
  public final TextView textViewSubscriptionPurchaseSuccessNextPaymentDate;

  /**
   * Takes the views in the same order bind looks them up, as given and unchecked; only bind
   * verifies that they exist.
   */
  public DialogSubscriptionPurchaseSuccessBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewSubscriptionPurchaseSuccessCongratulation,
      @NonNull TextView textViewSubscriptionPurchaseSuccessCongratulations,
      @NonNull TextView textViewSubscriptionPurchaseSuccessGreat,
      @NonNull TextView textViewSubscriptionPurchaseSuccessManageSubscriptionSettings,
      @NonNull TextView textViewSubscriptionPurchaseSuccessNextPaymentDate) {
    this.rootView = rootView;
    this.imageViewSubscriptionPurchaseSuccessCongratulation = imageViewSubscriptionPurchaseSuccessCongratulation;
    this.textViewSubscriptionPurchaseSuccessCongratulations = textViewSubscriptionPurchaseSuccessCongratulations;
    this.textViewSubscriptionPurchaseSuccessGreat = textViewSubscriptionPurchaseSuccessGreat;
    this.textViewSubscriptionPurchaseSuccessManageSubscriptionSettings = textViewSubscriptionPurchaseSuccessManageSubscriptionSettings;
    this.textViewSubscriptionPurchaseSuccessNextPaymentDate = textViewSubscriptionPurchaseSuccessNextPaymentDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscriptionPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the root is inflated unattached so it gets the
   * parent's layout params, then it is added here.
   */
  @NonNull
  public static DialogSubscriptionPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_subscription_purchase_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscriptionPurchaseSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order image, congratulations, great, manage settings, next payment
      // date; a layout missing the last two views reports only the manage settings id.
      id = R.id.imageViewSubscriptionPurchaseSuccessCongratulation;
      ImageView imageViewSubscriptionPurchaseSuccessCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSubscriptionPurchaseSuccessCongratulation == null) {
        break missingId;
      }

      id = R.id.textViewSubscriptionPurchaseSuccessCongratulations;
      TextView textViewSubscriptionPurchaseSuccessCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscriptionPurchaseSuccessCongratulations == null) {
        break missingId;
      }

      id = R.id.textViewSubscriptionPurchaseSuccessGreat;
      TextView textViewSubscriptionPurchaseSuccessGreat = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscriptionPurchaseSuccessGreat == null) {
        break missingId;
      }

      id = R.id.textViewSubscriptionPurchaseSuccessManageSubscriptionSettings;
      TextView textViewSubscriptionPurchaseSuccessManageSubscriptionSettings = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscriptionPurchaseSuccessManageSubscriptionSettings == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all five views exist and the binding can be
      // built.
      id = R.id.textViewSubscriptionPurchaseSuccessNextPaymentDate;
      TextView textViewSubscriptionPurchaseSuccessNextPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscriptionPurchaseSuccessNextPaymentDate == null) {
        break missingId;
      }

      // The root must be a CardView, or the cast throws ClassCastException.
      return new DialogSubscriptionPurchaseSuccessBinding((CardView) rootView,
          imageViewSubscriptionPurchaseSuccessCongratulation,
          textViewSubscriptionPurchaseSuccessCongratulations,
          textViewSubscriptionPurchaseSuccessGreat,
          textViewSubscriptionPurchaseSuccessManageSubscriptionSettings,
          textViewSubscriptionPurchaseSuccessNextPaymentDate);
    }
    // getResourceName turns the numeric id into its package-qualified name; for example, if only
    // the next payment date lookup failed, the message carries that view's entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
