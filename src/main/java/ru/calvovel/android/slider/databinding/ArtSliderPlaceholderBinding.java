/*
 * Wraps the art slider placeholder layout, exposing its constraint layout root, a linear layout
 * and two text views. The inflate overloads build the tree from the layout resource, optionally
 * add it to a parent, and pass the root to bind. bind finds the linear layout and both text views
 * by id, and it fails on the first one that is missing. The root itself is exposed twice, as
 * rootView and as artSliderPlaceholderRoot.
 */
package ru.calvovel.android.slider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.slider.R;

public final class ArtSliderPlaceholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout artSliderPlaceholderLinearLayout;

  /**
   * Holds the same ConstraintLayout instance as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout artSliderPlaceholderRoot;

  @NonNull
  public final TextView listSubTitleTitleArtSliderPlaceholder;

  @NonNull
  public final TextView listTitleArtSliderPlaceholder;

  public ArtSliderPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout artSliderPlaceholderLinearLayout,
      @NonNull ConstraintLayout artSliderPlaceholderRoot,
      @NonNull TextView listSubTitleTitleArtSliderPlaceholder,
      @NonNull TextView listTitleArtSliderPlaceholder) {
    this.rootView = rootView;
    this.artSliderPlaceholderLinearLayout = artSliderPlaceholderLinearLayout;
    this.artSliderPlaceholderRoot = artSliderPlaceholderRoot;
    this.listSubTitleTitleArtSliderPlaceholder = listSubTitleTitleArtSliderPlaceholder;
    this.listTitleArtSliderPlaceholder = listTitleArtSliderPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtSliderPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; inflating with attach set to false and adding
   * afterward keeps the parent's layout params on the root.
   */
  @NonNull
  public static ArtSliderPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.art_slider_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtSliderPlaceholderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order linear layout, subtitle, title; the first one absent decides the
      // id reported below.
      id = R.id.art_slider_placeholder_linear_layout;
      LinearLayout artSliderPlaceholderLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (artSliderPlaceholderLinearLayout == null) {
        break missingId;
      }

      // No lookup is needed here because this field is the root itself, so it cannot be missing;
      // the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout artSliderPlaceholderRoot = (ConstraintLayout) rootView;

      id = R.id.listSubTitleTitleArtSliderPlaceholder;
      TextView listSubTitleTitleArtSliderPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (listSubTitleTitleArtSliderPlaceholder == null) {
        break missingId;
      }

      id = R.id.listTitleArtSliderPlaceholder;
      TextView listTitleArtSliderPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (listTitleArtSliderPlaceholder == null) {
        break missingId;
      }

      return new ArtSliderPlaceholderBinding((ConstraintLayout) rootView,
          artSliderPlaceholderLinearLayout, artSliderPlaceholderRoot,
          listSubTitleTitleArtSliderPlaceholder, listTitleArtSliderPlaceholder);
    }
    // getResourceName gives the package-qualified name of id, which by this point holds the id of
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
