/*
 * Wraps the item_placeholder_yearly_block layout, binding only its LinearLayout root and no
 * children. The inflate overloads inflate the layout without attaching it and pass it to bind,
 * which rejects null and casts the view to LinearLayout.
 */
package ru.calvovel.android.selvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.selvenix.R;

public final class ItemPlaceholderYearlyBlockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemPlaceholderYearlyBlockBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceholderYearlyBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceholderYearlyBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens separately below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_placeholder_yearly_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceholderYearlyBlockBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child IDs are checked, so any LinearLayout root passes; any other type fails with
    // ClassCastException.
    return new ItemPlaceholderYearlyBlockBinding((LinearLayout) rootView);
  }
}
