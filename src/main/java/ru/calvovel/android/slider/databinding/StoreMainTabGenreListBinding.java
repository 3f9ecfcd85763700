/*
 * Binds store_main_tab_genre_list, whose root is the ComposeView itself, so bind only checks for
 * null and casts; root and composable are the same object.
 */
package ru.calvovel.android.slider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.slider.R;

public final class StoreMainTabGenreListBinding implements ViewBinding {
  @NonNull
  public final ComposeView root;

  @NonNull
  public final ComposeView composable;

  public StoreMainTabGenreListBinding(@NonNull ComposeView root, @NonNull ComposeView composable) {
    this.root = root;
    this.composable = composable;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return root;
  }

  @NonNull
  public static StoreMainTabGenreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreMainTabGenreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true with a null parent, the call fails at addView, because parent is
    // only used for layout params during inflation.
    View root = inflater.inflate(R.layout.store_main_tab_genre_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreMainTabGenreListBinding bind(@NonNull View rootView) {
    // Needed because casting null does not throw, so without this check a null root would be
    // stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ComposeView composable = (ComposeView) rootView;

    return new StoreMainTabGenreListBinding((ComposeView) rootView, composable);
  }
}
