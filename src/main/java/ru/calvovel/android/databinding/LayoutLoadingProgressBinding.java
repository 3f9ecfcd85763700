/*
 * Wraps the layout_loading_progress layout, whose root is a LinearLayout. inflate creates the
 * layout, optionally attaches it, and hands it to bind. bind casts the root and stores it twice,
 * so no child lookup can fail.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class LayoutLoadingProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bookLoadProgressLayout;

  public LayoutLoadingProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookLoadProgressLayout) {
    this.rootView = rootView;
    this.bookLoadProgressLayout = bookLoadProgressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingProgressBinding bind(@NonNull View rootView) {
    // An explicit null check, because the casts below would otherwise let a null root through
    // unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bookLoadProgressLayout is the same object as rootView, not a nested view. Showing, hiding or
    // changing it through either field affects the same layout.
    LinearLayout bookLoadProgressLayout = (LinearLayout) rootView;

    return new LayoutLoadingProgressBinding((LinearLayout) rootView, bookLoadProgressLayout);
  }
}
