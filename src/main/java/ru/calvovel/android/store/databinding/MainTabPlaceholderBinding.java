/*
 * Wraps the main tab placeholder layout, whose only bound view is its LinearLayout root. inflate
 * builds the tree and optionally adds it to a parent, and bind wraps the root without looking up
 * any children.
 */
package ru.calvovel.android.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.store.R;

public final class MainTabPlaceholderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public MainTabPlaceholderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view afterward, rather than at inflation, keeps the parent's layout params on the
    // root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.main_tab_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabPlaceholderBinding bind(@NonNull View rootView) {
    // This is the only check bind makes; with no child views to find, a non-null LinearLayout root
    // always yields a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MainTabPlaceholderBinding((LinearLayout) rootView);
  }
}
