/*
 * Gives typed access to the list_item_compose_container layout, whose root is a ComposeView and
 * which has no child views bound. bind only checks for null and casts the root.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.bookcard.R;

public final class ListItemComposeContainerBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  public ListItemComposeContainerBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemComposeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemComposeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; attachToParent true calls addView on it, so it
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_compose_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemComposeContainerBinding bind(@NonNull View rootView) {
    // Gives a null argument a NullPointerException with the message "rootView" rather than letting
    // the cast pass null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ComposeView.
    return new ListItemComposeContainerBinding((ComposeView) rootView);
  }
}
