/*
 * Binds a bookshelf choice row made of an icon, a title and a book-count label under a
 * LinearLayout root. The inflate methods build the row and call bind, which requires each of the
 * three children in order. Only when all three are present does bind run the constructor;
 * otherwise it throws for the first one missing.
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
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class ListitemSelectBookShelfBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView shelfBookCount;

  @NonNull
  public final TextView shelfTitle;

  public ListitemSelectBookShelfBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconView, @NonNull TextView shelfBookCount,
      @NonNull TextView shelfTitle) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.shelfBookCount = shelfBookCount;
    this.shelfTitle = shelfTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemSelectBookShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemSelectBookShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build LayoutParams; the row is added to it separately, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_select_book_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemSelectBookShelfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids use camel case, so the layout must declare iconView, shelfBookCount and
      // shelfTitle with exactly this spelling.
      id = R.id.iconView;
      // findChildViewById returns null when the id is absent, and its result is cast to ImageView
      // on assignment.
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.shelfBookCount;
      TextView shelfBookCount = ViewBindings.findChildViewById(rootView, id);
      if (shelfBookCount == null) {
        break missingId;
      }

      id = R.id.shelfTitle;
      TextView shelfTitle = ViewBindings.findChildViewById(rootView, id);
      if (shelfTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class throws ClassCastException here, after the
      // three child lookups have succeeded.
      return new ListitemSelectBookShelfBinding((LinearLayout) rootView, iconView, shelfBookCount,
          shelfTitle);
    }
    // Runs only after a break, turning the failing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
