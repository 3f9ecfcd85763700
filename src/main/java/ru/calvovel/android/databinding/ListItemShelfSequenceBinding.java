/*
 * Binds the views of the list_item_shelf_sequence layout: a cover image, its FrameLayout, a number
 * text view, and the root RelativeLayout, which is exposed twice. inflate builds the layout and
 * passes its root to bind. bind checks the three children in order and only then builds the
 * instance.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ListItemShelfSequenceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView bookCoverImage;

  @NonNull
  public final FrameLayout bookCoverLayout;

  @NonNull
  public final TextView bookNumber;

  @NonNull
  public final RelativeLayout coverLayout;

  public ListItemShelfSequenceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bookCoverImage, @NonNull FrameLayout bookCoverLayout,
      @NonNull TextView bookNumber, @NonNull RelativeLayout coverLayout) {
    this.rootView = rootView;
    this.bookCoverImage = bookCoverImage;
    this.bookCoverLayout = bookCoverLayout;
    this.bookNumber = bookNumber;
    this.coverLayout = coverLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemShelfSequenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShelfSequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; the root is attached below, and only if
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_shelf_sequence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemShelfSequenceBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    missingId: {
      id = R.id.book_cover_image;
      ImageView bookCoverImage = rootView.findViewById(id);
      if (bookCoverImage == null) {
        break missingId;
      }

      id = R.id.book_cover_layout;
      FrameLayout bookCoverLayout = rootView.findViewById(id);
      if (bookCoverLayout == null) {
        break missingId;
      }

      id = R.id.book_number;
      TextView bookNumber = rootView.findViewById(id);
      if (bookNumber == null) {
        break missingId;
      }

      // coverLayout is the root itself, not a child, so coverLayout and rootView are always the
      // same object. Because the cast runs after the three lookups, a missing child is reported
      // before a wrong root type would be.
      RelativeLayout coverLayout = (RelativeLayout) rootView;

      return new ListItemShelfSequenceBinding((RelativeLayout) rootView, bookCoverImage,
          bookCoverLayout, bookNumber, coverLayout);
    }
    // Reports only the first absent view; if book_cover_layout and book_number are both missing,
    // the message names book_cover_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
