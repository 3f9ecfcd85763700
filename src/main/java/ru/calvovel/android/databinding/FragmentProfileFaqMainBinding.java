/*
 * Wraps the inflated FAQ screen layout, a FrameLayout root holding one
 * LimitedVelocityRecyclerView, in a holder with typed final fields. Both inflate overloads end in
 * bind, which finds the list and builds the holder; bind can also be called on a view tree that
 * has already been inflated.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;

public final class FragmentProfileFaqMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LimitedVelocityRecyclerView rvFaqItems;

  public FragmentProfileFaqMainBinding(@NonNull FrameLayout rootView,
      @NonNull LimitedVelocityRecyclerView rvFaqItems) {
    this.rootView = rootView;
    this.rvFaqItems = rvFaqItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileFaqMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileFaqMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, but a non-null parent still supplies layout
    // parameters; attaching happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_profile_faq_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileFaqMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found, and the exception below reports its resource name.
    missingId: {
      id = R.ViewIds.rv_faq_items;
      LimitedVelocityRecyclerView rvFaqItems = ViewBindings.findChildViewById(rootView, id);
      if (rvFaqItems == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new FragmentProfileFaqMainBinding((FrameLayout) rootView, rvFaqItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
