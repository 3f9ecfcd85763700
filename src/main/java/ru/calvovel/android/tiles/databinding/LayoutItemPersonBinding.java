/*
 * Wraps layout_item_person: a ConstraintLayout root holding a cover image, a LinearLayout named
 * llMainContainer, and three text views named for author info, author name and books count.
 * inflate creates the view tree and passes its root to bind. bind looks the five children up in a
 * fixed order and builds the binding only when all of them exist; otherwise it throws, naming the
 * first missing id.
 */
package ru.calvovel.android.tiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.tiles.R;

public final class LayoutItemPersonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewCover;

  /**
   * Typed as LinearLayout because bind assigns the lookup result to that type; if the layout gives
   * this id to another kind of view, that assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llMainContainer;

  @NonNull
  public final TextView textViewAuthorInfo;

  @NonNull
  public final TextView textViewAuthorName;

  @NonNull
  public final TextView textViewBooksCount;

  public LayoutItemPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewCover, @NonNull LinearLayout llMainContainer,
      @NonNull TextView textViewAuthorInfo, @NonNull TextView textViewAuthorName,
      @NonNull TextView textViewBooksCount) {
    this.rootView = rootView;
    this.imageViewCover = imageViewCover;
    this.llMainContainer = llMainContainer;
    this.textViewAuthorInfo = textViewAuthorInfo;
    this.textViewAuthorName = textViewAuthorName;
    this.textViewBooksCount = textViewBooksCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root comes back rather than the parent;
    // attaching is done by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPersonBinding bind(@NonNull View rootView) {
    // id keeps the last id tried. For example, if textViewAuthorName is missing, three lookups
    // have succeeded, id ends at R.id.textViewAuthorName, and textViewBooksCount is never checked.
    int id;
    missingId: {
      id = R.id.imageViewCover;
      ImageView imageViewCover = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCover == null) {
        break missingId;
      }

      id = R.id.llMainContainer;
      LinearLayout llMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMainContainer == null) {
        break missingId;
      }

      id = R.id.textViewAuthorInfo;
      TextView textViewAuthorInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthorInfo == null) {
        break missingId;
      }

      id = R.id.textViewAuthorName;
      TextView textViewAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthorName == null) {
        break missingId;
      }

      id = R.id.textViewBooksCount;
      TextView textViewBooksCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewBooksCount == null) {
        break missingId;
      }

      return new LayoutItemPersonBinding((ConstraintLayout) rootView, imageViewCover,
          llMainContainer, textViewAuthorInfo, textViewAuthorName, textViewBooksCount);
    }
    // The message names the missing view by its resource name, and no partial binding is ever
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
