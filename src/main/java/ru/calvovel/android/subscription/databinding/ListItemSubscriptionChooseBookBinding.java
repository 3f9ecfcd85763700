/*
 * Gives typed access to the list_item_subscription_choose_book layout: a CardView root holding two
 * TextViews and a MaterialButton. inflate loads the layout and hands the root to bind. bind checks
 * availableBooks, chooseButton and title in that order and throws for the first one that is
 * absent.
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

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.subscription.R;

public final class ListItemSubscriptionChooseBookBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView availableBooks;

  @NonNull
  public final MaterialButton chooseButton;

  @NonNull
  public final TextView title;

  /**
   * Stores the three views and the root without checks; bind calls it only after all three lookups
   * succeed.
   */
  public ListItemSubscriptionChooseBookBinding(@NonNull CardView rootView,
      @NonNull TextView availableBooks, @NonNull MaterialButton chooseButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.availableBooks = availableBooks;
    this.chooseButton = chooseButton;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubscriptionChooseBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubscriptionChooseBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view as the layout root for bind, with attaching done
    // below. A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_item_subscription_choose_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubscriptionChooseBookBinding bind(@NonNull View rootView) {
    // Each ID is written to id before its lookup, so a break leaves id naming the missing view.
    int id;
    missingId: {
      id = R.id.availableBooks;
      TextView availableBooks = (TextView) rootView.findViewById(id);
      if (availableBooks == null) {
        break missingId;
      }

      id = R.id.chooseButton;
      // A view found under chooseButton that is not a MaterialButton throws ClassCastException
      // here.
      MaterialButton chooseButton = (MaterialButton) rootView.findViewById(id);
      if (chooseButton == null) {
        break missingId;
      }

      id = R.id.title;
      // findViewById returns the first view in the tree with this ID, checking the root before its
      // children.
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ListItemSubscriptionChooseBookBinding((CardView) rootView, availableBooks,
          chooseButton, title);
    }
    // The saved ID becomes a full name such as package:id/title for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
