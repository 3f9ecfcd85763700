/*
 * Binds the selection_type_overlay_item layout to six required child views plus its
 * ConstraintLayout root. Either inflate overload builds the layout and ends in bind, and bind can
 * also take a root inflated elsewhere. bind looks each view up by ID in a fixed order and stops at
 * the first one not found, throwing an exception that names it. Otherwise it passes all of them to
 * the constructor, after which every field is final and non-null.
 */
package ru.calvovel.android.collections.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.calvovel.android.collections.R;

public final class SelectionTypeOverlayItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as a FrameLayout, so the view with this ID must be a FrameLayout or a subclass; any
   * other type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final FrameLayout background;

  @NonNull
  public final TextView counter;

  /**
   * Only positions other views and draws nothing, yet its absence still fails the binding.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final ShapeableImageView image1;

  @NonNull
  public final ShapeableImageView image2;

  public SelectionTypeOverlayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout background, @NonNull TextView counter, @NonNull Guideline guideline,
      @NonNull TextView headerTextView, @NonNull ShapeableImageView image1,
      @NonNull ShapeableImageView image2) {
    this.rootView = rootView;
    this.background = background;
    this.counter = counter;
    this.guideline = guideline;
    this.headerTextView = headerTextView;
    this.image1 = image1;
    this.image2 = image2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionTypeOverlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches by itself; the explicit addView does, and only when attachToParent
   * is true and parent is non-null.
   */
  @NonNull
  public static SelectionTypeOverlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selection_type_overlay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionTypeOverlayItemBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched, so after an early exit it identifies the missing
    // view.
    int id;
    // Any null lookup breaks to the throw below. For example, if image1 is absent then image2 is
    // never searched and the message names image1.
    missingId: {
      id = R.id.background;
      FrameLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header_text_view;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.image1;
      ShapeableImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ShapeableImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new SelectionTypeOverlayItemBinding((ConstraintLayout) rootView, background, counter,
          guideline, headerTextView, image1, image2);
    }
    // getResourceName gives the full package:type/entry name for the message, and no partial
    // binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
