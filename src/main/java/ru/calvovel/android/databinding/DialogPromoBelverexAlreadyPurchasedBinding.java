/*
 * Binds the layout of the already-purchased promo dialog. Its FrameLayout root holds a logo text
 * view, a share button of type CenterIconButtonView, a close image and a description. Both inflate
 * overloads end in bind, which checks four required children by id in order. It either returns a
 * binding with final references or throws, naming the first absent id.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.CenterIconButtonView;

public final class DialogPromoBelverexAlreadyPurchasedBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to FrameLayout. getRoot returns it.
   */
  @NonNull public final FrameLayout rootFrameLayout;

  @NonNull public final TextView auxTvBelverexLogoPromoAlreadyPurchased;

  /**
   * Typed as CenterIconButtonView, so the view with this id in the layout must be of that class.
   * Otherwise assigning the generic lookup result throws ClassCastException.
   */
  @NonNull public final CenterIconButtonView btnBelverexPromoShareAlreadyPurchased;

  @NonNull public final ImageView ivCloseBelverexPromoAlreadyPurchased;

  @NonNull public final TextView tvPromoBelverexAlreadyPurchasedDescription;

  public DialogPromoBelverexAlreadyPurchasedBinding(@NonNull FrameLayout rootFrameLayout,
      @NonNull TextView auxTvBelverexLogoPromoAlreadyPurchased,
      @NonNull CenterIconButtonView btnBelverexPromoShareAlreadyPurchased,
      @NonNull ImageView ivCloseBelverexPromoAlreadyPurchased,
      @NonNull TextView tvPromoBelverexAlreadyPurchasedDescription) {
    this.rootFrameLayout = rootFrameLayout;
    this.auxTvBelverexLogoPromoAlreadyPurchased = auxTvBelverexLogoPromoAlreadyPurchased;
    this.btnBelverexPromoShareAlreadyPurchased = btnBelverexPromoShareAlreadyPurchased;
    this.ivCloseBelverexPromoAlreadyPurchased = ivCloseBelverexPromoAlreadyPurchased;
    this.tvPromoBelverexAlreadyPurchasedDescription = tvPromoBelverexAlreadyPurchasedDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrameLayout;
  }

  @NonNull
  public static DialogPromoBelverexAlreadyPurchasedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller is responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoBelverexAlreadyPurchasedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is always the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.dialog_promo_belverex_already_purchased, parent, false);
    // Passing true with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoBelverexAlreadyPurchasedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id before each lookup lets the code after the labeled block report exactly which
      // child was missing.
      id = R.ViewIds.aux_tv_belverex_logo_promo_already_purchased;
      TextView auxTvBelverexLogoPromoAlreadyPurchased = ViewBindings.findChildViewById(rootView, id);
      if (auxTvBelverexLogoPromoAlreadyPurchased == null) {
        break missingId;
      }

      id = R.ViewIds.btn_belverex_promo_share_already_purchased;
      CenterIconButtonView btnBelverexPromoShareAlreadyPurchased = ViewBindings.findChildViewById(rootView, id);
      if (btnBelverexPromoShareAlreadyPurchased == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close_belverex_promo_already_purchased;
      ImageView ivCloseBelverexPromoAlreadyPurchased = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBelverexPromoAlreadyPurchased == null) {
        break missingId;
      }

      id = R.ViewIds.tv_promo_belverex_already_purchased_description;
      TextView tvPromoBelverexAlreadyPurchasedDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoBelverexAlreadyPurchasedDescription == null) {
        break missingId;
      }

      return new DialogPromoBelverexAlreadyPurchasedBinding((FrameLayout) rootView,
          auxTvBelverexLogoPromoAlreadyPurchased, btnBelverexPromoShareAlreadyPurchased,
          ivCloseBelverexPromoAlreadyPurchased, tvPromoBelverexAlreadyPurchasedDescription);
    }
    // Looks up the name of the failed id. For example, if the logo and share button were found but
    // the close image was not, the message names the close image's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
