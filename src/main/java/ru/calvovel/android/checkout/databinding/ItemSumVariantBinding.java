/*
 * Wraps the item_sum_variant layout, which is a single TextView. bind casts the root once and uses
 * it for both fields, so sumVariantRoot and tvSumVariant always refer to the same text view.
 */
package ru.calvovel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.checkout.R;

public final class ItemSumVariantBinding implements ViewBinding {
  @NonNull
  public final TextView sumVariantRoot;

  @NonNull
  public final TextView tvSumVariant;

  public ItemSumVariantBinding(@NonNull TextView sumVariantRoot, @NonNull TextView tvSumVariant) {
    this.sumVariantRoot = sumVariantRoot;
    this.tvSumVariant = tvSumVariant;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return sumVariantRoot;
  }

  @NonNull
  public static ItemSumVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSumVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sum_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSumVariantBinding bind(@NonNull View rootView) {
    // A null cast would not fail, so this explicit check is the only thing that rejects a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a TextView throws ClassCastException here, before construction.
    TextView tvSumVariant = (TextView) rootView;

    return new ItemSumVariantBinding((TextView) rootView, tvSumVariant);
  }
}
