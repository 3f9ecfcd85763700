/*
 * Binds the subscriptions screen layout, a LinearLayout root containing one RecyclerView, to a
 * holder with typed final fields. inflate creates the views and passes the root to bind, which
 * finds the RecyclerView and throws NullPointerException naming its ID when it is absent.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class FragmentProfileSubscriptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvProfileSubscriptions;

  public FragmentProfileSubscriptionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvProfileSubscriptions) {
    this.rootView = rootView;
    this.rvProfileSubscriptions = rvProfileSubscriptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater does not attach; a non-null parent still shapes the layout
    // parameters, and addView below attaches only when attachToParent is true, which then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSubscriptionsBinding bind(@NonNull View rootView) {
    int id;
    // id is written just before the lookup so that the exception after the block can name the view
    // that was not found.
    missingId: {
      id = R.ViewIds.rv_profile_subscriptions;
      RecyclerView rvProfileSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileSubscriptions == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new FragmentProfileSubscriptionsBinding((LinearLayout) rootView,
          rvProfileSubscriptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
