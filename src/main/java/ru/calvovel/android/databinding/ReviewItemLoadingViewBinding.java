/*
 * Wraps the review_item_loading_view layout, whose root is a ShimmerFrameLayout holding a
 * LinearLayout. bind needs only one lookup, so it throws straight away instead of breaking out of
 * a labelled block. It then reuses the root cast for shimmerViewContainer.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.shimmer.ShimmerFrameLayout;

public final class ReviewItemLoadingViewBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final LinearLayout llReviewLoadingItem;

  /**
   * Same object as rootView; both fields point at the root ShimmerFrameLayout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  public ReviewItemLoadingViewBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayout llReviewLoadingItem, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.llReviewLoadingItem = llReviewLoadingItem;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewItemLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewItemLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the ShimmerFrameLayout root rather than the parent.
    View root = inflater.inflate(R.layout.review_item_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewItemLoadingViewBinding bind(@NonNull View rootView) {
    int id = R.id.ll_review_loading_item;
    LinearLayout llReviewLoadingItem = rootView.findViewById(id);
    if (llReviewLoadingItem == null) {
      // The message carries the full package:type/entry resource name of ll_review_loading_item.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // This cast comes after the lookup, so a missing child is reported before a root of the wrong
    // type raises ClassCastException.
    ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView;

    return new ReviewItemLoadingViewBinding((ShimmerFrameLayout) rootView, llReviewLoadingItem,
        shimmerViewContainer);
  }
}
