/*
 * Wraps the fragment_book_list_postponed layout so callers get typed references to its views
 * instead of repeated findViewById calls. A binding comes either from inflate, which builds the
 * view tree and hands its root to bind, or from bind called directly on a root inflated elsewhere.
 * bind checks each required view in turn and throws an exception naming the first absent one, so
 * every field of a returned binding is non-null.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;

public final class FragmentBookListPostponedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutofitRecyclerView booksList;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * This is the same object as rootView, because bind takes it from the root itself rather than
   * looking it up.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentBookListPostponedBinding(@NonNull LinearLayout rootView,
      @NonNull AutofitRecyclerView booksList, @NonNull LinearLayout contentContainer,
      @NonNull LinearLayout mainLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.booksList = booksList;
    this.contentContainer = contentContainer;
    this.mainLayout = mainLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookListPostponedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookListPostponedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the addView below does the attaching, so
    // attachToParent true needs a non-null parent. The parent is still passed so the inflater can
    // build layout params for the root from it.
    View root = inflater.inflate(R.layout.fragment_book_list_postponed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookListPostponedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id before searching, so leaving the block by break lets the code after it
    // report exactly the view that failed. Reaching the return means all lookups succeeded. For
    // example, if booksList is found but content_container is not, id still equals
    // R.id.content_container when the error is built.
    missingId: {
      id = R.id.booksList;
      AutofitRecyclerView booksList = rootView.findViewById(id);
      if (booksList == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      // A root of a type other than LinearLayout fails this cast with a ClassCastException, not
      // with the missing-view error.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentBookListPostponedBinding((LinearLayout) rootView, booksList,
          contentContainer, mainLayout, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
