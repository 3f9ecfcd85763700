/*
 * Binds the banners_view layout, whose root is itself a BannersView. Bind does no child lookups,
 * so rootView and banners refer to the same object, and getRoot returns it.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;
import ru.calvovel.android.store.views.BannersView;

public final class BannersViewBinding implements ViewBinding {
  @NonNull
  public final BannersView rootView;

  @NonNull
  public final BannersView banners;

  public BannersViewBinding(@NonNull BannersView rootView, @NonNull BannersView banners) {
    this.rootView = rootView;
    this.banners = banners;
  }

  @Override
  @NonNull
  public BannersView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannersViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banners_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannersViewBinding bind(@NonNull View rootView) {
    // A null root fails at once with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a BannersView.
    BannersView banners = (BannersView) rootView;

    return new BannersViewBinding((BannersView) rootView, banners);
  }
}
