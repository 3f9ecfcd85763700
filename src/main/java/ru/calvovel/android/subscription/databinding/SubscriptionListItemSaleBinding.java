/*
 * Exposes the subscription sale card layout as a root CardView plus eight TextViews: a title, a
 * description, and a description and value for each of the three entries named 10, 20 and 30.
 * inflate builds the tree from the layout resource and hands its root to bind, and a root from
 * elsewhere can go to bind directly. bind resolves the eight ids in a fixed order and throws at
 * the first one missing, so callers never receive a binding with an unset view. All fields are
 * final and set once in the constructor.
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
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.subscription.R;

public final class SubscriptionListItemSaleBinding implements ViewBinding {
  /**
   * The inflated card itself, the same object getRoot returns.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView textViewSubscriptionListItemSaleDescription;

  @NonNull
  public final TextView textViewSubscriptionListItemSalePercent10Description;

  @NonNull
  public final TextView textViewSubscriptionListItemSalePercent10Value;

  @NonNull
  public final TextView textViewSubscriptionListItemSalePercent20Description;

  @NonNull
  public final TextView textViewSubscriptionListItemSalePercent20Value;

  @NonNull
  public final TextView textViewSubscriptionListItemSalePercent30Description;

  @NonNull
  public final TextView textViewSubscriptionListItemSalePercent30Value;

  @NonNull
  public final TextView textViewSubscriptionListItemSaleTitle;

  /**
   * Accepts the nine views in field order without checking them; only bind confirms each was found
   * under the root, so direct callers take on that check.
   */
  public SubscriptionListItemSaleBinding(@NonNull CardView rootView,
      @NonNull TextView textViewSubscriptionListItemSaleDescription,
      @NonNull TextView textViewSubscriptionListItemSalePercent10Description,
      @NonNull TextView textViewSubscriptionListItemSalePercent10Value,
      @NonNull TextView textViewSubscriptionListItemSalePercent20Description,
      @NonNull TextView textViewSubscriptionListItemSalePercent20Value,
      @NonNull TextView textViewSubscriptionListItemSalePercent30Description,
      @NonNull TextView textViewSubscriptionListItemSalePercent30Value,
      @NonNull TextView textViewSubscriptionListItemSaleTitle) {
    this.rootView = rootView;
    this.textViewSubscriptionListItemSaleDescription = textViewSubscriptionListItemSaleDescription;
    this.textViewSubscriptionListItemSalePercent10Description = textViewSubscriptionListItemSalePercent10Description;
    this.textViewSubscriptionListItemSalePercent10Value = textViewSubscriptionListItemSalePercent10Value;
    this.textViewSubscriptionListItemSalePercent20Description = textViewSubscriptionListItemSalePercent20Description;
    this.textViewSubscriptionListItemSalePercent20Value = textViewSubscriptionListItemSalePercent20Value;
    this.textViewSubscriptionListItemSalePercent30Description = textViewSubscriptionListItemSalePercent30Description;
    this.textViewSubscriptionListItemSalePercent30Value = textViewSubscriptionListItemSalePercent30Value;
    this.textViewSubscriptionListItemSaleTitle = textViewSubscriptionListItemSaleTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionListItemSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent view and no attaching, so only the returned binding holds the
    // new tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionListItemSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater; the parent, if any, only supplies layout params, and
    // addView below attaches the view when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.subscription_list_item_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionListItemSaleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step writes id before searching, so a failing lookup leaves id pointing at the view
      // that was not found; the eight steps run description, then the three description and value
      // pairs, then the title.
      id = R.id.textViewSubscriptionListItemSaleDescription;
      TextView textViewSubscriptionListItemSaleDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscriptionListItemSaleDescription == null) {
        break missingId;
      }

      id = R.id.textViewSubscriptionListItemSalePercent10Description;
      TextView textViewSubscriptionListItemSalePercent10Description = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscriptionListItemSalePercent10Description == null) {
        break missingId;
      }

      id = R.id.textViewSubscriptionListItemSalePercent10Value;
      TextView textViewSubscriptionListItemSalePercent10Value = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscriptionListItemSalePercent10Value == null) {
        break missingId;
      }

      id = R.id.textViewSubscriptionListItemSalePercent20Description;
      TextView textViewSubscriptionListItemSalePercent20Description = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscriptionListItemSalePercent20Description == null) {
        break missingId;
      }

      id = R.id.textViewSubscriptionListItemSalePercent20Value;
      TextView textViewSubscriptionListItemSalePercent20Value = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscriptionListItemSalePercent20Value == null) {
        break missingId;
      }

      id = R.id.textViewSubscriptionListItemSalePercent30Description;
      TextView textViewSubscriptionListItemSalePercent30Description = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscriptionListItemSalePercent30Description == null) {
        break missingId;
      }

      id = R.id.textViewSubscriptionListItemSalePercent30Value;
      TextView textViewSubscriptionListItemSalePercent30Value = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscriptionListItemSalePercent30Value == null) {
        break missingId;
      }

      id = R.id.textViewSubscriptionListItemSaleTitle;
      TextView textViewSubscriptionListItemSaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscriptionListItemSaleTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; another root type throws
      // ClassCastException instead of the missing-view error.
      return new SubscriptionListItemSaleBinding((CardView) rootView,
          textViewSubscriptionListItemSaleDescription,
          textViewSubscriptionListItemSalePercent10Description,
          textViewSubscriptionListItemSalePercent10Value,
          textViewSubscriptionListItemSalePercent20Description,
          textViewSubscriptionListItemSalePercent20Value,
          textViewSubscriptionListItemSalePercent30Description,
          textViewSubscriptionListItemSalePercent30Value, textViewSubscriptionListItemSaleTitle);
    }
    // Reached only by a break: if the first seven views resolve and the title does not, id holds
    // textViewSubscriptionListItemSaleTitle and getResourceName puts that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
