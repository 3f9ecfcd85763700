/*
 * Binds a list-item layout whose root is itself the only view: the root TextView doubles as the
 * load-more label, so bind does no child lookup and both fields reference the same object.
 */
package ru.calvovel.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.profile.R;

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
    // The attach flag is applied by addView instead of the inflater, so parent must be non-null
    // when it is true.
    View root = inflater.inflate(R.layout.item_genre_statistic_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenreStatisticLoadMoreBinding bind(@NonNull View rootView) {
    // Explicit null check, because the casts below would pass a null through without failing; a
    // root that is not a TextView throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvProfileStatisticsLoadMore = (TextView) rootView;

    return new ItemGenreStatisticLoadMoreBinding((TextView) rootView, tvProfileStatisticsLoadMore);
  }
}
