/*
 * Wraps the store_banner_view_belverex layout, a lone FrameLayout, in a binding whose two fields
 * point at that same frame. Callers either inflate the layout through one of the two inflate
 * overloads or hand an existing view to bind. Every path ends in bind, which performs no child
 * lookups.
 */
package ru.calvovel.android.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.calvovel.android.store.R;

/**
 * A view binding class for the layout R.layout.store_banner_view_belverex.
 */
public final class StoreBannerViewBelverexBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flStoreBelverexBanner;

  public StoreBannerViewBelverexBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flStoreBelverexBanner) {
    this.rootView = rootView;
    this.flStoreBelverexBanner = flStoreBelverexBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBannerViewBelverexBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params generated from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreBannerViewBelverexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the returned view
    // equal to the layout root, which bind expects. With attachToParent true, a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.store_banner_view_belverex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBannerViewBelverexBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The banner frame is the layout root itself, so rootView and flStoreBelverexBanner are the
    // same object; a different root type throws ClassCastException.
    FrameLayout flStoreBelverexBanner = (FrameLayout) rootView;

    return new StoreBannerViewBelverexBinding(flStoreBelverexBanner, flStoreBelverexBanner);
  }
}
