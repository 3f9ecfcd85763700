/*
 * Wraps the keyboard_popup layout, a single FrameLayout that serves as both root and resize
 * container. bind casts the root and uses it for both fields, so keyboardPopupRoot and
 * keyResizeContainer are one object. Sizing that container therefore sizes the whole popup view.
 */
package ru.calvovel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.checkout.R;

public final class KeyboardPopupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout keyboardPopupRoot;

  @NonNull
  public final FrameLayout keyResizeContainer;

  public KeyboardPopupBinding(@NonNull FrameLayout keyboardPopupRoot,
      @NonNull FrameLayout keyResizeContainer) {
    this.keyboardPopupRoot = keyboardPopupRoot;
    this.keyResizeContainer = keyResizeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return keyboardPopupRoot;
  }

  @NonNull
  public static KeyboardPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.keyboard_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardPopupBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so only this check stops a null root from reaching the @NonNull
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException here.
    FrameLayout keyResizeContainer = (FrameLayout) rootView;

    return new KeyboardPopupBinding((FrameLayout) rootView, keyResizeContainer);
  }
}
