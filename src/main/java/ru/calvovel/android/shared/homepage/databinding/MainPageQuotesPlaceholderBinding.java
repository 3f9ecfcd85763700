/*
 * Wraps the quotes placeholder layout, whose root is a ShimmerFrameLayout with no looked-up
 * children. bind null-checks the root and stores it twice, once as rootView and once as
 * auxFlSearchMainTabPlaceholder.
 */
package ru.calvovel.android.shared.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.commons.views.shimmer.ShimmerFrameLayout;
import ru.calvovel.android.shared.homepage.R;

public final class MainPageQuotesPlaceholderBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  /**
   * Same object as rootView, taken from the root itself with no id lookup.
   */
  @NonNull
  public final ShimmerFrameLayout auxFlSearchMainTabPlaceholder;

  public MainPageQuotesPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout auxFlSearchMainTabPlaceholder) {
    this.rootView = rootView;
    this.auxFlSearchMainTabPlaceholder = auxFlSearchMainTabPlaceholder;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPageQuotesPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPageQuotesPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent makes addView throw; with it false, the parent only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.main_page_quotes_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPageQuotesPlaceholderBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts apply to the same object, so a root that is not a ShimmerFrameLayout fails at
    // this first cast with a ClassCastException.
    ShimmerFrameLayout auxFlSearchMainTabPlaceholder = (ShimmerFrameLayout) rootView;
    return new MainPageQuotesPlaceholderBinding((ShimmerFrameLayout) rootView, auxFlSearchMainTabPlaceholder);
  }
}
