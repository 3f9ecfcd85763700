/*
 * Gives typed access to the list_item_subscription_category_sale_tablet layout, a CardView holding
 * seven TextViews. The fields, IDs and lookup order are the same as in
 * ListItemSubscriptionCatalogSaleBinding, so this layout has to define all seven of those IDs. The
 * inflate overloads load the layout and pass its root to bind. bind either builds the instance or
 * throws for the first ID it cannot find.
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

public final class ListItemSubscriptionCategorySaleTabletBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Field names match the catalog sale binding one for one, so code using one can use the other
   * for the same views.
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
   * Stores the references exactly as given; only bind verifies that each one exists.
   */
  public ListItemSubscriptionCategorySaleTabletBinding(@NonNull CardView rootView,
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
  public static ListItemSubscriptionCategorySaleTabletBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubscriptionCategorySaleTabletBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself for bind, while parent still supplies layout
    // params. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_item_subscription_category_sale_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubscriptionCategorySaleTabletBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so breaking out of missingId leaves the ID of the first absent
    // view for the error message.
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

      // Checked after both Ten and both Thirdy IDs; if the Thirdy and Twenty views are both
      // absent, only subscriptionThirdyPercent is named.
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

      // A view found under this ID that is not a TextView throws ClassCastException, not the
      // missing-view error.
      id = R.id.tv_catalog_sale_belverex_title;
      TextView tvCatalogSaleBelverexTitle = (TextView) rootView.findViewById(id);
      if (tvCatalogSaleBelverexTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a CardView for this cast to
      // pass.
      return new ListItemSubscriptionCategorySaleTabletBinding((CardView) rootView,
          subscriptionTenPercent, subscriptionTenPercentText, subscriptionThirdyPercent,
          subscriptionThirdyPercentText, subscriptionTwentyPercent, subscriptionTwentyPercentText,
          tvCatalogSaleBelverexTitle);
    }
    // The saved ID becomes a full resource name such as package:id/subscriptionTenPercent and is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
