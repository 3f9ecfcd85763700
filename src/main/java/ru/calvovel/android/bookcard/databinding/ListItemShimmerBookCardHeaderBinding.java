/*
 * Wraps the list_item_shimmer_book_card_header layout: a root ConstraintLayout, a nested
 * LayoutCoverShimmerBlockBinding for the cover block, a FrameLayout, one ShimmerBlock and a plain
 * View. inflate creates the tree and passes it to bind. bind resolves the ids one at a time and
 * returns the binding or throws, naming the first one that is absent.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;
import ru.calvovel.android.bookcard.presentation.ui.custom.ShimmerBlock;

public final class ListItemShimmerBookCardHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not a view but another binding, built from the child found under R.id.coverShimmerBlock; the
   * cover block's own views are reached through it.
   */
  @NonNull
  public final LayoutCoverShimmerBlockBinding coverShimmerBlock;

  @NonNull
  public final FrameLayout frameLayoutRoundedTopBg;

  @NonNull
  public final ShimmerBlock shimmerBlockTabtBookCardType;

  /**
   * Held only as a View, so callers that need more than View methods would have to cast it.
   */
  @NonNull
  public final View topInsetsView;

  public ListItemShimmerBookCardHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCoverShimmerBlockBinding coverShimmerBlock,
      @NonNull FrameLayout frameLayoutRoundedTopBg,
      @NonNull ShimmerBlock shimmerBlockTabtBookCardType, @NonNull View topInsetsView) {
    this.rootView = rootView;
    this.coverShimmerBlock = coverShimmerBlock;
    this.frameLayoutRoundedTopBg = frameLayoutRoundedTopBg;
    this.shimmerBlockTabtBookCardType = shimmerBlockTabtBookCardType;
    this.topInsetsView = topInsetsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemShimmerBookCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShimmerBookCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams but attachment happens below; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_shimmer_book_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemShimmerBookCardHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.coverShimmerBlock;
      View coverShimmerBlock = ViewBindings.findChildViewById(rootView, id);
      if (coverShimmerBlock == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before frameLayoutRoundedTopBg
      // and the rest are looked up. Any exception it throws propagates from here, so the later
      // lookups never run.
      LayoutCoverShimmerBlockBinding binding_coverShimmerBlock = LayoutCoverShimmerBlockBinding.bind(coverShimmerBlock);

      id = R.id.frameLayoutRoundedTopBg;
      FrameLayout frameLayoutRoundedTopBg = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutRoundedTopBg == null) {
        break missingId;
      }

      id = R.id.shimmerBlockTabtBookCardType;
      ShimmerBlock shimmerBlockTabtBookCardType = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBlockTabtBookCardType == null) {
        break missingId;
      }

      id = R.id.topInsetsView;
      View topInsetsView = ViewBindings.findChildViewById(rootView, id);
      if (topInsetsView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast fails if the root is not a
      // ConstraintLayout.
      return new ListItemShimmerBookCardHeaderBinding((ConstraintLayout) rootView,
          binding_coverShimmerBlock, frameLayoutRoundedTopBg, shimmerBlockTabtBookCardType,
          topInsetsView);
    }
    // Reached only through a break, so id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
