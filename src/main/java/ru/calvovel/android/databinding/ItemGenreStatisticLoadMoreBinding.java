/*
 * Binds a layout made of a single TextView, so rootView and tvProfileStatisticsLoadMore are always
 * the same object. bind does no id lookup: it checks for null and casts the root, and inflate
 * feeds it the freshly inflated item_genre_statistic_load_more root.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ItemGenreStatisticLoadMoreBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvProfileStatisticsLoadMore;

  public ItemGenreStatisticLoadMoreBinding(@NonNull TextView rootView,
      @NonNull TextView tvProfileStatisticsLoadMore) {
    this.rootView = rootView;
    this.tvProfileStatisticsLoadMore = tvProfileStatisticsLoadMore;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenreStatisticLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenreStatisticLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_genre_statistic_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenreStatisticLoadMoreBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so without this check the binding would be built with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here.
    TextView tvProfileStatisticsLoadMore = (TextView) rootView;

    return new ItemGenreStatisticLoadMoreBinding((TextView) rootView, tvProfileStatisticsLoadMore);
  }
}
