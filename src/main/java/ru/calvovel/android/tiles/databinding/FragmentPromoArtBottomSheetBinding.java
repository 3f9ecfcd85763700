/*
 * Wraps the fragment_promo_art_bottom_sheet layout in a LinearLayout root with two required text
 * views. The inflate overloads build the view tree and pass its root to bind. bind looks both text
 * views up by id and returns a binding only when both exist, so any binding it returns holds every
 * view.
 */
package ru.calvovel.android.tiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.tiles.R;

public final class FragmentPromoArtBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textViewPromo;

  @NonNull
  public final TextView textViewPromoCopyLink;

  public FragmentPromoArtBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewPromo, @NonNull TextView textViewPromoCopyLink) {
    this.rootView = rootView;
    this.textViewPromo = textViewPromo;
    this.textViewPromoCopyLink = textViewPromoCopyLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoArtBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoArtBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent, while the parent still supplies layout params; attaching is done by hand below. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_promo_art_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoArtBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the throw, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.textViewPromo;
      TextView textViewPromo = ViewBindings.findChildViewById(rootView, id);
      if (textViewPromo == null) {
        break missingId;
      }

      id = R.id.textViewPromoCopyLink;
      TextView textViewPromoCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewPromoCopyLink == null) {
        break missingId;
      }

      return new FragmentPromoArtBottomSheetBinding((LinearLayout) rootView, textViewPromo,
          textViewPromoCopyLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
