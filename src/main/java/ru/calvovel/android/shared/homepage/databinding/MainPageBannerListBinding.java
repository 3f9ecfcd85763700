/*
 * Wraps the banner list layout, whose root is itself a BannersView, so the binding exposes no
 * children and bind does no id lookups; it only checks the root for null and casts it.
 */
package ru.calvovel.android.shared.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.banner.BannersView;
import ru.calvovel.android.shared.homepage.R;

public final class MainPageBannerListBinding implements ViewBinding {
  @NonNull
  public final BannersView rootView;

  public MainPageBannerListBinding(@NonNull BannersView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BannersView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPageBannerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPageBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params for the root. When attachToParent is true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.main_page_banner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPageBannerListBinding bind(@NonNull View rootView) {
    // Rejects a null root with a message of just "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException here.
    return new MainPageBannerListBinding((BannersView) rootView);
  }
}
