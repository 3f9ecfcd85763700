/*
 * Wraps the livelib_bottom_banner_cropped layout, whose only bound view is its LinearLayout root.
 * inflate builds the layout and passes it to bind. bind has no child IDs to check, so it only
 * rejects a null root and casts it.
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

public final class LivelibBottomBannerCroppedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LivelibBottomBannerCroppedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivelibBottomBannerCroppedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivelibBottomBannerCroppedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the banner's own root is returned, and attaching to parent is left
    // to the flag below.
    View root = inflater.inflate(R.layout.livelib_bottom_banner_cropped, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivelibBottomBannerCroppedBinding bind(@NonNull View rootView) {
    // No findViewById call runs here that would fail on a null view, so a null root is rejected
    // explicitly, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root other than a LinearLayout throws ClassCastException at this cast.
    return new LivelibBottomBannerCroppedBinding((LinearLayout) rootView);
  }
}
