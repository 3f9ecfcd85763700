/*
 * Binds the dialog_fail_open_book_subscr_version_two layout: a ConstraintLayout root with the same
 * four child ids as DialogFailOpenBookSubscrBinding, plus a required Barrier. The inflate
 * overloads build the tree and hand its root to bind. bind finds the five children by id in a
 * fixed order and calls the constructor only when every one is present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogFailOpenBookSubscrVersionTwoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView auxTvDescOpenBookFailSubscr;

  @NonNull
  public final TextView auxTvTitleOpenBookFailSubscr;

  /**
   * A ConstraintLayout helper that positions other views. It is required like the visible ones, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton tvAcceptRemindSubscriptionHasProblems;

  @NonNull
  public final MaterialButton tvDontRemindSubscriptionHasProblems;

  /**
   * Assigns the views as given; only bind guarantees they are non-null.
   */
  public DialogFailOpenBookSubscrVersionTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView auxTvDescOpenBookFailSubscr, @NonNull TextView auxTvTitleOpenBookFailSubscr,
      @NonNull Barrier barrier, @NonNull MaterialButton tvAcceptRemindSubscriptionHasProblems,
      @NonNull MaterialButton tvDontRemindSubscriptionHasProblems) {
    this.rootView = rootView;
    this.auxTvDescOpenBookFailSubscr = auxTvDescOpenBookFailSubscr;
    this.auxTvTitleOpenBookFailSubscr = auxTvTitleOpenBookFailSubscr;
    this.barrier = barrier;
    this.tvAcceptRemindSubscriptionHasProblems = tvAcceptRemindSubscriptionHasProblems;
    this.tvDontRemindSubscriptionHasProblems = tvDontRemindSubscriptionHasProblems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFailOpenBookSubscrVersionTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFailOpenBookSubscrVersionTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent, if any, only lends layout params; with attachToParent
    // true the parent must be non-null, as addView is called on it.
    View root = inflater.inflate(R.layout.dialog_fail_open_book_subscr_version_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFailOpenBookSubscrVersionTwoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The barrier is checked third, between the text views and the buttons: if it and a button
    // were both missing, the barrier's id would be reported.
    missingId: {
      id = R.ViewIds.aux_tv_desc_open_book_fail_subscr;
      TextView auxTvDescOpenBookFailSubscr = ViewBindings.findChildViewById(rootView, id);
      if (auxTvDescOpenBookFailSubscr == null) {
        break missingId;
      }

      id = R.ViewIds.aux_tv_title_open_book_fail_subscr;
      TextView auxTvTitleOpenBookFailSubscr = ViewBindings.findChildViewById(rootView, id);
      if (auxTvTitleOpenBookFailSubscr == null) {
        break missingId;
      }

      id = R.ViewIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.ViewIds.tv_accept_remind_subscription_has_problems;
      MaterialButton tvAcceptRemindSubscriptionHasProblems = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptRemindSubscriptionHasProblems == null) {
        break missingId;
      }

      id = R.ViewIds.tv_dont_remind_subscription_has_problems;
      MaterialButton tvDontRemindSubscriptionHasProblems = ViewBindings.findChildViewById(rootView, id);
      if (tvDontRemindSubscriptionHasProblems == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogFailOpenBookSubscrVersionTwoBinding((ConstraintLayout) rootView,
          auxTvDescOpenBookFailSubscr, auxTvTitleOpenBookFailSubscr, barrier,
          tvAcceptRemindSubscriptionHasProblems, tvDontRemindSubscriptionHasProblems);
    }
    // id is left at the lookup that failed, since the break skips all later assignments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
