/*
 * Binds the item_payment_list_checkout_items layout, a LinearLayout holding a books RecyclerView,
 * a books price block, an additional sum block and the description and price texts. inflate hands
 * the new root to bind, which resolves eight children by ID in declaration order and casts the
 * root for the remaining two fields. Every field is checked before the constructor runs, so a
 * caller never sees a partly filled holder. A missing child stops binding and raises a
 * NullPointerException naming its resource.
 */
package ru.calvovel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.checkout.R;

/**
 * Ten non-null view fields, two of which (checkoutItemsRoot and topView) are the same LinearLayout
 * instance.
 */
public final class ItemPaymentListCheckoutItemsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout checkoutItemsRoot;

  @NonNull
  public final FrameLayout additionalSumFrameLayout;

  @NonNull
  public final TextView additionalSumTextView;

  /**
   * The RecyclerView starts without an adapter or layout manager from this class; whoever holds
   * the binding has to attach them.
   */
  @NonNull
  public final RecyclerView booksList;

  @NonNull
  public final FrameLayout booksPriceFrameLayout;

  @NonNull
  public final TextView booksPriceTextView;

  @NonNull
  public final TextView booksPriceTitle;

  /**
   * Not a child lookup: bind fills this with the root view itself, so it is identical to
   * checkoutItemsRoot.
   */
  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrice;

  public ItemPaymentListCheckoutItemsBinding(@NonNull LinearLayout checkoutItemsRoot,
      @NonNull FrameLayout additionalSumFrameLayout, @NonNull TextView additionalSumTextView,
      @NonNull RecyclerView booksList, @NonNull FrameLayout booksPriceFrameLayout,
      @NonNull TextView booksPriceTextView, @NonNull TextView booksPriceTitle,
      @NonNull LinearLayout topView, @NonNull TextView tvDescription, @NonNull TextView tvPrice) {
    this.checkoutItemsRoot = checkoutItemsRoot;
    this.additionalSumFrameLayout = additionalSumFrameLayout;
    this.additionalSumTextView = additionalSumTextView;
    this.booksList = booksList;
    this.booksPriceFrameLayout = booksPriceFrameLayout;
    this.booksPriceTextView = booksPriceTextView;
    this.booksPriceTitle = booksPriceTitle;
    this.topView = topView;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return checkoutItemsRoot;
  }

  @NonNull
  public static ItemPaymentListCheckoutItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentListCheckoutItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is measured against the parent's params but added to it only through the explicit
    // addView below. With attachToParent true and a null parent, that addView throws.
    View root = inflater.inflate(R.layout.item_payment_list_checkout_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentListCheckoutItemsBinding bind(@NonNull View rootView) {
    int id;
    // Each block sets id and then searches. The first lookup that returns null breaks out with id
    // still naming the missing child; for example, an absent booksList leaves id equal to
    // R.ViewId.booksList.
    missingId: {
      id = R.ViewId.additionalSumFrameLayout;
      FrameLayout additionalSumFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalSumFrameLayout == null) {
        break missingId;
      }

      id = R.ViewId.additionalSumTextView;
      TextView additionalSumTextView = ViewBindings.findChildViewById(rootView, id);
      if (additionalSumTextView == null) {
        break missingId;
      }

      id = R.ViewId.booksList;
      // findChildViewById searches below rootView only, so a matching ID on the root itself would
      // not be found.
      RecyclerView booksList = ViewBindings.findChildViewById(rootView, id);
      if (booksList == null) {
        break missingId;
      }

      id = R.ViewId.booksPriceFrameLayout;
      FrameLayout booksPriceFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (booksPriceFrameLayout == null) {
        break missingId;
      }

      id = R.ViewId.booksPriceTextView;
      TextView booksPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (booksPriceTextView == null) {
        break missingId;
      }

      id = R.ViewId.booksPriceTitle;
      TextView booksPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (booksPriceTitle == null) {
        break missingId;
      }

      // Placed between lookups but performs none; it never breaks out, and it throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout topView = (LinearLayout) rootView;

      id = R.ViewId.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.ViewId.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Both the first argument and topView are the cast root, so the two root-typed fields always
      // match.
      return new ItemPaymentListCheckoutItemsBinding((LinearLayout) rootView, 
          additionalSumFrameLayout, additionalSumTextView, booksList, booksPriceFrameLayout, 
          booksPriceTextView, booksPriceTitle, topView, tvDescription, tvPrice);
    }
    // Only reached by a break, so id here is always a real view ID from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
