/*
 * Wraps the layout inflated below, a CardView holding a button, a closing image and two text
 * views, as final fields for direct use. Callers go through an inflate overload or call bind on an
 * existing root. Either way, bind checks the four children in declaration order and stops at the
 * first missing one. The missing one is then reported by resource name in a NullPointerException.
 * Nothing here changes after construction; the object only caches view references.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class DialogReadAdsFreeMegafonBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Typed as AppCompatButton, so the view under this id may be that class or any subclass. Another
   * view class fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AppCompatButton btnReadAdsFreeMegafon;

  @NonNull
  public final ImageView ivCloseAdsFreeMegafon;

  @NonNull
  public final TextView tvDescriptionAdsFreeMegafon;

  @NonNull
  public final TextView tvSkipAdsFreeMegafon;

  public DialogReadAdsFreeMegafonBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnReadAdsFreeMegafon, @NonNull ImageView ivCloseAdsFreeMegafon,
      @NonNull TextView tvDescriptionAdsFreeMegafon, @NonNull TextView tvSkipAdsFreeMegafon) {
    this.rootView = rootView;
    this.btnReadAdsFreeMegafon = btnReadAdsFreeMegafon;
    this.ivCloseAdsFreeMegafon = ivCloseAdsFreeMegafon;
    this.tvDescriptionAdsFreeMegafon = tvDescriptionAdsFreeMegafon;
    this.tvSkipAdsFreeMegafon = tvSkipAdsFreeMegafon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadAdsFreeMegafonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the returned card
    // has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadAdsFreeMegafonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit addView below does the attaching, so the value passed to bind is always the
    // card and never the parent.
    View root = inflater.inflate(R.layout.dialog_read_ads_free_megafon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadAdsFreeMegafonBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path, with id left on
    // the failing view.
    missingId: {
      id = R.id.btn_read_ads_free_megafon;
      AppCompatButton btnReadAdsFreeMegafon = rootView.findViewById(id);
      if (btnReadAdsFreeMegafon == null) {
        break missingId;
      }

      id = R.id.iv_close_ads_free_megafon;
      ImageView ivCloseAdsFreeMegafon = rootView.findViewById(id);
      if (ivCloseAdsFreeMegafon == null) {
        break missingId;
      }

      id = R.id.tv_description_ads_free_megafon;
      TextView tvDescriptionAdsFreeMegafon = rootView.findViewById(id);
      if (tvDescriptionAdsFreeMegafon == null) {
        break missingId;
      }

      id = R.id.tv_skip_ads_free_megafon;
      TextView tvSkipAdsFreeMegafon = rootView.findViewById(id);
      if (tvSkipAdsFreeMegafon == null) {
        break missingId;
      }

      // All four children are non-null here. The root must still be a CardView, or the cast throws
      // ClassCastException.
      return new DialogReadAdsFreeMegafonBinding((CardView) rootView, btnReadAdsFreeMegafon,
          ivCloseAdsFreeMegafon, tvDescriptionAdsFreeMegafon, tvSkipAdsFreeMegafon);
    }
    // Converts the numeric id of the absent view into its full resource name, so the exception
    // message identifies which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
