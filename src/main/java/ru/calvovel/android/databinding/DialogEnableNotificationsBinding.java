/*
 * Binds the dialog_enable_notifications layout to typed fields: a LinearLayout root plus eight
 * required children, seven TextViews and one nested LinearLayout. Either inflate overload builds
 * the view tree and passes its root to bind. bind finds each child by id and calls the constructor
 * only after all eight are found, so no binding is ever created with a missing view. The fields
 * are final and set once, so callers read the views straight from the instance for as long as they
 * keep it.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

/**
 * Implementing ViewBinding lets generic code reach the inflated root through getRoot without
 * knowing this layout's fields.
 */
public final class DialogEnableNotificationsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView notificationCancelTextView;

  @NonNull
  public final TextView notificationFirstStepTextView;

  @NonNull
  public final TextView notificationFourthStepTextView;

  @NonNull
  public final TextView notificationGoToSettingsTextView;

  @NonNull
  public final TextView notificationSecondStepTextView;

  /**
   * The one child held as a container instead of a TextView; bind types its lookup as
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout notificationStepsLinearLayout;

  @NonNull
  public final TextView notificationThirdStepTextView;

  @NonNull
  public final TextView notificationTitleTextView;

  /**
   * Stores each view as given and checks nothing itself; bind is the path that guarantees every
   * argument is a view it actually found.
   */
  public DialogEnableNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationCancelTextView, @NonNull TextView notificationFirstStepTextView,
      @NonNull TextView notificationFourthStepTextView,
      @NonNull TextView notificationGoToSettingsTextView,
      @NonNull TextView notificationSecondStepTextView,
      @NonNull LinearLayout notificationStepsLinearLayout,
      @NonNull TextView notificationThirdStepTextView,
      @NonNull TextView notificationTitleTextView) {
    this.rootView = rootView;
    this.notificationCancelTextView = notificationCancelTextView;
    this.notificationFirstStepTextView = notificationFirstStepTextView;
    this.notificationFourthStepTextView = notificationFourthStepTextView;
    this.notificationGoToSettingsTextView = notificationGoToSettingsTextView;
    this.notificationSecondStepTextView = notificationSecondStepTextView;
    this.notificationStepsLinearLayout = notificationStepsLinearLayout;
    this.notificationThirdStepTextView = notificationThirdStepTextView;
    this.notificationTitleTextView = notificationTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnableNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnableNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater never attaches. A non-null parent only supplies
    // layout params, and the addView below does the attaching, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_enable_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnableNotificationsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in this fixed order, which decides the reported id when several views are
    // missing: with both the cancel and title views absent, the cancel id is reported because it
    // is checked first.
    missingId: {
      id = R.ViewIds.notificationCancelTextView;
      TextView notificationCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationCancelTextView == null) {
        break missingId;
      }

      id = R.ViewIds.notificationFirstStepTextView;
      TextView notificationFirstStepTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationFirstStepTextView == null) {
        break missingId;
      }

      id = R.ViewIds.notificationFourthStepTextView;
      TextView notificationFourthStepTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationFourthStepTextView == null) {
        break missingId;
      }

      id = R.ViewIds.notificationGoToSettingsTextView;
      TextView notificationGoToSettingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationGoToSettingsTextView == null) {
        break missingId;
      }

      id = R.ViewIds.notificationSecondStepTextView;
      TextView notificationSecondStepTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationSecondStepTextView == null) {
        break missingId;
      }

      id = R.ViewIds.notificationStepsLinearLayout;
      LinearLayout notificationStepsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationStepsLinearLayout == null) {
        break missingId;
      }

      id = R.ViewIds.notificationThirdStepTextView;
      TextView notificationThirdStepTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationThirdStepTextView == null) {
        break missingId;
      }

      id = R.ViewIds.notificationTitleTextView;
      TextView notificationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitleTextView == null) {
        break missingId;
      }

      return new DialogEnableNotificationsBinding((LinearLayout) rootView,
          notificationCancelTextView, notificationFirstStepTextView,
          notificationFourthStepTextView, notificationGoToSettingsTextView,
          notificationSecondStepTextView, notificationStepsLinearLayout,
          notificationThirdStepTextView, notificationTitleTextView);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null;
    // getResourceName expands it to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
