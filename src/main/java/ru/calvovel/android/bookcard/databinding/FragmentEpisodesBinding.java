/*
 * Wraps the fragment_episodes layout, whose root is itself a RecyclerView, so root and rvEpisodes
 * hold the same view object. Both inflate overloads build the view tree and hand it to bind, which
 * only casts the root. Callers keep the binding and use getRoot as the fragment's content view.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.bookcard.R;

public final class FragmentEpisodesBinding implements ViewBinding {
  @NonNull
  public final RecyclerView root;

  @NonNull
  public final RecyclerView rvEpisodes;

  public FragmentEpisodesBinding(@NonNull RecyclerView root, @NonNull RecyclerView rvEpisodes) {
    this.root = root;
    this.rvEpisodes = rvEpisodes;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching; attaching, when asked for, is done separately just below.
    View root = inflater.inflate(R.layout.fragment_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpisodesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no wrapper, so the list is the root itself; a root of any other type fails
    // this cast with ClassCastException.
    RecyclerView rvEpisodes = (RecyclerView) rootView;

    return new FragmentEpisodesBinding((RecyclerView) rootView, rvEpisodes);
  }
}
