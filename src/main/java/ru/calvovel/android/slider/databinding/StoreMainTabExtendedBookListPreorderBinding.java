/*
 * Binds the store_main_tab_extended_book_list_preorder layout, whose root is itself the
 * ComposeView, so bind needs no child lookup and only casts. root and cvSoonInSalesContent are the
 * same view.
 */
package ru.calvovel.android.slider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.slider.R;

public final class StoreMainTabExtendedBookListPreorderBinding implements ViewBinding {
  @NonNull
  public final ComposeView root;

  @NonNull
  public final ComposeView cvSoonInSalesContent;

  public StoreMainTabExtendedBookListPreorderBinding(@NonNull ComposeView root,
      @NonNull ComposeView cvSoonInSalesContent) {
    this.root = root;
    this.cvSoonInSalesContent = cvSoonInSalesContent;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return root;
  }

  @NonNull
  public static StoreMainTabExtendedBookListPreorderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreMainTabExtendedBookListPreorderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_main_tab_extended_book_list_preorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreMainTabExtendedBookListPreorderBinding bind(@NonNull View rootView) {
    // This check is needed because casting null does not throw, so without it a null root would
    // pass through and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is anything other than a ComposeView.
    ComposeView cvSoonInSalesContent = (ComposeView) rootView;

    return new StoreMainTabExtendedBookListPreorderBinding((ComposeView) rootView,
        cvSoonInSalesContent);
  }
}
