/*
 * Wraps a layout whose root is a single ComposeView, exposed both as root and as
 * helperMiniArtBlockRoot. bind looks up no children: it only rejects a null view and casts it.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class HelperMiniArtBlockBinding implements ViewBinding {
  @NonNull
  public final ComposeView root;

  /**
   * Refers to the same ComposeView as root; bind passes that one view for both fields.
   */
  @NonNull
  public final ComposeView helperMiniArtBlockRoot;

  public HelperMiniArtBlockBinding(@NonNull ComposeView root,
      @NonNull ComposeView helperMiniArtBlockRoot) {
    this.root = root;
    this.helperMiniArtBlockRoot = helperMiniArtBlockRoot;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return root;
  }

  @NonNull
  public static HelperMiniArtBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelperMiniArtBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.helper_mini_art_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelperMiniArtBlockBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check stops a binding with null fields and gives a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A rootView of any other type throws ClassCastException.
    ComposeView helperMiniArtBlockRoot = (ComposeView) rootView;

    return new HelperMiniArtBlockBinding(helperMiniArtBlockRoot, helperMiniArtBlockRoot);
  }
}
