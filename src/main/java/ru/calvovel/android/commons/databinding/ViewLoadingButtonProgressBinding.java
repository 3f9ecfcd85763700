/*
 * Wraps the loading-button progress layout, whose only view is a MaterialProgressBar root, so the
 * binding has no children to look up. inflate builds the view and optionally adds it to a parent
 * before passing it to bind.
 */
package ru.calvovel.android.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.calvovel.android.commons.R;

public final class ViewLoadingButtonProgressBinding implements ViewBinding {
  @NonNull
  public final MaterialProgressBar rootView;

  public ViewLoadingButtonProgressBinding(@NonNull MaterialProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingButtonProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingButtonProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_loading_button_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingButtonProgressBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because the annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new ViewLoadingButtonProgressBinding((MaterialProgressBar) rootView);
  }
}
