/*
 * Gives typed access to the views of the list_item_subscription_banner layout. The inflate
 * overloads load the layout and pass its root to bind. bind looks up six child IDs in a fixed
 * order and throws on the first one that is absent. Otherwise it builds the instance with the root
 * cast to ConstraintLayout. The references are final and are set once in the constructor.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.subscription.R;

public final class ListItemSubscriptionBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView auxIvBelverexTitleLabel;

  @NonNull
  public final FrameLayout auxIvBgBannerSubscriptionTop;

  @NonNull
  public final ImageView auxIvSaleSubscriptionBanner;

  @NonNull
  public final TextView auxTvSubscriptionBannerDescription;

  @NonNull
  public final Guideline guideline;

  /**
   * Kept as a plain View, so bind does no cast and accepts any view type found under the
   * litres_logo ID.
   */
  @NonNull
  public final View litresLogo;

  /**
   * Stores the references without checking them; bind verifies each one before calling it.
   */
  public ListItemSubscriptionBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView auxIvBelverexTitleLabel,
      @NonNull FrameLayout auxIvBgBannerSubscriptionTop,
      @NonNull ImageView auxIvSaleSubscriptionBanner,
      @NonNull TextView auxTvSubscriptionBannerDescription, @NonNull Guideline guideline,
      @NonNull View litresLogo) {
    this.rootView = rootView;
    this.auxIvBelverexTitleLabel = auxIvBelverexTitleLabel;
    this.auxIvBgBannerSubscriptionTop = auxIvBgBannerSubscriptionTop;
    this.auxIvSaleSubscriptionBanner = auxIvSaleSubscriptionBanner;
    this.auxTvSubscriptionBannerDescription = auxTvSubscriptionBannerDescription;
    this.guideline = guideline;
    this.litresLogo = litresLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubscriptionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubscriptionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs, while
    // parent only contributes layout params. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_item_subscription_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubscriptionBannerBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so breaking out of missingId reports the
    // first absent view in this order.
    int id;
    missingId: {
      id = R.id.aux_iv_belverex_title_label;
      TextView auxIvBelverexTitleLabel = (TextView) rootView.findViewById(id);
      if (auxIvBelverexTitleLabel == null) {
        break missingId;
      }

      id = R.id.aux_iv_bg_banner_subscription_top;
      FrameLayout auxIvBgBannerSubscriptionTop = (FrameLayout) rootView.findViewById(id);
      if (auxIvBgBannerSubscriptionTop == null) {
        break missingId;
      }

      id = R.id.aux_iv_sale_subscription_banner;
      ImageView auxIvSaleSubscriptionBanner = (ImageView) rootView.findViewById(id);
      if (auxIvSaleSubscriptionBanner == null) {
        break missingId;
      }

      id = R.id.aux_tv_subscription_banner_description;
      TextView auxTvSubscriptionBannerDescription = (TextView) rootView.findViewById(id);
      if (auxTvSubscriptionBannerDescription == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A view found under this ID but of a different type throws ClassCastException here, not the
      // missing-view error.
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.litres_logo;
      View litresLogo = rootView.findViewById(id);
      if (litresLogo == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root cast requires a
      // ConstraintLayout at the top of the layout.
      return new ListItemSubscriptionBannerBinding((ConstraintLayout) rootView,
          auxIvBelverexTitleLabel, auxIvBgBannerSubscriptionTop, auxIvSaleSubscriptionBanner,
          auxTvSubscriptionBannerDescription, guideline, litresLogo);
    }
    // The saved ID becomes a full resource name such as package:id/guideline, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
