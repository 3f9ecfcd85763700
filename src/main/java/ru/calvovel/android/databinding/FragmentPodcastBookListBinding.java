/*
 * Holds typed references to the views of the fragment_podcast_book_list layout, whose root is a
 * SwipeRefreshLayout. inflate builds the layout and passes its root to bind. bind finds the book
 * list and the content container by ID and reuses the root as the refresh layout, so rootView and
 * swipeRefreshLayout refer to the same object.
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

public final class FragmentPodcastBookListBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AutofitRecyclerView booksList;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * rootView and swipeRefreshLayout are separate fields, but bind passes the same instance for
   * both.
   */
  public FragmentPodcastBookListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AutofitRecyclerView booksList, @NonNull LinearLayout contentContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.booksList = booksList;
    this.contentContainer = contentContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPodcastBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. Attaching happens afterwards so that bind
    // gets the inflated root and not the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_podcast_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodcastBookListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the throw, and id still names the view that was missing.
    // booksList is checked before content_container, so it is the one reported when both are
    // absent.
    missingId: {
      id = R.id.booksList;
      AutofitRecyclerView booksList = (AutofitRecyclerView) rootView.findViewById(id);
      if (booksList == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = (LinearLayout) rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root view doubles as the swipe-to-refresh layout.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // The root cast just above throws ClassCastException if the root is not a
      // SwipeRefreshLayout. It is reached only after both child lookups succeed.
      return new FragmentPodcastBookListBinding(swipeRefreshLayout, booksList,
          contentContainer, swipeRefreshLayout);
    }
    // Turns the failed ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
