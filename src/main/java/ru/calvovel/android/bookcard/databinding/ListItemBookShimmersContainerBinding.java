/*
 * Wraps the shimmer container layout, whose root is itself the RecyclerView, so bind needs no
 * child lookups. inflate creates the layout and hands it to bind.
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

public final class ListItemBookShimmersContainerBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * Same object as rootView; bind passes the one cast root for both.
   */
  @NonNull
  public final RecyclerView rvBookShimmers;

  public ListItemBookShimmersContainerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvBookShimmers) {
    this.rootView = rootView;
    this.rvBookShimmers = rvBookShimmers;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookShimmersContainerBinding bind(@NonNull View rootView) {
    // An explicit check, because no child lookup exists that would otherwise fail on a null root;
    // Java callers can ignore the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a RecyclerView.
    RecyclerView rvBookShimmers = (RecyclerView) rootView;

    return new ListItemBookShimmersContainerBinding((RecyclerView) rootView, rvBookShimmers);
  }

  @NonNull
  public static ListItemBookShimmersContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookShimmersContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_book_shimmers_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
