/*
 * Binds the item_operator_subscription_faq layout, a single TextView, for callers that inflate it
 * or already hold the view. inflate creates the view and delegates to bind. bind checks for null,
 * casts the view and uses it as both root and tvSubscriptionHowToUse.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

/** The class which generated from item_operator_subscription_faq.xml */
public final class ItemOperatorSubscriptionFaqBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  /**
   * Refers to the same TextView as root, since bind passes one view to both constructor
   * parameters.
   */
  @NonNull
  public final TextView tvSubscriptionHowToUse;

  public ItemOperatorSubscriptionFaqBinding(@NonNull TextView root,
      @NonNull TextView tvSubscriptionHowToUse) {
    this.root = root;
    this.tvSubscriptionHowToUse = tvSubscriptionHowToUse;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemOperatorSubscriptionFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperatorSubscriptionFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is supplied, so the attach decision rests only
    // on attachToParent.
    View root = inflater.inflate(R.layout.item_operator_subscription_faq, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperatorSubscriptionFaqBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView makes this cast throw ClassCastException.
    TextView tvSubscriptionHowToUse = (TextView) rootView;

    return new ItemOperatorSubscriptionFaqBinding((TextView) rootView, tvSubscriptionHowToUse);
  }
}
