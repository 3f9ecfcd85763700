/*
 * Gives typed access to the list_item_chapters_row layout: a LinearLayout root holding two
 * TextViews, chaptersTextView and commentsTextView. The inflate overloads create the view and pass
 * it to bind, which finds both TextViews by id and throws, naming the id, on the first one
 * missing. The root is exposed as both rootView and layoutChaptersRowRoot, which are the same
 * object.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;

public final class ListItemChaptersRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView chaptersTextView;

  @NonNull
  public final TextView commentsTextView;

  @NonNull
  public final LinearLayout layoutChaptersRowRoot;

  /**
   * The parameter order differs from the field order: layoutChaptersRowRoot comes second, before
   * the two TextViews, and bind passes its arguments in that order.
   */
  public ListItemChaptersRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutChaptersRowRoot, @NonNull TextView chaptersTextView,
      @NonNull TextView commentsTextView) {
    this.rootView = rootView;
    this.chaptersTextView = chaptersTextView;
    this.commentsTextView = commentsTextView;
    this.layoutChaptersRowRoot = layoutChaptersRowRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChaptersRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChaptersRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; when attachToParent is true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.list_item_chapters_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChaptersRowBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id still set to that lookup, so a layout missing both
    // TextViews reports chaptersTextView.
    missingId: {
      id = R.id.chaptersTextView;
      TextView chaptersTextView = ViewBindings.findChildViewById(rootView, id);
      if (chaptersTextView == null) {
        break missingId;
      }

      id = R.id.commentsTextView;
      TextView commentsTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentsTextView == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup; a root that is not a LinearLayout
      // throws ClassCastException here, after both TextViews were found.
      LinearLayout layoutChaptersRowRoot = (LinearLayout) rootView;

      return new ListItemChaptersRowBinding((LinearLayout) rootView, layoutChaptersRowRoot,
          chaptersTextView, commentsTextView);
    }
    // The name comes from the id held when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
