/*
 * Binds the subscription_list_item_book_list layout, whose root is a LinearLayoutCompat, to typed
 * references for its button, RecyclerView and two TextViews. Both inflate overloads end in bind.
 * bind looks up each child id under the root in a fixed order and either builds the binding or
 * throws, naming the first id it could not find. The fields are final and set once, so a binding
 * keeps pointing at the view tree it was built from.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.subscription.R;

public final class SubscriptionListItemBookListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonTopBooks;

  @NonNull
  public final RecyclerView rvSubscriptionAvailableBooks;

  @NonNull
  public final TextView tvSubscriptionSyncedBooksDescription;

  @NonNull
  public final TextView tvSubscriptionsSyncedBooksTitle;

  public SubscriptionListItemBookListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonTopBooks, @NonNull RecyclerView rvSubscriptionAvailableBooks,
      @NonNull TextView tvSubscriptionSyncedBooksDescription,
      @NonNull TextView tvSubscriptionsSyncedBooksTitle) {
    this.rootView = rootView;
    this.buttonTopBooks = buttonTopBooks;
    this.rvSubscriptionAvailableBooks = rvSubscriptionAvailableBooks;
    this.tvSubscriptionSyncedBooksDescription = tvSubscriptionSyncedBooksDescription;
    this.tvSubscriptionsSyncedBooksTitle = tvSubscriptionsSyncedBooksTitle;
  }

  /**
   * Returns the same LinearLayoutCompat that bind received, so callers can attach or measure the
   * whole item through one view.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionListItemBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to turn the root's layout attributes into
    // parameters for, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionListItemBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become parameters for that parent.
    // The inflater never attaches here; addView below does that, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.subscription_list_item_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionListItemBookListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id".
    int id;
    // Lookups run in field order. If the button is found but the RecyclerView is not, id still
    // holds R.id.rv_subscription_available_books when the break fires, and that name goes into the
    // exception.
    missingId: {
      id = R.id.buttonTopBooks;
      MaterialButton buttonTopBooks = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopBooks == null) {
        break missingId;
      }

      id = R.id.rv_subscription_available_books;
      RecyclerView rvSubscriptionAvailableBooks = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptionAvailableBooks == null) {
        break missingId;
      }

      id = R.id.tv_subscription_synced_books_description;
      TextView tvSubscriptionSyncedBooksDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionSyncedBooksDescription == null) {
        break missingId;
      }

      id = R.id.tv_subscriptions_synced_books_title;
      TextView tvSubscriptionsSyncedBooksTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionsSyncedBooksTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new SubscriptionListItemBookListBinding((LinearLayoutCompat) rootView, buttonTopBooks,
          rvSubscriptionAvailableBooks, tvSubscriptionSyncedBooksDescription,
          tvSubscriptionsSyncedBooksTitle);
    }
    // getResourceName turns the int id into its package:type/entry name so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
