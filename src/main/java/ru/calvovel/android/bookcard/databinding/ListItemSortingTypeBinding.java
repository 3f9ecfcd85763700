/*
 * Binding for list_item_sorting_type, a LinearLayout root holding an ImageView and a TextView.
 * bind finds ivSelectedStatus, takes the root itself as sortTypeRoot, then finds tvSortingLabel.
 * It returns the binding or throws a NullPointerException that names the first missing id.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;

public final class ListItemSortingTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectedStatus;

  /**
   * Refers to the same LinearLayout as rootView; no separate child carries this id in the lookup.
   */
  @NonNull
  public final LinearLayout sortTypeRoot;

  @NonNull
  public final TextView tvSortingLabel;

  public ListItemSortingTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectedStatus, @NonNull LinearLayout sortTypeRoot,
      @NonNull TextView tvSortingLabel) {
    this.rootView = rootView;
    this.ivSelectedStatus = ivSelectedStatus;
    this.sortTypeRoot = sortTypeRoot;
    this.tvSortingLabel = tvSortingLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSortingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSortingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_sorting_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSortingTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivSelectedStatus;
      ImageView ivSelectedStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedStatus == null) {
        break missingId;
      }

      // The root itself serves as sortTypeRoot, so no lookup is needed. This cast runs before
      // tvSortingLabel is searched, so a root that is not a LinearLayout fails here with
      // ClassCastException even if tvSortingLabel is also missing.
      LinearLayout sortTypeRoot = (LinearLayout) rootView;

      id = R.id.tvSortingLabel;
      TextView tvSortingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSortingLabel == null) {
        break missingId;
      }

      return new ListItemSortingTypeBinding((LinearLayout) rootView, ivSelectedStatus, sortTypeRoot,
          tvSortingLabel);
    }
    // id holds whichever of the two lookups failed, R.id.ivSelectedStatus or R.id.tvSortingLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
