/*
 * Binds a single-image item layout whose root ImageView is also the book image, so both fields
 * point at one view and bind performs no child lookup by id.
 */
package ru.calvovel.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.profile.R;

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
    // Null parent with a false flag: the root is returned detached and without layout params from
    // a container.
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
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting null would succeed silently, hence the check above; a root that is not an ImageView
    // throws ClassCastException here.
    ImageView ivItemGenreStatisticBook = (ImageView) rootView;

    return new ItemGenreStatisticTopBookBinding((ImageView) rootView, ivItemGenreStatisticBook);
  }
}
