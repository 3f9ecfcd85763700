/*
 * Binds a review section that pairs a RecyclerView with an included review card. The inflate
 * overloads build the tree and hand its root to bind. Bind resolves the recycler view, then finds
 * the included card's root by id and passes it to ListitemBookUserReviewForBookcardBinding.bind.
 * That call resolves the card's own children, so a failure can come from either layout.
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

public final class ListitemBookUserReviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested holder for the included card rather than a view; its getRoot is the view found under
   * review_layout.
   */
  @NonNull
  public final ListitemBookUserReviewForBookcardBinding reviewLayout;

  public ListitemBookUserReviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull ListitemBookUserReviewForBookcardBinding reviewLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.reviewLayout = reviewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemBookUserReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemBookUserReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root is returned and can be cast by bind.
    View root = inflater.inflate(R.layout.listitem_book_user_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemBookUserReviewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.ViewIds.recyclerView;
      // Resolved before review_layout, so a missing recycler view is reported even if the card is
      // also absent.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.review_layout;
      // Held as a plain View since only its id is known here; the nested bind below types and
      // resolves its contents.
      View reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException naming a view inside the included
      // card, and that exception leaves this method directly rather than through the missingId
      // exit.
      ListitemBookUserReviewForBookcardBinding binding_reviewLayout = ListitemBookUserReviewForBookcardBinding.bind(reviewLayout);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ListitemBookUserReviewBinding((LinearLayout) rootView, recyclerView,
          binding_reviewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
