/*
 * Gives typed access to the list_item_button layout, whose root is the only bound view: one
 * MaterialButton exposed both as rootView and as buttonAction. bind does no id lookup, so its
 * failures are a null view or a root of another type.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.bookcard.R;

public final class ListItemButtonBinding implements ViewBinding {
  @NonNull
  public final MaterialButton rootView;

  /**
   * Same instance as rootView, offered under a name that describes its role.
   */
  @NonNull
  public final MaterialButton buttonAction;

  public ListItemButtonBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton buttonAction) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemButtonBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException with the message
    // "rootView" instead of letting the cast pass null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a MaterialButton.
    MaterialButton buttonAction = (MaterialButton) rootView;

    return new ListItemButtonBinding((MaterialButton) rootView, buttonAction);
  }
}
