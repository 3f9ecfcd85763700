/*
 * Inflates or wraps the main_tab_load_more layout, whose root is a single FrameLayout, and exposes
 * it both as the binding root and as mainTabProgress. Both inflate overloads end in bind, which
 * only checks for null and casts the root, so no child lookup can fail.
 */
package ru.calvovel.android.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.calvovel.android.store.R;

/**
 * A view binding class for the layout R.layout.main_tab_load_more.
 */
public final class MainTabLoadMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout mainTabProgress;

  public MainTabLoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mainTabProgress) {
    this.rootView = rootView;
    this.mainTabProgress = mainTabProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_tab_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabLoadMoreBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    FrameLayout mainTabProgress = (FrameLayout) rootView;

    return new MainTabLoadMoreBinding(mainTabProgress, mainTabProgress);
  }
}
