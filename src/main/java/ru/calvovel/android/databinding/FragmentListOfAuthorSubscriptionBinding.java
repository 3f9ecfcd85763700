/*
 * Holds typed references to the ProgressBar and RecyclerView inside the
 * fragment_list_of_author_subscription layout, whose root is a FrameLayout. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each child by id, so an instance is
 * created only when both children were found. Callers reach the whole tree through getRoot.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class FragmentListOfAuthorSubscriptionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbAuthotListProgress;

  @NonNull
  public final RecyclerView rvNewslettersListOfSubscription;

  /**
   * Stores the views exactly as given, with no lookup or check; only bind ensures they come from
   * one tree under rootView.
   */
  public FragmentListOfAuthorSubscriptionBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar pbAuthotListProgress,
      @NonNull RecyclerView rvNewslettersListOfSubscription) {
    this.rootView = rootView;
    this.pbAuthotListProgress = pbAuthotListProgress;
    this.rvNewslettersListOfSubscription = rvNewslettersListOfSubscription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListOfAuthorSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to take layout params from, so the root keeps only
    // what its own layout declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListOfAuthorSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false here, so the parent can supply layout
    // params and the root is never added twice.
    View root = inflater.inflate(R.layout.fragment_list_of_author_subscription, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListOfAuthorSubscriptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before searching, so after a break id holds the first view not found: if
    // the progress bar is present but the list is not, the message names
    // rv_newsletters_list_of_subscription.
    missingId: {
      id = R.id.pb_authot_list_progress;
      ProgressBar pbAuthotListProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbAuthotListProgress == null) {
        break missingId;
      }

      id = R.id.rv_newsletters_list_of_subscription;
      RecyclerView rvNewslettersListOfSubscription = ViewBindings.findChildViewById(rootView, id);
      if (rvNewslettersListOfSubscription == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a FrameLayout, even when
      // both children exist.
      return new FragmentListOfAuthorSubscriptionBinding((FrameLayout) rootView,
          pbAuthotListProgress, rvNewslettersListOfSubscription);
    }
    // getResourceName turns the numeric id into its full resource name, so the error shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
