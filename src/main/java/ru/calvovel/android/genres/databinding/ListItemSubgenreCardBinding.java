/*
 * Provides typed fields for the views of the list_item_subgenre_card layout, which has the same
 * view ids and types as the slider item but comes from its own layout resource. Callers inflate it
 * or bind an existing root. Either way, bind verifies the image container, card, main and shadow
 * images and title before the object exists, so every field is non-null afterwards.
 */
package ru.calvovel.android.genres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.commons.views.MaskedCardView;
import ru.calvovel.android.genres.R;

public final class ListItemSubgenreCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutImagesContainer;

  @NonNull
  public final MaskedCardView listItemSubgenreCardView;

  @NonNull
  public final AppCompatImageView subgenreMainImageView;

  @NonNull
  public final AppCompatImageView subgenreShadowImageView;

  @NonNull
  public final TextView subgenreTitleTextView;

  /**
   * No validation happens here; callers outside bind must supply the right views themselves.
   */
  public ListItemSubgenreCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutImagesContainer,
      @NonNull MaskedCardView listItemSubgenreCardView,
      @NonNull AppCompatImageView subgenreMainImageView,
      @NonNull AppCompatImageView subgenreShadowImageView,
      @NonNull TextView subgenreTitleTextView) {
    this.rootView = rootView;
    this.layoutImagesContainer = layoutImagesContainer;
    this.listItemSubgenreCardView = listItemSubgenreCardView;
    this.subgenreMainImageView = subgenreMainImageView;
    this.subgenreShadowImageView = subgenreShadowImageView;
    this.subgenreTitleTextView = subgenreTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubgenreCardBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for inflating with no parent and no attachment, so the root tag's layout
    // attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubgenreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches on its own. The parent only shapes the layout
    // params, and addView below attaches on request, which fails on a null parent.
    View root = inflater.inflate(R.layout.list_item_subgenre_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubgenreCardBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search. A break therefore carries the id of the first absent
    // view out of the block; if only subgenreTitleTextView is missing, the other four succeed and
    // the message names that title.
    missingId: {
      id = R.id.layoutImagesContainer;
      ConstraintLayout layoutImagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutImagesContainer == null) {
        break missingId;
      }

      id = R.id.listItemSubgenreCardView;
      MaskedCardView listItemSubgenreCardView = ViewBindings.findChildViewById(rootView, id);
      if (listItemSubgenreCardView == null) {
        break missingId;
      }

      id = R.id.subgenreMainImageView;
      AppCompatImageView subgenreMainImageView = ViewBindings.findChildViewById(rootView, id);
      if (subgenreMainImageView == null) {
        break missingId;
      }

      id = R.id.subgenreShadowImageView;
      AppCompatImageView subgenreShadowImageView = ViewBindings.findChildViewById(rootView, id);
      if (subgenreShadowImageView == null) {
        break missingId;
      }

      id = R.id.subgenreTitleTextView;
      TextView subgenreTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subgenreTitleTextView == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException after
      // all five lookups have passed.
      return new ListItemSubgenreCardBinding((ConstraintLayout) rootView, layoutImagesContainer,
          listItemSubgenreCardView, subgenreMainImageView, subgenreShadowImageView,
          subgenreTitleTextView);
    }
    // The numeric id is turned into its resource name so the thrown message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
