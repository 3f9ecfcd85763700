/*
 * Binds the fragment_filterable_book_list layout, rooted at a CoordinatorLayout, to typed fields
 * for a book list, a fast-filter row, filter and sorting controls and a refresh layout. inflate
 * builds the tree and passes its root to bind. bind checks eight ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Every field other than rootView holds
 * a child found by id, and none of them is the root itself. All fields are final and set once by
 * the constructor.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;

public final class FragmentFilterableBookListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AutofitRecyclerView booksList;

  @NonNull
  public final ConstraintLayout clFastFiltersHolder;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextView filtersButton;

  /**
   * This is a plain RecyclerView, while booksList is an AutofitRecyclerView. Each lookup result
   * takes its declared type, so a view of another class under the same id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final RecyclerView rvFastFilters;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvFiltersCounter;

  @NonNull
  public final TextView tvSorting;

  public FragmentFilterableBookListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AutofitRecyclerView booksList, @NonNull ConstraintLayout clFastFiltersHolder,
      @NonNull FrameLayout contentContainer, @NonNull TextView filtersButton,
      @NonNull RecyclerView rvFastFilters, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvFiltersCounter, @NonNull TextView tvSorting) {
    this.rootView = rootView;
    this.booksList = booksList;
    this.clFastFiltersHolder = clFastFiltersHolder;
    this.contentContainer = contentContainer;
    this.filtersButton = filtersButton;
    this.rvFastFilters = rvFastFilters;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvFiltersCounter = tvFiltersCounter;
    this.tvSorting = tvSorting;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterableBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterableBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the layout's own root, which bind casts to
    // CoordinatorLayout. A non-null parent still supplies layout parameters, and it must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_filterable_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterableBookListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the field names, and that order decides which id
      // is reported when several views are missing. For example, with both booksList and tvSorting
      // absent, only booksList is named.
      id = R.ViewIds.booksList;
      AutofitRecyclerView booksList = ViewBindings.findChildViewById(rootView, id);
      if (booksList == null) {
        break missingId;
      }

      id = R.ViewIds.clFastFiltersHolder;
      ConstraintLayout clFastFiltersHolder = ViewBindings.findChildViewById(rootView, id);
      if (clFastFiltersHolder == null) {
        break missingId;
      }

      id = R.ViewIds.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.ViewIds.filtersButton;
      TextView filtersButton = ViewBindings.findChildViewById(rootView, id);
      if (filtersButton == null) {
        break missingId;
      }

      id = R.ViewIds.rvFastFilters;
      RecyclerView rvFastFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFastFilters == null) {
        break missingId;
      }

      id = R.ViewIds.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tvFiltersCounter;
      TextView tvFiltersCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvFiltersCounter == null) {
        break missingId;
      }

      id = R.ViewIds.tvSorting;
      TextView tvSorting = ViewBindings.findChildViewById(rootView, id);
      if (tvSorting == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after all eight children are found. A wrong
      // root type is therefore reported as a ClassCastException, not as a missing id.
      return new FragmentFilterableBookListBinding((CoordinatorLayout) rootView, booksList,
          clFastFiltersHolder, contentContainer, filtersButton, rvFastFilters, swipeRefreshLayout,
          tvFiltersCounter, tvSorting);
    }
    // Each lookup assigns id just before searching, so id holds the failed id here.
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
