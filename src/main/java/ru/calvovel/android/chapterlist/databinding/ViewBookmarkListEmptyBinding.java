/*
 * Binds the empty-bookmarks placeholder: a RelativeLayout root with an image and a text view. It
 * can be bound on its own through inflate or bind. It can also be bound as a nested layout, where
 * a parent binding passes its found root to the same bind. The root appears as both rootView and
 * emptyView.
 */
package ru.calvovel.android.chapterlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.chapterlist.R;

public final class ViewBookmarkListEmptyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView, taken from the cast in bind.
   */
  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ImageView noBookmarksImageView;

  @NonNull
  public final TextView noBookmarksTextView;

  public ViewBookmarkListEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyView, @NonNull ImageView noBookmarksImageView,
      @NonNull TextView noBookmarksTextView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.noBookmarksImageView = noBookmarksImageView;
    this.noBookmarksTextView = noBookmarksTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookmarkListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookmarkListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bookmark_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookmarkListEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast is the block's first step, so a root of another type fails with
      // ClassCastException before any child lookup. Every break comes after id is set, so the code
      // after the block always has an id to name.
      RelativeLayout emptyView = (RelativeLayout) rootView;

      id = R.id.noBookmarksImageView;
      ImageView noBookmarksImageView = ViewBindings.findChildViewById(rootView, id);
      if (noBookmarksImageView == null) {
        break missingId;
      }

      id = R.id.noBookmarksTextView;
      // If the image exists but the text view is missing, the message names noBookmarksTextView. A
      // parent binding that calls this bind receives this exception, not one naming its own ids.
      TextView noBookmarksTextView = ViewBindings.findChildViewById(rootView, id);
      if (noBookmarksTextView == null) {
        break missingId;
      }

      return new ViewBookmarkListEmptyBinding((RelativeLayout) rootView, emptyView,
          noBookmarksImageView, noBookmarksTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
