/*
 * Wraps a banner layout whose ConstraintLayout root is the only view it exposes. No children are
 * looked up, so bind only checks the root for null and casts it.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class LivelibBottomBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LivelibBottomBannerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivelibBottomBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivelibBottomBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the banner root, not parent, is returned for bind.
    View root = inflater.inflate(R.layout.livelib_bottom_banner, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivelibBottomBannerBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, so this is the only null check; the cast below would let
    // null through into the non-null field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new LivelibBottomBannerBinding((ConstraintLayout) rootView);
  }
}
