/*
 * Binds the fragment_other_book_versions layout, a bare RecyclerView that is both root and
 * rvOtherBooks. inflate creates the view from XML and delegates to bind, which casts the root and
 * stores it twice; no child lookup by id takes place.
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

public final class FragmentOtherBookVersionsBinding implements ViewBinding {
  @NonNull
  public final RecyclerView root;

  @NonNull
  public final RecyclerView rvOtherBooks;

  public FragmentOtherBookVersionsBinding(@NonNull RecyclerView root,
      @NonNull RecyclerView rvOtherBooks) {
    this.root = root;
    this.rvOtherBooks = rvOtherBooks;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentOtherBookVersionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherBookVersionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_other_book_versions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherBookVersionsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is needed because the root is the list; if the layout's root is not a RecyclerView
    // this cast throws ClassCastException.
    RecyclerView rvOtherBooks = (RecyclerView) rootView;

    return new FragmentOtherBookVersionsBinding((RecyclerView) rootView, rvOtherBooks);
  }
}
