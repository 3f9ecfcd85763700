/*
 * Wraps the error layout, whose top view is a LinearLayout that is exposed both as root and as
 * errorLayout. inflate creates the view and passes it to bind; bind can also wrap a view that
 * already exists.
 */
package ru.calvovel.android.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.commons.R;

public final class CommonErrorLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout errorLayout;

  public CommonErrorLayoutBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout errorLayout) {
    this.root = root;
    this.errorLayout = errorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonErrorLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // errorLayout is the root itself, so no child lookup is done, and a root of any other type
    // fails this cast with ClassCastException.
    LinearLayout errorLayout = (LinearLayout) rootView;

    return new CommonErrorLayoutBinding((LinearLayout) rootView, errorLayout);
  }

  @NonNull
  public static CommonErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
