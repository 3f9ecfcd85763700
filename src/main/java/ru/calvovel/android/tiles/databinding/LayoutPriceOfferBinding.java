/*
 * Holds typed references to the views of layout_price_offer: a Barrier and three text views for
 * the price offer, the discount and the subscription alternative. inflate builds the tree and
 * passes its root to bind. bind requires all four children, checked in a fixed order, and throws
 * on the first one missing.
 */
package ru.calvovel.android.tiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.tiles.R;

public final class LayoutPriceOfferBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final TextView textViewDiscount;

  @NonNull
  public final TextView textViewOrWithSubscription;

  @NonNull
  public final TextView textViewPriceOffer;

  public LayoutPriceOfferBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier2,
      @NonNull TextView textViewDiscount, @NonNull TextView textViewOrWithSubscription,
      @NonNull TextView textViewPriceOffer) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.textViewDiscount = textViewDiscount;
    this.textViewOrWithSubscription = textViewOrWithSubscription;
    this.textViewPriceOffer = textViewPriceOffer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPriceOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no container, so the root's layout_ attributes are
    // not applied until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPriceOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself instead of parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_price_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPriceOfferBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.barrier2;
      // The barrier is a layout helper rather than content, yet bind still fails when it is
      // absent, because every field here is required.
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.textViewDiscount;
      TextView textViewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscount == null) {
        break missingId;
      }

      id = R.id.textViewOrWithSubscription;
      TextView textViewOrWithSubscription = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrWithSubscription == null) {
        break missingId;
      }

      id = R.id.textViewPriceOffer;
      TextView textViewPriceOffer = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceOffer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException at this
      // cast.
      return new LayoutPriceOfferBinding((ConstraintLayout) rootView, barrier2, textViewDiscount,
          textViewOrWithSubscription, textViewPriceOffer);
    }
    // Only one id is reported even if several views are missing. With the discount and price views
    // both absent, checking stops at textViewDiscount, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
