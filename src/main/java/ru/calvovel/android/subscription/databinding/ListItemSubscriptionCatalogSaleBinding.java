/*
 * Gives typed access to seven TextViews inside the list_item_subscription_catalog_sale layout,
 * whose root is a CardView. The inflate overloads load the layout and forward its root to bind.
 * bind looks up each ID in a fixed order and either builds the instance or throws on the first ID
 * it cannot find. The fields are final, so an instance stays tied to the one inflated tree it was
 * built from.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.subscription.R;

public final class ListItemSubscriptionCatalogSaleBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * The Ten, Thirdy and Twenty names each appear twice, once bare and once with a Text suffix, and
   * each matches its own layout ID.
   */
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

  /**
   * Takes the views in the same order as bind looks them up; it stores them without any checks.
   */
  public ListItemSubscriptionCatalogSaleBinding(@NonNull CardView rootView,
      @NonNull TextView subscriptionTenPercent, @NonNull TextView subscriptionTenPercentText,
      @NonNull TextView subscriptionThirdyPercent,
      @NonNull TextView subscriptionThirdyPercentText,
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
    // The false argument makes inflate return the layout's own root rather than the parent;
    // attaching happens below. attachToParent set to true needs a non-null parent, otherwise
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_subscription_catalog_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubscriptionCatalogSaleBinding bind(@NonNull View rootView) {
    // Each ID is written to id before its lookup, so a break leaves id pointing at the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.subscriptionTenPercent;
      TextView subscriptionTenPercent = (TextView) rootView.findViewById(id);
      if (subscriptionTenPercent == null) {
        break missingId;
      }

      id = R.id.subscriptionTenPercentText;
      TextView subscriptionTenPercentText = (TextView) rootView.findViewById(id);
      if (subscriptionTenPercentText == null) {
        break missingId;
      }

      // Checked after both Ten IDs, so a layout missing subscriptionThirdyPercent and
      // subscriptionTwentyPercent reports only subscriptionThirdyPercent.
      id = R.id.subscriptionThirdyPercent;
      TextView subscriptionThirdyPercent = (TextView) rootView.findViewById(id);
      if (subscriptionThirdyPercent == null) {
        break missingId;
      }

      id = R.id.subscriptionThirdyPercentText;
      TextView subscriptionThirdyPercentText = (TextView) rootView.findViewById(id);
      if (subscriptionThirdyPercentText == null) {
        break missingId;
      }

      id = R.id.subscriptionTwentyPercent;
      TextView subscriptionTwentyPercent = (TextView) rootView.findViewById(id);
      if (subscriptionTwentyPercent == null) {
        break missingId;
      }

      id = R.id.subscriptionTwentyPercentText;
      TextView subscriptionTwentyPercentText = (TextView) rootView.findViewById(id);
      if (subscriptionTwentyPercentText == null) {
        break missingId;
      }

      // The last lookup; a TextView missing here means every Percent view was found but the
      // instance is still not built.
      id = R.id.tv_catalog_sale_belverex_title;
      TextView tvCatalogSaleBelverexTitle = (TextView) rootView.findViewById(id);
      if (tvCatalogSaleBelverexTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a CardView; any other type throws
      // ClassCastException.
      return new ListItemSubscriptionCatalogSaleBinding((CardView) rootView, subscriptionTenPercent,
          subscriptionTenPercentText, subscriptionThirdyPercent, subscriptionThirdyPercentText,
          subscriptionTwentyPercent, subscriptionTwentyPercentText, tvCatalogSaleBelverexTitle);
    }
    // getResourceName turns the saved ID into a full name such as
    // package:id/subscriptionTenPercent for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
