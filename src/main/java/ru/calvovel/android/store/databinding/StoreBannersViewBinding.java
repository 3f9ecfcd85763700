/*
 * Binds the store_banners_view layout, whose root is a custom BannersView, so the same view is
 * reachable as getRoot() and as banners. The parentless inflate overload delegates to the
 * three-argument one, and both finish in bind.
 */
package ru.calvovel.android.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.calvovel.android.store.R;
import ru.calvovel.android.store.views.BannersView;

/**
 * A view binding class for the layout R.layout.store_banners_view.
 */
public final class StoreBannersViewBinding implements ViewBinding {
  @NonNull
  public final BannersView rootView;

  @NonNull
  public final BannersView banners;

  public StoreBannersViewBinding(@NonNull BannersView rootView, @NonNull BannersView banners) {
    this.rootView = rootView;
    this.banners = banners;
  }

  @Override
  @NonNull
  public BannersView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBannersViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreBannersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_banners_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBannersViewBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The layout root must itself be a BannersView; any other root type throws ClassCastException
    // here. No findViewById lookup is needed because the banner view is the root.
    BannersView banners = (BannersView) rootView;

    return new StoreBannersViewBinding(banners, banners);
  }
}
