/*
 * Binds the store_item_listen_banner layout, in which only the btn_app MaterialButton is required
 * and the image and two text views may be null. The root is kept as a plain View, so bind accepts
 * any root type. Both inflate overloads end in bind, which fails only when btn_app cannot be
 * found.
 */
package ru.calvovel.android.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.store.R;

/**
 * A view binding class for the layout R.layout.store_item_listen_banner.
 */
public final class StoreItemListenBannerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton btnApp;

  /**
   * Null when the bound tree has no view with this id, so callers check before use.
   */
  @Nullable
  public final ImageView image;

  /**
   * Like image, textView5 and textView6 are null whenever their ids are absent from the bound
   * tree.
   */
  @Nullable
  public final TextView textView5;

  @Nullable
  public final TextView textView6;

  public StoreItemListenBannerBinding(@NonNull View rootView, @NonNull MaterialButton btnApp,
      @Nullable ImageView image, @Nullable TextView textView5, @Nullable TextView textView6) {
    this.rootView = rootView;
    this.btnApp = btnApp;
    this.image = image;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemListenBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemListenBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_item_listen_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemListenBannerBinding bind(@NonNull View rootView) {
    // Only the button is required; the other views may be absent in some layout variants.
    int id;
    missingId: {
      id = R.id.btn_app;
      MaterialButton btnApp = rootView.findViewById(id);
      if (btnApp == null) {
        break missingId;
      }

      // These lookups never break, so a missing view just yields null. Their id assignments
      // therefore never reach the error path, and the message below can only name btn_app.
      id = R.id.image;
      ImageView image = rootView.findViewById(id);

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);

      // rootView is passed uncast, so no ClassCastException can arise from the root type here.
      return new StoreItemListenBannerBinding(rootView, btnApp, image, textView5, textView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
