/*
 * Wraps the read bottom banner layout, exposing only its ConstraintLayout root. There are no child
 * lookups, so bind can fail only on a null root or a root of another type.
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

public final class ReadBottomBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ReadBottomBannerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadBottomBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadBottomBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.read_bottom_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadBottomBannerBinding bind(@NonNull View rootView) {
    // Rejects null up front, since the cast below would let it through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a ConstraintLayout.
    return new ReadBottomBannerBinding((ConstraintLayout) rootView);
  }
}
