/*
 * Binds list_item_period_footer: a ConstraintLayout root with a MaterialButton and three
 * TextViews. Both inflate overloads route into bind. bind checks the four children in the order
 * buttonBuy, textCancelInfo, textViewSubscriptionTerms, textViewTitle and stops at the first
 * absent one. Callers get either a binding with all four set or a NullPointerException naming the
 * id that failed.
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

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.subscription.R;

public final class ListItemPeriodFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonBuy;

  @NonNull
  public final TextView textCancelInfo;

  @NonNull
  public final TextView textViewSubscriptionTerms;

  @NonNull
  public final TextView textViewTitle;

  public ListItemPeriodFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonBuy, @NonNull TextView textCancelInfo,
      @NonNull TextView textViewSubscriptionTerms, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonBuy = buttonBuy;
    this.textCancelInfo = textCancelInfo;
    this.textViewSubscriptionTerms = textViewSubscriptionTerms;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPeriodFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPeriodFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. The row is attached below just when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_period_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPeriodFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so at the break id holds the failing id. For
    // example, with buttonBuy and textCancelInfo found but textViewSubscriptionTerms absent, the
    // message names textViewSubscriptionTerms, and textViewTitle is never looked up.
    missingId: {
      id = R.id.buttonBuy;
      MaterialButton buttonBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.textCancelInfo;
      TextView textCancelInfo = ViewBindings.findChildViewById(rootView, id);
      if (textCancelInfo == null) {
        break missingId;
      }

      id = R.id.textViewSubscriptionTerms;
      TextView textViewSubscriptionTerms = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscriptionTerms == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root cast happens only after all four children are found, so an absent child is
      // reported before a wrong root type.
      return new ListItemPeriodFooterBinding((ConstraintLayout) rootView, buttonBuy,
          textCancelInfo, textViewSubscriptionTerms, textViewTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
