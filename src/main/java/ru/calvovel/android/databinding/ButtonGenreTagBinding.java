/*
 * Wraps a layout whose root is a MaterialButton and exposes that button both as rootView and as
 * button. The inflate overloads create the view and pass it to bind.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class ButtonGenreTagBinding implements ViewBinding {
  @NonNull
  public final MaterialButton rootView;

  @NonNull
  public final MaterialButton button;

  public ButtonGenreTagBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonGenreTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonGenreTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_genre_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonGenreTagBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made: button is the root itself cast to MaterialButton. Both fields
    // therefore refer to the same object, and a change made through one is visible through the
    // other.
    MaterialButton button = (MaterialButton) rootView;

    return new ButtonGenreTagBinding((MaterialButton) rootView, button);
  }
}
