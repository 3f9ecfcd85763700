/*
 * Wraps a layout whose root is a single TextView and gives typed access to it through rootView and
 * getRoot. The inflate overloads create the view and pass it to bind, which wraps it.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ButtonFilterTagBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ButtonFilterTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonFilterTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonFilterTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_filter_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonFilterTagBinding bind(@NonNull View rootView) {
    // No id lookup happens in this binding. The only checks are this null test, whose message is
    // just rootView, and the cast below, which throws ClassCastException when the view is not a
    // TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ButtonFilterTagBinding((TextView) rootView);
  }
}
