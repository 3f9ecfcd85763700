/*
 * Wraps the item_description_text layout, a single TextView root that the binding offers as both
 * rootView and descriptionText. The inflate overloads load the layout and delegate to bind.
 */
package ru.calvovel.android.user.mybooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.user.mybooks.R;

public final class ItemDescriptionTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Set by bind to the root TextView itself, so it and rootView are one object.
   */
  @NonNull
  public final TextView descriptionText;

  public ItemDescriptionTextBinding(@NonNull TextView rootView,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDescriptionTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDescriptionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this step; attaching is a separate addView,
    // done only when attachToParent is true and needing a non-null parent then.
    View root = inflater.inflate(R.layout.item_description_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDescriptionTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView descriptionText = (TextView) rootView;

    return new ItemDescriptionTextBinding((TextView) rootView, descriptionText);
  }
}
