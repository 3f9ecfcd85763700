/*
 * Wraps the root FrameLayout of subscription_list_item_frequent_questions_profile; no child views
 * are bound by ID, so bind only checks for null and casts.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.subscription.R;

public final class SubscriptionListItemFrequentQuestionsProfileBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public SubscriptionListItemFrequentQuestionsProfileBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionListItemFrequentQuestionsProfileBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionListItemFrequentQuestionsProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate pattern: the inflater never attaches, and attachToParent true with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.subscription_list_item_frequent_questions_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionListItemFrequentQuestionsProfileBinding bind(@NonNull View rootView) {
    // The explicit check gives a named NullPointerException, since there is no child lookup here
    // that would fail first on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new SubscriptionListItemFrequentQuestionsProfileBinding((FrameLayout) rootView);
  }
}
