/*
 * Holds typed references to the views of the fragment_litres_subscription_mini_landing layout: a
 * ConstraintLayout root, a RecyclerView and a Toolbar. Both inflate overloads build the view tree
 * and then hand it to bind, the only method here that constructs an instance. bind resolves each
 * child by id, so a layout lacking one fails at bind time instead of leaving a null field.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.subscription.R;

public final class FragmentLitresSubscriptionMiniLandingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, under the layout root's own name; bind assigns both from the single
   * view it receives.
   */
  @NonNull
  public final ConstraintLayout fragmentLitresSubscriptionMiniLandingRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentLitresSubscriptionMiniLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentLitresSubscriptionMiniLandingRoot,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fragmentLitresSubscriptionMiniLandingRoot = fragmentLitresSubscriptionMiniLandingRoot;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLitresSubscriptionMiniLandingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLitresSubscriptionMiniLandingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and does not attach. Attaching happens once
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_litres_subscription_mini_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLitresSubscriptionMiniLandingBinding bind(@NonNull View rootView) {
    // This cast runs before any id lookup, so a root of another type fails with ClassCastException
    // before the missing-view check.
    ConstraintLayout fragmentLitresSubscriptionMiniLandingRoot = (ConstraintLayout) rootView;
    int id;
    // id holds the last id tried, so on break it names the first child not found. With
    // recyclerView found but toolbar absent, the message ends in the toolbar entry name.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentLitresSubscriptionMiniLandingBinding((ConstraintLayout) rootView,
          fragmentLitresSubscriptionMiniLandingRoot, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
