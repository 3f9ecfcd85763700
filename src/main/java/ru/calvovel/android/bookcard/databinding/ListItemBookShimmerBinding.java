/*
 * Gives typed access to the five ShimmerBlock views of the book shimmer list item layout: one for
 * the cover and two lines each for the book name and the author name. inflate creates the layout
 * and passes its root to bind. bind requires all five blocks and then wraps the root and the
 * blocks in a binding whose final fields never change.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;
import ru.calvovel.android.bookcard.presentation.ui.custom.ShimmerBlock;

public final class ListItemBookShimmerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShimmerBlock shimmerBlockAuthorNameFirstLine;

  @NonNull
  public final ShimmerBlock shimmerBlockAuthorNameSecondLine;

  @NonNull
  public final ShimmerBlock shimmerBlockBookCover;

  @NonNull
  public final ShimmerBlock shimmerBlockBookNameFirstLine;

  @NonNull
  public final ShimmerBlock shimmerBlockBookNameSecondLine;

  public ListItemBookShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerBlock shimmerBlockAuthorNameFirstLine,
      @NonNull ShimmerBlock shimmerBlockAuthorNameSecondLine,
      @NonNull ShimmerBlock shimmerBlockBookCover,
      @NonNull ShimmerBlock shimmerBlockBookNameFirstLine,
      @NonNull ShimmerBlock shimmerBlockBookNameSecondLine) {
    this.rootView = rootView;
    this.shimmerBlockAuthorNameFirstLine = shimmerBlockAuthorNameFirstLine;
    this.shimmerBlockAuthorNameSecondLine = shimmerBlockAuthorNameSecondLine;
    this.shimmerBlockBookCover = shimmerBlockBookCover;
    this.shimmerBlockBookNameFirstLine = shimmerBlockBookNameFirstLine;
    this.shimmerBlockBookNameSecondLine = shimmerBlockBookNameSecondLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the blocks in field order: the author lines first, then the cover, then the book name
   * lines; the first absent one ends the search. A view with a matching id that is not a
   * ShimmerBlock throws ClassCastException on assignment rather than the missing-view error.
   */
  @NonNull
  public static ListItemBookShimmerBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with this id is missing.
    int id;
    missingId: {
      id = R.id.shimmerBlockAuthorNameFirstLine;
      ShimmerBlock shimmerBlockAuthorNameFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBlockAuthorNameFirstLine == null) {
        break missingId;
      }

      id = R.id.shimmerBlockAuthorNameSecondLine;
      ShimmerBlock shimmerBlockAuthorNameSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBlockAuthorNameSecondLine == null) {
        break missingId;
      }

      id = R.id.shimmerBlockBookCover;
      ShimmerBlock shimmerBlockBookCover = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBlockBookCover == null) {
        break missingId;
      }

      id = R.id.shimmerBlockBookNameFirstLine;
      ShimmerBlock shimmerBlockBookNameFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBlockBookNameFirstLine == null) {
        break missingId;
      }

      id = R.id.shimmerBlockBookNameSecondLine;
      ShimmerBlock shimmerBlockBookNameSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBlockBookNameSecondLine == null) {
        break missingId;
      }

      // The root is cast only here, so a root of the wrong class is noticed only after all five
      // blocks were found.
      return new ListItemBookShimmerBinding((ConstraintLayout) rootView,
          shimmerBlockAuthorNameFirstLine, shimmerBlockAuthorNameSecondLine, shimmerBlockBookCover,
          shimmerBlockBookNameFirstLine, shimmerBlockBookNameSecondLine);
    }
    // id names the block that was missing; for example, it is shimmerBlockBookCover when both
    // author lines exist but the cover does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemBookShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params here; the view joins parent only
    // through the addView below.
    View root = inflater.inflate(R.layout.list_item_book_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
