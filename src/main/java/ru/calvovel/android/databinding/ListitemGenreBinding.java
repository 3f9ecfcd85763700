/*
 * Binds the listitem_genre layout to typed fields: an arrow image, two text views for a genre's
 * name and book count, and the row itself. The inflate path is the same as the other list-item
 * bindings. bind checks the three child IDs in a fixed order and fails on the first one it cannot
 * find.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ListitemGenreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView genreBookCount;

  @NonNull
  public final TextView genreName;

  @NonNull
  public final LinearLayout listItem;

  public ListitemGenreBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView genreBookCount, @NonNull TextView genreName,
      @NonNull LinearLayout listItem) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.genreBookCount = genreBookCount;
    this.genreName = genreName;
    this.listItem = listItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below, and only when the
    // caller asks for it.
    View root = inflater.inflate(R.layout.listitem_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemGenreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order arrow, genreBookCount, genreName. If both arrow and genreName are
      // absent, only arrow is reported.
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.genreBookCount;
      TextView genreBookCount = rootView.findViewById(id);
      if (genreBookCount == null) {
        break missingId;
      }

      id = R.id.genreName;
      TextView genreName = rootView.findViewById(id);
      if (genreName == null) {
        break missingId;
      }

      // listItem is the root view itself, not a found child. It needs no null check and always
      // refers to the same object as rootView.
      LinearLayout listItem = (LinearLayout) rootView;

      return new ListitemGenreBinding((LinearLayout) rootView, arrow, genreBookCount, genreName,
          listItem);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
