/*
 * Binds the fragment_series_list layout, which is a single RecyclerView acting as both root and
 * recyclerViewSeries. The inflate overloads turn the XML into that view and pass it to bind, which
 * stores the same object in both fields without any lookup by id.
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

public final class FragmentSeriesListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView root;

  @NonNull
  public final RecyclerView recyclerViewSeries;

  public FragmentSeriesListBinding(@NonNull RecyclerView root,
      @NonNull RecyclerView recyclerViewSeries) {
    this.root = root;
    this.recyclerViewSeries = recyclerViewSeries;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSeriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false; the view is added to
    // parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_series_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The series list is the root view itself, so the cast stands in for a lookup; a root of
    // another type throws ClassCastException.
    RecyclerView recyclerViewSeries = (RecyclerView) rootView;

    return new FragmentSeriesListBinding((RecyclerView) rootView, recyclerViewSeries);
  }
}
