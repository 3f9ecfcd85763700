/*
 * Turns the subscription contents card layout into a root CardView, one MaterialButton and one
 * TextView held in final fields. inflate builds the layout and sends its root to bind, and bind
 * can also wrap a root inflated elsewhere. bind resolves the two child ids in order and throws on
 * the first that is missing, so it never returns a partly filled binding.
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

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.subscription.R;

public final class SubscriptionListItemWhatContainsBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialButton btnSubscriptionGoToBooks;

  @NonNull
  public final TextView tvSubscriptionBooksCountDescription;

  public SubscriptionListItemWhatContainsBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnSubscriptionGoToBooks,
      @NonNull TextView tvSubscriptionBooksCountDescription) {
    this.rootView = rootView;
    this.btnSubscriptionGoToBooks = btnSubscriptionGoToBooks;
    this.tvSubscriptionBooksCountDescription = tvSubscriptionBooksCountDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionListItemWhatContainsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionListItemWhatContainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not the inflater, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.subscription_list_item_what_contains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionListItemWhatContainsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_subscription_go_to_books;
      MaterialButton btnSubscriptionGoToBooks = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscriptionGoToBooks == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionBooksCountDescription;
      TextView tvSubscriptionBooksCountDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionBooksCountDescription == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView.
      return new SubscriptionListItemWhatContainsBinding((CardView) rootView,
          btnSubscriptionGoToBooks, tvSubscriptionBooksCountDescription);
    }
    // Reached only by a break; if the button is found but the TextView is not, id holds
    // tvSubscriptionBooksCountDescription and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
