/*
 * Binds the subscription_list_item_frequent_questions layout, rooted at a ConstraintLayout, to its
 * single TextView. inflate builds the view tree and hands it to bind. bind checks the one required
 * id and either wraps the root and TextView or throws a NullPointerException naming that id.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.subscription.R;

public final class SubscriptionListItemFrequentQuestionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView auxTvFrequentQuestionsSubscription;

  public SubscriptionListItemFrequentQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView auxTvFrequentQuestionsSubscription) {
    this.rootView = rootView;
    this.auxTvFrequentQuestionsSubscription = auxTvFrequentQuestionsSubscription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionListItemFrequentQuestionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionListItemFrequentQuestionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscription_list_item_frequent_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionListItemFrequentQuestionsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id".
    int id;
    // With a single required view the labelled block has one exit, so a break always leaves id set
    // to R.id.auxTvFrequentQuestionsSubscription.
    missingId: {
      id = R.id.auxTvFrequentQuestionsSubscription;
      TextView auxTvFrequentQuestionsSubscription = ViewBindings.findChildViewById(rootView, id);
      if (auxTvFrequentQuestionsSubscription == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type passes the lookup
      // but fails here with ClassCastException.
      return new SubscriptionListItemFrequentQuestionsBinding((ConstraintLayout) rootView,
          auxTvFrequentQuestionsSubscription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
