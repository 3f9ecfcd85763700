/*
 * Binds list_item_subscription_condition: a LinearLayout root with two ImageViews, two plain Views
 * whose ids end in background, and three TextViews. inflate routes to bind, which resolves all
 * seven ids in field order and stops at the first missing one with a NullPointerException naming
 * it. A successful bind yields a holder whose eight fields, root included, are all non-null.
 */
package ru.calvovel.android.belverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.belverex.R;

public final class ListItemSubscriptionConditionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivOneBookBelverexCondition;

  /**
   * Typed as View rather than ImageView, so only generic View operations are available without a
   * cast; the same holds for ivTwoBooksBelverexConditionBackground.
   */
  @NonNull
  public final View ivOneBookBelverexConditionBackground;

  @NonNull
  public final ImageView ivTwoBooksBelverexCondition;

  @NonNull
  public final View ivTwoBooksBelverexConditionBackground;

  @NonNull
  public final TextView tvBenefitsBelverexTitle;

  @NonNull
  public final TextView tvOneBookTillConditionBelverex;

  @NonNull
  public final TextView twoBooksCondition;

  public ListItemSubscriptionConditionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOneBookBelverexCondition,
      @NonNull View ivOneBookBelverexConditionBackground,
      @NonNull ImageView ivTwoBooksBelverexCondition,
      @NonNull View ivTwoBooksBelverexConditionBackground,
      @NonNull TextView tvBenefitsBelverexTitle,
      @NonNull TextView tvOneBookTillConditionBelverex, @NonNull TextView twoBooksCondition) {
    this.rootView = rootView;
    this.ivOneBookBelverexCondition = ivOneBookBelverexCondition;
    this.ivOneBookBelverexConditionBackground = ivOneBookBelverexConditionBackground;
    this.ivTwoBooksBelverexCondition = ivTwoBooksBelverexCondition;
    this.ivTwoBooksBelverexConditionBackground = ivTwoBooksBelverexConditionBackground;
    this.tvBenefitsBelverexTitle = tvBenefitsBelverexTitle;
    this.tvOneBookTillConditionBelverex = tvOneBookTillConditionBelverex;
    this.twoBooksCondition = twoBooksCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubscriptionConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubscriptionConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation. The view joins parent solely
    // through the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_subscription_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubscriptionConditionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first and breaks on null, so after the block id is the first id that was
    // not found. If iv_one_book_belverex_condition resolves but its background id does not, the
    // message names that background id and nothing after it is looked up.
    missingId: {
      id = R.id.iv_one_book_belverex_condition;
      ImageView ivOneBookBelverexCondition = ViewBindings.findChildViewById(rootView, id);
      if (ivOneBookBelverexCondition == null) {
        break missingId;
      }

      id = R.id.iv_one_book_belverex_condition_background;
      // The background views are looked up as plain View, so any view type under that id passes
      // the check.
      View ivOneBookBelverexConditionBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivOneBookBelverexConditionBackground == null) {
        break missingId;
      }

      id = R.id.iv_two_books_belverex_condition;
      ImageView ivTwoBooksBelverexCondition = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoBooksBelverexCondition == null) {
        break missingId;
      }

      id = R.id.iv_two_books_belverex_condition_background;
      View ivTwoBooksBelverexConditionBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoBooksBelverexConditionBackground == null) {
        break missingId;
      }

      id = R.id.tv_benefits_belverex_title;
      TextView tvBenefitsBelverexTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitsBelverexTitle == null) {
        break missingId;
      }

      id = R.id.tv_one_book_till_condition_belverex;
      TextView tvOneBookTillConditionBelverex = ViewBindings.findChildViewById(rootView, id);
      if (tvOneBookTillConditionBelverex == null) {
        break missingId;
      }

      // Unlike the other ids here, this one is camel-cased in the layout, so the field name
      // matches the resource name exactly.
      id = R.id.twoBooksCondition;
      TextView twoBooksCondition = ViewBindings.findChildViewById(rootView, id);
      if (twoBooksCondition == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Passing an ImageView where a
      // background View is expected would still compile, so the argument order must be kept by
      // hand.
      return new ListItemSubscriptionConditionBinding((LinearLayout) rootView,
          ivOneBookBelverexCondition, ivOneBookBelverexConditionBackground,
          ivTwoBooksBelverexCondition, ivTwoBooksBelverexConditionBackground,
          tvBenefitsBelverexTitle, tvOneBookTillConditionBelverex, twoBooksCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
