/*
 * Wraps the quotes loading container layout, whose LinearLayout root is the only view referenced;
 * inflate leads to bind, which just checks and casts that root.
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

public final class QuotesItemLoadingViewContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public QuotesItemLoadingViewContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuotesItemLoadingViewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuotesItemLoadingViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with the parent used only for layout parameters; when attachToParent is
    // true the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.quotes_item_loading_view_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuotesItemLoadingViewContainerBinding bind(@NonNull View rootView) {
    // A null would pass the cast silently, so it is rejected here before it can reach the non-null
    // field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new QuotesItemLoadingViewContainerBinding((LinearLayout) rootView);
  }
}
