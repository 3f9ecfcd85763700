/*
 * Binds one bookmark row: a LinearLayout root with duration and title texts, an image, and a menu
 * image alongside a menu RelativeLayout. The three-argument inflate lets a parent supply layout
 * params without attaching the row, then runs bind. bind can also take a row view that already
 * exists. bind looks up five children in a fixed order and throws at the first absent one.
 * listItem and rootView are the same object.
 */
package ru.calvovel.android.chapterlist.databinding;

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
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.chapterlist.R;

public final class ListItemBookmarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView image;

  /**
   * Set from the root itself in bind, so it and rootView refer to the same LinearLayout.
   */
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
    // With a non-null parent and false here, the row gets layout params from the parent but is not
    // added to it. addView adds it only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookmarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order: duration, image, menuImage, menuLayout, title. If both image
      // and title are absent, the message names image, because the block exits at the first
      // failure.
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      LinearLayout listItem = (LinearLayout) rootView;

      id = R.id.menuImage;
      // findChildViewById searches each child's whole subtree, so menuImage is found wherever it
      // sits beneath the root, including inside menuLayout.
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      RelativeLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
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
