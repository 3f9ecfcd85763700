/*
 * Wraps a layout whose root is itself an ImageView with no children to look up, so bind only
 * checks and casts the root. The inflate overloads build the view and pass it to bind.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ListReferenceItemBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public ListReferenceItemBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListReferenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListReferenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the ImageView itself comes back rather than parent.
    View root = inflater.inflate(R.layout.list_reference_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListReferenceItemBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would reject null; the cast below accepts null and would
    // store it in a non-null field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView.
    return new ListReferenceItemBinding((ImageView) rootView);
  }
}
