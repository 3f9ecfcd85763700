/*
 * Binds the dialog_fail_open_book_subscr layout, whose root is a ConstraintLayout, to four
 * required children: two TextViews and two MaterialButtons. The inflate overloads build the tree
 * and defer to bind. bind looks each child up by id in a fixed order and constructs the binding
 * only after all four are found; otherwise it throws, naming the first missing id.
 */
package ru.calvovel.android.databinding;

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

import ru.calvovel.android.R;

public final class DialogFailOpenBookSubscrBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView auxTvDescOpenBookFailSubscr;

  @NonNull
  public final TextView auxTvTitleOpenBookFailSubscr;

  /**
   * Typed as MaterialButton, so the view under this id must be a MaterialButton or a subclass, or
   * bind fails with ClassCastException on the assignment.
   */
  @NonNull
  public final MaterialButton tvAcceptRemindSubscriptionHasProblems;

  @NonNull
  public final MaterialButton tvDontRemindSubscriptionHasProblems;

  /**
   * Plain field assignment; the non-null guarantee comes from bind, not from here.
   */
  public DialogFailOpenBookSubscrBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView auxTvDescOpenBookFailSubscr, @NonNull TextView auxTvTitleOpenBookFailSubscr,
      @NonNull MaterialButton tvAcceptRemindSubscriptionHasProblems,
      @NonNull MaterialButton tvDontRemindSubscriptionHasProblems) {
    this.rootView = rootView;
    this.auxTvDescOpenBookFailSubscr = auxTvDescOpenBookFailSubscr;
    this.auxTvTitleOpenBookFailSubscr = auxTvTitleOpenBookFailSubscr;
    this.tvAcceptRemindSubscriptionHasProblems = tvAcceptRemindSubscriptionHasProblems;
    this.tvDontRemindSubscriptionHasProblems = tvDontRemindSubscriptionHasProblems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFailOpenBookSubscrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFailOpenBookSubscrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; a parent only supplies layout params. Attaching happens
    // through addView only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fail_open_book_subscr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFailOpenBookSubscrBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checked in field order: a layout lacking both buttons reports the accept button's id, since
    // it is looked up before the other.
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

      // The cast needs the passed root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child was already found.
      return new DialogFailOpenBookSubscrBinding((ConstraintLayout) rootView,
          auxTvDescOpenBookFailSubscr, auxTvTitleOpenBookFailSubscr,
          tvAcceptRemindSubscriptionHasProblems, tvDontRemindSubscriptionHasProblems);
    }
    // The break skips every later assignment, so id is the value of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
