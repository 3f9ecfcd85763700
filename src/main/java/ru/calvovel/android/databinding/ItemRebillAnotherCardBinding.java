/*
 * Wraps the item_rebill_another_card layout, whose root is itself a MaterialButton with no child
 * views to resolve. inflate creates and optionally attaches that button, and bind only casts the
 * root, so the binding's single field is the button.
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

public final class ItemRebillAnotherCardBinding implements ViewBinding {
  @NonNull
  public final MaterialButton rootView;

  public ItemRebillAnotherCardBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRebillAnotherCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRebillAnotherCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rebill_another_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRebillAnotherCardBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast silently and yield a binding holding null,
    // since there are no child lookups here to catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRebillAnotherCardBinding((MaterialButton) rootView);
  }
}
