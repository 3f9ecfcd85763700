/*
 * Wraps the list_item_subscription_condition layout, whose root is a FrameLayout, and keeps direct
 * references to eleven descendant views so callers need not look them up again. Both inflate
 * overloads end in bind, which finds each view by its resource id and then either builds the
 * binding or throws if any view is absent. The constructor only stores references and does no
 * lookup or checking, so a binding built directly depends on the caller passing views from the
 * same layout.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.subscription.R;

public final class ListItemSubscriptionConditionBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivOneBookBelverexCondition;

  /**
   * Typed as a plain View rather than ImageView, so bind accepts any widget under this id, and
   * only the View API is available without a cast.
   */
  @NonNull
  public final View ivOneBookBelverexConditionBackground;

  @NonNull
  public final ImageView ivOneBookBelverexConditionPromo;

  @NonNull
  public final ImageView ivTwoBooksBelverexCondition;

  /**
   * Plain View like the one-book background, so any widget type under this id satisfies bind.
   */
  @NonNull
  public final View ivTwoBooksBelverexConditionBackground;

  @NonNull
  public final ImageView ivTwoBooksBelverexConditionPromo;

  @NonNull
  public final TextView tvBenefitsBelverexTitle;

  @NonNull
  public final TextView tvOneBookTillConditionBelverex;

  @NonNull
  public final TextView tvPromoMoreThanSubscriptionDescription;

  @NonNull
  public final TextView tvPromoMoreThanSubscriptionTitle;

  @NonNull
  public final TextView twoBooksCondition;

  public ListItemSubscriptionConditionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivOneBookBelverexCondition,
      @NonNull View ivOneBookBelverexConditionBackground,
      @NonNull ImageView ivOneBookBelverexConditionPromo,
      @NonNull ImageView ivTwoBooksBelverexCondition,
      @NonNull View ivTwoBooksBelverexConditionBackground,
      @NonNull ImageView ivTwoBooksBelverexConditionPromo,
      @NonNull TextView tvBenefitsBelverexTitle, @NonNull TextView tvOneBookTillConditionBelverex,
      @NonNull TextView tvPromoMoreThanSubscriptionDescription,
      @NonNull TextView tvPromoMoreThanSubscriptionTitle, @NonNull TextView twoBooksCondition) {
    this.rootView = rootView;
    this.ivOneBookBelverexCondition = ivOneBookBelverexCondition;
    this.ivOneBookBelverexConditionBackground = ivOneBookBelverexConditionBackground;
    this.ivOneBookBelverexConditionPromo = ivOneBookBelverexConditionPromo;
    this.ivTwoBooksBelverexCondition = ivTwoBooksBelverexCondition;
    this.ivTwoBooksBelverexConditionBackground = ivTwoBooksBelverexConditionBackground;
    this.ivTwoBooksBelverexConditionPromo = ivTwoBooksBelverexConditionPromo;
    this.tvBenefitsBelverexTitle = tvBenefitsBelverexTitle;
    this.tvOneBookTillConditionBelverex = tvOneBookTillConditionBelverex;
    this.tvPromoMoreThanSubscriptionDescription = tvPromoMoreThanSubscriptionDescription;
    this.tvPromoMoreThanSubscriptionTitle = tvPromoMoreThanSubscriptionTitle;
    this.twoBooksCondition = twoBooksCondition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubscriptionConditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent LayoutParams and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubscriptionConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout_ attributes produce
    // LayoutParams for it; attaching is left to the explicit addView below, so the value handed to
    // bind is always the layout root and never the parent.
    View root = inflater.inflate(R.layout.list_item_subscription_condition, parent, false);
    // If the flag is true and parent is null, parent.addView throws NullPointerException, so
    // callers must supply a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only once root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ListItemSubscriptionConditionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out past the return and leaves id set to the view that was not
    // found; for example, if the first two views exist but the promo image does not, id still
    // holds R.id.iv_one_book_belverex_condition_promo when control leaves the block.
    missingId: {
      id = R.id.iv_one_book_belverex_condition;
      // The generic findViewById casts its result on assignment, so a view of the wrong class
      // under this id throws ClassCastException instead of taking the missing-id path.
      ImageView ivOneBookBelverexCondition = rootView.findViewById(id);
      if (ivOneBookBelverexCondition == null) {
        break missingId;
      }

      id = R.id.iv_one_book_belverex_condition_background;
      View ivOneBookBelverexConditionBackground = rootView.findViewById(id);
      if (ivOneBookBelverexConditionBackground == null) {
        break missingId;
      }

      id = R.id.iv_one_book_belverex_condition_promo;
      ImageView ivOneBookBelverexConditionPromo = rootView.findViewById(id);
      if (ivOneBookBelverexConditionPromo == null) {
        break missingId;
      }

      id = R.id.iv_two_books_belverex_condition;
      ImageView ivTwoBooksBelverexCondition = rootView.findViewById(id);
      if (ivTwoBooksBelverexCondition == null) {
        break missingId;
      }

      id = R.id.iv_two_books_belverex_condition_background;
      View ivTwoBooksBelverexConditionBackground = rootView.findViewById(id);
      if (ivTwoBooksBelverexConditionBackground == null) {
        break missingId;
      }

      id = R.id.iv_two_books_belverex_condition_promo;
      ImageView ivTwoBooksBelverexConditionPromo = rootView.findViewById(id);
      if (ivTwoBooksBelverexConditionPromo == null) {
        break missingId;
      }

      id = R.id.tv_benefits_belverex_title;
      TextView tvBenefitsBelverexTitle = rootView.findViewById(id);
      if (tvBenefitsBelverexTitle == null) {
        break missingId;
      }

      id = R.id.tv_one_book_till_condition_belverex;
      TextView tvOneBookTillConditionBelverex = rootView.findViewById(id);
      if (tvOneBookTillConditionBelverex == null) {
        break missingId;
      }

      id = R.id.tv_promo_more_than_subscription_description;
      TextView tvPromoMoreThanSubscriptionDescription = rootView.findViewById(id);
      if (tvPromoMoreThanSubscriptionDescription == null) {
        break missingId;
      }

      id = R.id.tv_promo_more_than_subscription_title;
      TextView tvPromoMoreThanSubscriptionTitle = rootView.findViewById(id);
      if (tvPromoMoreThanSubscriptionTitle == null) {
        break missingId;
      }

      id = R.id.twoBooksCondition;
      TextView twoBooksCondition = rootView.findViewById(id);
      if (twoBooksCondition == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast still throws ClassCastException if
      // the root is not a FrameLayout.
      return new ListItemSubscriptionConditionBinding((FrameLayout) rootView,
          ivOneBookBelverexCondition, ivOneBookBelverexConditionBackground,
          ivOneBookBelverexConditionPromo, ivTwoBooksBelverexCondition,
          ivTwoBooksBelverexConditionBackground, ivTwoBooksBelverexConditionPromo,
          tvBenefitsBelverexTitle, tvOneBookTillConditionBelverex,
          tvPromoMoreThanSubscriptionDescription, tvPromoMoreThanSubscriptionTitle,
          twoBooksCondition);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like <package>:id/iv_one_book_belverex_condition_promo.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
