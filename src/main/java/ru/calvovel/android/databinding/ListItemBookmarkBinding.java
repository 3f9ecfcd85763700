/*
 * Binds a bookmark list item: a LinearLayout root holding two TextViews, two ImageViews and a
 * RelativeLayout. Inflation goes through bind, which looks each child up by id in order and builds
 * the binding only when all are found. The first missing child is named in a NullPointerException.
 * The listItem field is not looked up, because it is the root itself.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ListItemBookmarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final RelativeLayout menuLayout;

  @NonNull
  public final TextView title;

  public ListItemBookmarkBinding(@NonNull LinearLayout rootView, @NonNull TextView duration,
      @NonNull ImageView image, @NonNull LinearLayout listItem, @NonNull ImageView menuImage,
      @NonNull RelativeLayout menuLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.duration = duration;
    this.image = image;
    this.listItem = listItem;
    this.menuImage = menuImage;
    this.menuLayout = menuLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params, while attachment is left to the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookmarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // listItem gets no findViewById: the root is cast and reused, so listItem and rootView
      // always refer to the same LinearLayout. This step cannot break to the error path; it can
      // only throw ClassCastException for a root that is not a LinearLayout.
      LinearLayout listItem = (LinearLayout) rootView;

      id = R.id.menuImage;
      ImageView menuImage = rootView.findViewById(id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      RelativeLayout menuLayout = rootView.findViewById(id);
      if (menuLayout == null) {
        break missingId;
      }

      // Last lookup. If only title is absent, the message names R.id.title, since id was
      // reassigned just before.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ListItemBookmarkBinding((LinearLayout) rootView, duration, image, listItem,
          menuImage, menuLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
