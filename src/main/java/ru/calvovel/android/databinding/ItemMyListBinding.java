/*
 * Wraps a layout whose root is a single ImageView, exposed as both root and text1. bind rejects
 * null, casts the view and looks up no children.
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

public final class ItemMyListBinding implements ViewBinding {
  @NonNull
  public final ImageView root;

  /**
   * The same ImageView as root; bind passes the cast root view for both fields.
   */
  @NonNull
  public final ImageView text1;

  public ItemMyListBinding(@NonNull ImageView root, @NonNull ImageView text1) {
    this.root = root;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static ItemMyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attaching is done below.
    View root = inflater.inflate(R.layout.item_my_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than ImageView throws ClassCastException here, after the null check
    // above.
    ImageView text1 = (ImageView) rootView;

    return new ItemMyListBinding(text1, text1);
  }
}
