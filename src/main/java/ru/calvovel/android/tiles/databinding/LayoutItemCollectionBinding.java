/*
 * Wraps layout_item_collection: a ConstraintLayout root with a name text view, a book-count text
 * view and a nested covers view, which is itself wrapped by LayoutCoversBinding. bind resolves the
 * nested view, binds it through LayoutCoversBinding.bind, then checks the two text views. So a
 * complete result also contains a complete covers binding.
 */
package ru.calvovel.android.tiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.tiles.R;

public final class LayoutItemCollectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view: callers reach the cover views through it, e.g.
   * layoutCovers.imageViewSingleCover, and layoutCovers.getRoot() returns the nested root.
   */
  @NonNull
  public final LayoutCoversBinding layoutCovers;

  @NonNull
  public final TextView textViewCollectionBookCount;

  @NonNull
  public final TextView textViewCollectionName;

  public LayoutItemCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCoversBinding layoutCovers, @NonNull TextView textViewCollectionBookCount,
      @NonNull TextView textViewCollectionName) {
    this.rootView = rootView;
    this.layoutCovers = layoutCovers;
    this.textViewCollectionBookCount = textViewCollectionBookCount;
    this.textViewCollectionName = textViewCollectionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCollectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutCovers;
      // Typed as View because only LayoutCoversBinding.bind needs its concrete type, and that bind
      // casts it to FrameLayout.
      View layoutCovers = ViewBindings.findChildViewById(rootView, id);
      if (layoutCovers == null) {
        break missingId;
      }
      // Runs before the text views are checked. A covers view missing any of its nine children
      // throws from the nested bind, naming that child, even if a text view here is also missing.
      LayoutCoversBinding binding_layoutCovers = LayoutCoversBinding.bind(layoutCovers);

      id = R.id.textViewCollectionBookCount;
      TextView textViewCollectionBookCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCollectionBookCount == null) {
        break missingId;
      }

      id = R.id.textViewCollectionName;
      TextView textViewCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCollectionName == null) {
        break missingId;
      }

      return new LayoutItemCollectionBinding((ConstraintLayout) rootView, binding_layoutCovers,
          textViewCollectionBookCount, textViewCollectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
