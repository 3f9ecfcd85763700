/*
 * Wraps the layout_covers layout: a FrameLayout root holding three FrameLayout containers named
 * for single, double and triple covers, plus six image views. bind finds all nine children by id
 * in the order they are declared and builds the binding only when each one is present; otherwise
 * it throws, naming the first one missing. LayoutItemCollectionBinding binds this class on a
 * nested view, so a missing child here also makes that outer bind fail.
 */
package ru.calvovel.android.tiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.tiles.R;

public final class LayoutCoversBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewFirstCover;

  @NonNull
  public final ImageView imageViewFirstDoubleCover;

  @NonNull
  public final ImageView imageViewSecondCover;

  @NonNull
  public final ImageView imageViewSecondDoubleCover;

  @NonNull
  public final ImageView imageViewSingleCover;

  /**
   * Spelled with a lowercase v to match R.id.imageviewThirdCover, unlike the other image fields;
   * callers must use this exact name.
   */
  @NonNull
  public final ImageView imageviewThirdCover;

  @NonNull
  public final FrameLayout layoutDoubleCover;

  @NonNull
  public final FrameLayout layoutSingleCover;

  @NonNull
  public final FrameLayout layoutTripleCover;

  /**
   * bind passes the nine children by position. Several share the ImageView or FrameLayout type, so
   * reordering these parameters without changing that call would still compile and quietly swap
   * views.
   */
  public LayoutCoversBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageViewFirstCover,
      @NonNull ImageView imageViewFirstDoubleCover, @NonNull ImageView imageViewSecondCover,
      @NonNull ImageView imageViewSecondDoubleCover, @NonNull ImageView imageViewSingleCover,
      @NonNull ImageView imageviewThirdCover, @NonNull FrameLayout layoutDoubleCover,
      @NonNull FrameLayout layoutSingleCover, @NonNull FrameLayout layoutTripleCover) {
    this.rootView = rootView;
    this.imageViewFirstCover = imageViewFirstCover;
    this.imageViewFirstDoubleCover = imageViewFirstDoubleCover;
    this.imageViewSecondCover = imageViewSecondCover;
    this.imageViewSecondDoubleCover = imageViewSecondDoubleCover;
    this.imageViewSingleCover = imageViewSingleCover;
    this.imageviewThirdCover = imageviewThirdCover;
    this.layoutDoubleCover = layoutDoubleCover;
    this.layoutSingleCover = layoutSingleCover;
    this.layoutTripleCover = layoutTripleCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoversBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_covers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoversBinding bind(@NonNull View rootView) {
    // Lookups stop at the first miss. For example, if layoutSingleCover is absent, the six image
    // views and layoutDoubleCover were found, id is R.id.layoutSingleCover at the break, and
    // layoutTripleCover is never checked.
    int id;
    missingId: {
      id = R.id.imageViewFirstCover;
      ImageView imageViewFirstCover = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFirstCover == null) {
        break missingId;
      }

      id = R.id.imageViewFirstDoubleCover;
      ImageView imageViewFirstDoubleCover = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFirstDoubleCover == null) {
        break missingId;
      }

      id = R.id.imageViewSecondCover;
      ImageView imageViewSecondCover = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSecondCover == null) {
        break missingId;
      }

      id = R.id.imageViewSecondDoubleCover;
      ImageView imageViewSecondDoubleCover = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSecondDoubleCover == null) {
        break missingId;
      }

      id = R.id.imageViewSingleCover;
      ImageView imageViewSingleCover = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSingleCover == null) {
        break missingId;
      }

      id = R.id.imageviewThirdCover;
      ImageView imageviewThirdCover = ViewBindings.findChildViewById(rootView, id);
      if (imageviewThirdCover == null) {
        break missingId;
      }

      id = R.id.layoutDoubleCover;
      FrameLayout layoutDoubleCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoubleCover == null) {
        break missingId;
      }

      id = R.id.layoutSingleCover;
      FrameLayout layoutSingleCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleCover == null) {
        break missingId;
      }

      id = R.id.layoutTripleCover;
      FrameLayout layoutTripleCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutTripleCover == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException after
      // all nine lookups succeed.
      return new LayoutCoversBinding((FrameLayout) rootView, imageViewFirstCover,
          imageViewFirstDoubleCover, imageViewSecondCover, imageViewSecondDoubleCover,
          imageViewSingleCover, imageviewThirdCover, layoutDoubleCover, layoutSingleCover,
          layoutTripleCover);
    }
    // The message carries the resource name of the failed id, not its number, so the missing view
    // can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
