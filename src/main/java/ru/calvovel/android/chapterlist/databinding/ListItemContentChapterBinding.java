/*
 * Binds the chapter list-item layout to typed fields: a FrameLayout root holding a LinearLayout,
 * two TextViews, an ImageView and a ProgressBar. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds the five children by ID and either builds the binding or
 * throws, naming the first child it could not find.
 */
package ru.calvovel.android.chapterlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.chapterlist.R;

public final class ListItemContentChapterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView ivContentItemAction;

  /**
   * A separate LinearLayout child found by ID; unlike fragmentChaptersRoot in the chapters screen
   * binding, it is not the root itself.
   */
  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final ProgressBar pbChapterDownload;

  @NonNull
  public final TextView title;

  public ListItemContentChapterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView duration, @NonNull ImageView ivContentItemAction,
      @NonNull LinearLayout listItem, @NonNull ProgressBar pbChapterDownload,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.duration = duration;
    this.ivContentItemAction = ivContentItemAction;
    this.listItem = listItem;
    this.pbChapterDownload = pbChapterDownload;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemContentChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemContentChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the item root. The optional addView afterwards
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.list_item_content_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemContentChapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run duration, action icon, list item, progress bar, then title, with id set before
    // each. If only title is absent, the exception text is the fixed prefix followed by title's
    // resource name.
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.iv_content_item_action;
      ImageView ivContentItemAction = ViewBindings.findChildViewById(rootView, id);
      if (ivContentItemAction == null) {
        break missingId;
      }

      id = R.id.list_item;
      LinearLayout listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.pb_chapter_download;
      ProgressBar pbChapterDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbChapterDownload == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; a root that is not a FrameLayout still
      // fails here with ClassCastException.
      return new ListItemContentChapterBinding((FrameLayout) rootView, duration,
          ivContentItemAction, listItem, pbChapterDownload, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
