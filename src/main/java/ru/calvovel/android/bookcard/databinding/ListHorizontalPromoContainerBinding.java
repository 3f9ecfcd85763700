/*
 * Wraps a layout whose root is itself the horizontal RecyclerView, so rootView and
 * recyclerViewHorizontalBooks are one object. bind needs no child lookups: it only rejects null
 * and casts.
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

public final class ListHorizontalPromoContainerBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerViewHorizontalBooks;

  public ListHorizontalPromoContainerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerViewHorizontalBooks) {
    this.rootView = rootView;
    this.recyclerViewHorizontalBooks = recyclerViewHorizontalBooks;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHorizontalPromoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHorizontalPromoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, supplies layout params only. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.list_horizontal_promo_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHorizontalPromoContainerBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException with the message "rootView"
    // instead of a later failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView rootView1 = (RecyclerView) rootView;

    return new ListHorizontalPromoContainerBinding(rootView1, rootView1);
  }
}
