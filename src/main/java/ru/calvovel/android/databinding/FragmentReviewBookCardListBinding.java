/*
 * Wraps a layout whose root is itself the reviews list, a LimitedVelocityRecyclerView, so binding
 * needs no ID lookups. inflate inflates the layout and passes its root to bind, which casts that
 * root and stores it in both fields.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;

public final class FragmentReviewBookCardListBinding implements ViewBinding {
  @NonNull
  public final LimitedVelocityRecyclerView rootView;

  @NonNull
  public final LimitedVelocityRecyclerView rvReviews;

  public FragmentReviewBookCardListBinding(@NonNull LimitedVelocityRecyclerView rootView,
      @NonNull LimitedVelocityRecyclerView rvReviews) {
    this.rootView = rootView;
    this.rvReviews = rvReviews;
  }

  @Override
  @NonNull
  public LimitedVelocityRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewBookCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewBookCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_review_book_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewBookCardListBinding bind(@NonNull View rootView) {
    // A null argument fails fast with a NullPointerException whose message is "rootView", rather
    // than later at the cast.
    Objects.requireNonNull(rootView, "rootView");

    // rvReviews and rootView end up as the same object; a root of any other class makes this cast
    // throw a ClassCastException.
    LimitedVelocityRecyclerView rvReviews = (LimitedVelocityRecyclerView) rootView;

    return new FragmentReviewBookCardListBinding((LimitedVelocityRecyclerView) rootView, rvReviews);
  }
}
