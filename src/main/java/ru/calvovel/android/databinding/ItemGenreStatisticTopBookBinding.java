/*
 * Binds a layout made of a single ImageView, so rootView and ivItemGenreStatisticBook are always
 * the same object. bind does no id lookup: it checks for null and casts the root, and inflate
 * feeds it the freshly inflated item_genre_statistic_top_book root.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ItemGenreStatisticTopBookBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView ivItemGenreStatisticBook;

  public ItemGenreStatisticTopBookBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivItemGenreStatisticBook) {
    this.rootView = rootView;
    this.ivItemGenreStatisticBook = ivItemGenreStatisticBook;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenreStatisticTopBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenreStatisticTopBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_genre_statistic_top_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenreStatisticTopBookBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so without this check the binding would be built with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here.
    ImageView ivItemGenreStatisticBook = (ImageView) rootView;

    return new ItemGenreStatisticTopBookBinding((ImageView) rootView, ivItemGenreStatisticBook);
  }
}
