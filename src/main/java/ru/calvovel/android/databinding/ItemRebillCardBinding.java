/*
 * Binds a layout whose root view is itself the rebill button, so no child lookups are needed. bind
 * checks the root for null, casts it to MaterialButton, and stores the same object as both
 * rootView and btnRebill.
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

public final class ItemRebillCardBinding implements ViewBinding {
  @NonNull
  public final MaterialButton rootView;

  @NonNull
  public final MaterialButton btnRebill;

  public ItemRebillCardBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton btnRebill) {
    this.rootView = rootView;
    this.btnRebill = btnRebill;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRebillCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRebillCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rebill_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRebillCardBinding bind(@NonNull View rootView) {
    // Explicit null check despite the NonNull annotation, so a null root fails with the message
    // rootView instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the button, so btnRebill is the same instance as rootView, and a root of any
    // other class throws ClassCastException.
    MaterialButton btnRebill = (MaterialButton) rootView;

    return new ItemRebillCardBinding((MaterialButton) rootView, btnRebill);
  }
}
