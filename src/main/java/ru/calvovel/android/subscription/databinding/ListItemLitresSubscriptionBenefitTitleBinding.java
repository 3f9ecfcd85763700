/*
 * Binds list_item_litres_subscription_benefit_title, a ConstraintLayout root holding one required
 * TextView. inflate builds the row and passes it to bind. bind finds the text view by id and
 * throws NullPointerException naming that id when it is absent.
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

public final class ListItemLitresSubscriptionBenefitTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemLitresSubscriptionBenefitTitleText;

  public ListItemLitresSubscriptionBenefitTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemLitresSubscriptionBenefitTitleText) {
    this.rootView = rootView;
    this.listItemLitresSubscriptionBenefitTitleText = listItemLitresSubscriptionBenefitTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLitresSubscriptionBenefitTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLitresSubscriptionBenefitTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes parent for layout params but does not attach. attachToParent true adds
    // the row here and so requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_litres_subscription_benefit_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLitresSubscriptionBenefitTitleBinding bind(@NonNull View rootView) {
    int id;
    // On break, id still holds list_item_litres_subscription_benefit_title_text, the only id
    // tried, so every failure message names that entry.
    missingId: {
      id = R.id.list_item_litres_subscription_benefit_title_text;
      TextView listItemLitresSubscriptionBenefitTitleText = ViewBindings.findChildViewById(rootView, id);
      if (listItemLitresSubscriptionBenefitTitleText == null) {
        break missingId;
      }

      // The root cast follows the lookup, so an absent text view is reported before a wrong root
      // type could raise ClassCastException.
      return new ListItemLitresSubscriptionBenefitTitleBinding((ConstraintLayout) rootView,
          listItemLitresSubscriptionBenefitTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
