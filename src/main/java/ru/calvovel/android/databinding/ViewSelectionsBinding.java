/*
 * Gives typed access to the views of the view_selections layout: a header frame, its name label, a
 * content frame, a progress bar and a LimitedVelocityRecyclerView. Both inflate overloads end in
 * bind, which looks up each required child by id. If all are found, bind builds an immutable
 * holder; otherwise it throws, naming the first id it could not find. getRoot returns the
 * LinearLayout at the top of the layout.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;

public final class ViewSelectionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout bookListHeader;

  @NonNull
  public final TextView bookListName;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LimitedVelocityRecyclerView viewPager;

  public ViewSelectionsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bookListHeader, @NonNull TextView bookListName,
      @NonNull FrameLayout content, @NonNull ProgressBar progress,
      @NonNull LimitedVelocityRecyclerView viewPager) {
    this.rootView = rootView;
    this.bookListHeader = bookListHeader;
    this.bookListName = bookListName;
    this.content = content;
    this.progress = progress;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // parent, but leaves attaching to this method. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_selections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectionsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one exit. Because id always holds the last id
    // tried, after a break it names the missing view. For example, if book_list_name is absent, id
    // equals R.id.book_list_name and the message ends with that resource name.
    missingId: {
      id = R.id.book_list_header;
      FrameLayout bookListHeader = rootView.findViewById(id);
      if (bookListHeader == null) {
        break missingId;
      }

      id = R.id.book_list_name;
      TextView bookListName = rootView.findViewById(id);
      if (bookListName == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.view_pager;
      LimitedVelocityRecyclerView viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root fails here with
      // ClassCastException, after all five lookups have succeeded.
      return new ViewSelectionsBinding((LinearLayout) rootView, bookListHeader, bookListName,
          content, progress, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
