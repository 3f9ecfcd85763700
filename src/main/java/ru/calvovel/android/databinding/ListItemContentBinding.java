/*
 * Binds a content list item: a FrameLayout root with a LinearLayout, two TextViews, an ImageView
 * and a ProgressBar found beneath it. bind checks five ids in a fixed order and builds the binding
 * only when all exist. Otherwise it throws a NullPointerException with the resource name of the
 * first missing view.
 */
package ru.calvovel.android.databinding;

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

import ru.calvovel.android.R;

public final class ListItemContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView ivContentItemAction;

  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final ProgressBar pbChapterDownload;

  @NonNull
  public final TextView title;

  public ListItemContentBinding(@NonNull FrameLayout rootView, @NonNull TextView duration,
      @NonNull ImageView ivContentItemAction, @NonNull LinearLayout listItem,
      @NonNull ProgressBar pbChapterDownload, @NonNull TextView title) {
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
  public static ListItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate addView, so it happens only
    // when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.iv_content_item_action;
      ImageView ivContentItemAction = rootView.findViewById(id);
      if (ivContentItemAction == null) {
        break missingId;
      }

      // Unlike the bookmark binding, listItem is a separate child found by id, not the root.
      // Because the root here is a FrameLayout, listItem and rootView are distinct views.
      id = R.id.list_item;
      LinearLayout listItem = rootView.findViewById(id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.pb_chapter_download;
      ProgressBar pbChapterDownload = rootView.findViewById(id);
      if (pbChapterDownload == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every lookup has succeeded, so a wrong root type
      // surfaces as a ClassCastException rather than a missing-view error.
      return new ListItemContentBinding((FrameLayout) rootView, duration, ivContentItemAction,
          listItem, pbChapterDownload, title);
    }
    // Example: with pb_chapter_download absent, the three earlier lookups pass and id holds
    // R.id.pb_chapter_download at the break. Its full resource name then follows the fixed prefix
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
