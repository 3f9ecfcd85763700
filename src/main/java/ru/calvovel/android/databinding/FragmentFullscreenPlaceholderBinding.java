/*
 * Binds fragment_fullscreen_placeholder, a CoordinatorLayout root with an AppBarLayout, a Toolbar
 * and a FrameLayout content area. inflate produces the tree and hands it to bind; bind can equally
 * wrap a root inflated elsewhere. All three child views must be present. The first absent one, in
 * the order action_bar, app_bar_fullscreen_placeholder, content_frame, is named in the thrown
 * exception.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.calvovel.android.R;

public final class FragmentFullscreenPlaceholderBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar actionBar;

  @NonNull
  public final AppBarLayout appBarFullscreenPlaceholder;

  @NonNull
  public final FrameLayout contentFrame;

  public FragmentFullscreenPlaceholderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar actionBar, @NonNull AppBarLayout appBarFullscreenPlaceholder,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBarFullscreenPlaceholder = appBarFullscreenPlaceholder;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullscreenPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullscreenPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching through addView below requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fullscreen_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullscreenPlaceholderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // findViewById searches the whole subtree under rootView, so the order of lookups does not
    // depend on how the views are nested. The order only decides which missing view is reported
    // first.
    missingId: {
      id = R.id.action_bar;
      Toolbar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.app_bar_fullscreen_placeholder;
      AppBarLayout appBarFullscreenPlaceholder = rootView.findViewById(id);
      if (appBarFullscreenPlaceholder == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout without a check, so a root of another type throws
      // ClassCastException.
      return new FragmentFullscreenPlaceholderBinding((CoordinatorLayout) rootView, actionBar,
          appBarFullscreenPlaceholder, contentFrame);
    }
    // The id is resolved to its package:type/name string, so the message shows a readable view
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
