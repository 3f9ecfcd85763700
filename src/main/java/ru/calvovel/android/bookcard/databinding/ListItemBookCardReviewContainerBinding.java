/*
 * Binds the review container layout, whose only tracked child is a RecyclerView, to typed fields.
 * inflate builds the layout and calls bind, which finds that child and then casts the root to
 * ConstraintLayout.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;

public final class ListItemBookCardReviewContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewBookCardReviews;

  public ListItemBookCardReviewContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewBookCardReviews) {
    this.rootView = rootView;
    this.recyclerViewBookCardReviews = recyclerViewBookCardReviews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookCardReviewContainerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a missing RecyclerView is the only way to reach the throw below, so
    // its resource name is always the one reported.
    missingId: {
      id = R.id.recyclerViewBookCardReviews;
      RecyclerView recyclerViewBookCardReviews = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBookCardReviews == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds; a root of another class throws
      // ClassCastException here.
      return new ListItemBookCardReviewContainerBinding((ConstraintLayout) rootView,
          recyclerViewBookCardReviews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemBookCardReviewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookCardReviewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is inflated unattached and
    // then added to it by hand.
    View root = inflater.inflate(R.layout.list_item_book_card_review_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
