/*
 * Binds the listen_bottom_banner layout, exposing only its ConstraintLayout root with no child
 * fields. inflate builds the layout and passes the root to bind, which checks it for null and
 * casts it.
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

public final class ListenBottomBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ListenBottomBannerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenBottomBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenBottomBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's LayoutParams; attaching happens below when requested and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.listen_bottom_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenBottomBannerBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation, and its message is just
    // "rootView" rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here; no missing-view error
    // can arise from this binding.
    return new ListenBottomBannerBinding((ConstraintLayout) rootView);
  }
}
