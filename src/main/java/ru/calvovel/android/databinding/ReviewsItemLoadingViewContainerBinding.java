/*
 * Wraps the reviews_item_loading_view_container layout, whose LinearLayout root has no children
 * bound by id, so bind only checks for null and casts.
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

public final class ReviewsItemLoadingViewContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ReviewsItemLoadingViewContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewsItemLoadingViewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewsItemLoadingViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the result is this layout's root; parent, if given, supplies layout
    // params.
    View root = inflater.inflate(R.layout.reviews_item_loading_view_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsItemLoadingViewContainerBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and nothing enforces it at run time, so a null root is
    // rejected here, with the message rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ReviewsItemLoadingViewContainerBinding((LinearLayout) rootView);
  }
}
