/*
 * Gives typed access to the list_item_collections_container layout: a ConstraintLayout root with
 * one RecyclerView, recyclerViewCollections. Inflating goes through bind, which finds the
 * RecyclerView by id and throws, naming the id, if it is missing. On success the binding holds the
 * root and that RecyclerView.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;

public final class ListItemCollectionsContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewCollections;

  public ListItemCollectionsContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewCollections) {
    this.rootView = rootView;
    this.recyclerViewCollections = recyclerViewCollections;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCollectionsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies LayoutParams only; the view is added to it only when attachToParent is
   * true, which then needs a non-null parent.
   */
  @NonNull
  public static ListItemCollectionsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_collections_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCollectionsContainerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id this block can break with is recyclerViewCollections.
    missingId: {
      id = R.id.recyclerViewCollections;
      RecyclerView recyclerViewCollections = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCollections == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new ListItemCollectionsContainerBinding((ConstraintLayout) rootView,
          recyclerViewCollections);
    }
    // Builds the package:type/entry name of the missing id for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
