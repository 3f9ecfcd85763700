/*
 * Binds list_item_subscription_catalog_sale, a CardView holding seven TextViews: a title plus
 * three pairs named Ten, Thirdy and Twenty, each split into a value view and a Text view. inflate
 * builds the tree and hands the root to bind. bind looks up the seven ids one by one and either
 * builds the holder from all of them or throws for the first one missing. The fields are final, so
 * a holder keeps the views it was constructed with.
 */
package ru.calvovel.android.belverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.belverex.R;

public final class ListItemSubscriptionCatalogSaleBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView subscriptionTenPercent;

  @NonNull
  public final TextView subscriptionTenPercentText;

  @NonNull
  public final TextView subscriptionThirdyPercent;

  @NonNull
  public final TextView subscriptionThirdyPercentText;

  @NonNull
  public final TextView subscriptionTwentyPercent;

  @NonNull
  public final TextView subscriptionTwentyPercentText;

  @NonNull
  public final TextView tvCatalogSaleBelverexTitle;

  public ListItemSubscriptionCatalogSaleBinding(@NonNull CardView rootView,
      @NonNull TextView subscriptionTenPercent, @NonNull TextView subscriptionTenPercentText,
      @NonNull TextView subscriptionThirdyPercent, @NonNull TextView subscriptionThirdyPercentText,
      @NonNull TextView subscriptionTwentyPercent,
      @NonNull TextView subscriptionTwentyPercentText,
      @NonNull TextView tvCatalogSaleBelverexTitle) {
    this.rootView = rootView;
    this.subscriptionTenPercent = subscriptionTenPercent;
    this.subscriptionTenPercentText = subscriptionTenPercentText;
    this.subscriptionThirdyPercent = subscriptionThirdyPercent;
    this.subscriptionThirdyPercentText = subscriptionThirdyPercentText;
    this.subscriptionTwentyPercent = subscriptionTwentyPercent;
    this.subscriptionTwentyPercentText = subscriptionTwentyPercentText;
    this.tvCatalogSaleBelverexTitle = tvCatalogSaleBelverexTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubscriptionCatalogSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubscriptionCatalogSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so parent can supply layout
    // parameters. A caller that sets attachToParent to true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.list_item_subscription_catalog_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubscriptionCatalogSaleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: subscriptionTenPercent, its Text view, then the Thirdy pair,
    // then the Twenty pair, then the title. id always holds the most recent id tried, so the throw
    // after the block reports exactly the first missing view. For example, if the Ten pair is
    // present and subscriptionThirdyPercent is absent, the message names subscriptionThirdyPercent
    // and the last four ids are never checked.
    missingId: {
      id = R.id.subscriptionTenPercent;
      TextView subscriptionTenPercent = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTenPercent == null) {
        break missingId;
      }

      id = R.id.subscriptionTenPercentText;
      TextView subscriptionTenPercentText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTenPercentText == null) {
        break missingId;
      }

      id = R.id.subscriptionThirdyPercent;
      TextView subscriptionThirdyPercent = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionThirdyPercent == null) {
        break missingId;
      }

      id = R.id.subscriptionThirdyPercentText;
      TextView subscriptionThirdyPercentText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionThirdyPercentText == null) {
        break missingId;
      }

      id = R.id.subscriptionTwentyPercent;
      TextView subscriptionTwentyPercent = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTwentyPercent == null) {
        break missingId;
      }

      id = R.id.subscriptionTwentyPercentText;
      TextView subscriptionTwentyPercentText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTwentyPercentText == null) {
        break missingId;
      }

      // The resource id is underscored while the field is camel-cased, so renaming the id in the
      // layout requires changing this reference as well.
      id = R.id.tv_catalog_sale_belverex_title;
      TextView tvCatalogSaleBelverexTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogSaleBelverexTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Because all seven are TextViews,
      // swapping two would still compile but wire the wrong views to the fields.
      return new ListItemSubscriptionCatalogSaleBinding((CardView) rootView, subscriptionTenPercent,
          subscriptionTenPercentText, subscriptionThirdyPercent, subscriptionThirdyPercentText,
          subscriptionTwentyPercent, subscriptionTwentyPercentText, tvCatalogSaleBelverexTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
