/*
 * Binds view_story_duration_progress_bar, a layout whose root is itself a MaterialProgressBar with
 * no child views to find. bind therefore does no lookups: it only rejects null and casts the root.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.calvovel.android.R;

public final class ViewStoryDurationProgressBarBinding implements ViewBinding {
  @NonNull
  public final MaterialProgressBar rootView;

  public ViewStoryDurationProgressBarBinding(@NonNull MaterialProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoryDurationProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoryDurationProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_story_duration_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoryDurationProgressBarBinding bind(@NonNull View rootView) {
    // With no child lookups there is no ID to report, so a null root is signalled by the parameter
    // name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialProgressBar throws ClassCastException here.
    return new ViewStoryDurationProgressBarBinding((MaterialProgressBar) rootView);
  }
}
