/*
 * Binds the sticky_button_sequence_container layout, whose root is a LinearLayout holding a
 * loading button, a frame for a bottom action button and a shadow image. inflate builds the tree
 * and hands it to bind. bind finds the three children by id in order and stops at the first absent
 * one, reporting its resource name in a NullPointerException. stickyButtonContainer is not looked
 * up separately: it is the root itself, so it and rootView always refer to the same object.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.LoadingButtonView;

public final class StickyButtonSequenceContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadingButtonView btnSeriesBuyActionButton;

  @NonNull
  public final FrameLayout flBottomActionButton;

  @NonNull
  public final ImageView ivStickyButtonShadow;

  @NonNull
  public final LinearLayout stickyButtonContainer;

  public StickyButtonSequenceContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButtonView btnSeriesBuyActionButton,
      @NonNull FrameLayout flBottomActionButton, @NonNull ImageView ivStickyButtonShadow,
      @NonNull LinearLayout stickyButtonContainer) {
    this.rootView = rootView;
    this.btnSeriesBuyActionButton = btnSeriesBuyActionButton;
    this.flBottomActionButton = flBottomActionButton;
    this.ivStickyButtonShadow = ivStickyButtonShadow;
    this.stickyButtonContainer = stickyButtonContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickyButtonSequenceContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, which leaves placement to the caller
    // through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickyButtonSequenceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout params match it. Attaching is left to the explicit
    // addView, so the same path works whether or not the caller wants the view attached.
    View root = inflater.inflate(R.layout.sticky_button_sequence_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickyButtonSequenceContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Each lookup sets id first, and a null result breaks out with id still naming that view. For
    // example, a layout lacking only ivStickyButtonShadow throws with that view's resource name.
    missingId: {
      id = R.ViewIds.btnSeriesBuyActionButton;
      LoadingButtonView btnSeriesBuyActionButton = ViewBindings.findChildViewById(rootView, id);
      if (btnSeriesBuyActionButton == null) {
        break missingId;
      }

      id = R.ViewIds.flBottomActionButton;
      FrameLayout flBottomActionButton = ViewBindings.findChildViewById(rootView, id);
      if (flBottomActionButton == null) {
        break missingId;
      }

      id = R.ViewIds.ivStickyButtonShadow;
      ImageView ivStickyButtonShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivStickyButtonShadow == null) {
        break missingId;
      }

      // The container is the root view cast to LinearLayout. A root of another type fails here
      // with a ClassCastException rather than the missing-view exception.
      LinearLayout stickyButtonContainer = (LinearLayout) rootView;

      return new StickyButtonSequenceContainerBinding((LinearLayout) rootView,
          btnSeriesBuyActionButton, flBottomActionButton, ivStickyButtonShadow,
          stickyButtonContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
