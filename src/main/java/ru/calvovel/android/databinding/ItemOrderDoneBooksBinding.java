/*
 * Binds the item_order_done_books layout, whose LinearLayout root holds one RecyclerView, and
 * exposes both as final fields. inflate builds the view tree and hands it to bind. If the
 * RecyclerView is absent, bind throws a NullPointerException naming its ID; otherwise it casts the
 * root and constructs the binding.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class ItemOrderDoneBooksBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOrderDoneBookList;

  public ItemOrderDoneBooksBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOrderDoneBookList) {
    this.rootView = rootView;
    this.rvOrderDoneBookList = rvOrderDoneBookList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDoneBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDoneBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so its layout parameters shape the root; adding to it is left to the
    // attachToParent check, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_order_done_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDoneBooksBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewId.rvOrderDoneBookList;
      RecyclerView rvOrderDoneBookList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderDoneBookList == null) {
        break missingId;
      }

      // Reached only after the RecyclerView lookup succeeds; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemOrderDoneBooksBinding((LinearLayout) rootView, rvOrderDoneBookList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
