/*
 * Binds the about-author fragment layout, a LinearLayout root, to a header text, a
 * NestedScrollView and a body text. inflate builds the tree from fragment_about_author and passes
 * it to bind. bind resolves the three children in that order and throws naming the first one not
 * found.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;
import ru.calvovel.android.R.ViewIds;

public final class FragmentAboutAuthorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView headerView;

  /**
   * A NestedScrollView, so it is resolved with that type. Any view placed inside it can still be
   * found from the root, because child lookups reach below the first level.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView;

  public FragmentAboutAuthorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerView, @NonNull NestedScrollView scrollView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.scrollView = scrollView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; if attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.fragment_about_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutAuthorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks to the error lines with id still set to it. All three views must be
    // found before the constructor runs.
    missingId: {
      id = ViewIds.header_view;
      TextView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = ViewIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, before any
      // missing-view check could report it.
      return new FragmentAboutAuthorBinding((LinearLayout) rootView, headerView, scrollView,
          textView);
    }
    // For example, if scroll_view is absent, text_view is never looked up and the message ends
    // with scroll_view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
