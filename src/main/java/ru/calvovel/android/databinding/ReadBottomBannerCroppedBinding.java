/*
 * Wraps the cropped read bottom banner layout, whose LinearLayout root is the only reference kept;
 * inflate builds the view tree and hands it to bind, which checks and casts the root.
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

public final class ReadBottomBannerCroppedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ReadBottomBannerCroppedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadBottomBannerCroppedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadBottomBannerCroppedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached even when attaching is requested, then added with addView, so a
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.read_bottom_banner_cropped, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadBottomBannerCroppedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new ReadBottomBannerCroppedBinding((LinearLayout) rootView);
  }
}
