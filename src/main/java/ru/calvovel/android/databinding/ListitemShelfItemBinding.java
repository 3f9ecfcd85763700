/*
 * Binds the listitem_shelf_item layout: a LinearLayout that also serves as the shelf container,
 * plus title and count text views. inflate builds the view and passes it to bind. bind casts the
 * root first and then looks up the two text views by ID, throwing when either is absent.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ListitemShelfItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout bookShelfView;

  @NonNull
  public final TextView shelfItemCount;

  @NonNull
  public final TextView shelfItemTitle;

  public ListitemShelfItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookShelfView, @NonNull TextView shelfItemCount,
      @NonNull TextView shelfItemTitle) {
    this.rootView = rootView;
    this.bookShelfView = bookShelfView;
    this.shelfItemCount = shelfItemCount;
    this.shelfItemTitle = shelfItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemShelfItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemShelfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching, if requested, is done explicitly
    // afterwards.
    View root = inflater.inflate(R.layout.listitem_shelf_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemShelfItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast happens before any ID check. A root that is not a LinearLayout fails with
      // ClassCastException, not the missing-view error.
      LinearLayout bookShelfView = (LinearLayout) rootView;

      // The count is looked up before the title. If both are missing, the exception names
      // shelf_item_count.
      id = R.id.shelf_item_count;
      TextView shelfItemCount = rootView.findViewById(id);
      if (shelfItemCount == null) {
        break missingId;
      }

      id = R.id.shelf_item_title;
      TextView shelfItemTitle = rootView.findViewById(id);
      if (shelfItemTitle == null) {
        break missingId;
      }

      return new ListitemShelfItemBinding((LinearLayout) rootView, bookShelfView, shelfItemCount,
          shelfItemTitle);
    }
    // id was set just before the failed lookup, so the message names the view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
