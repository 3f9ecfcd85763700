/*
 * Binds the sticky_tablet_button_sequence_container layout: a ConstraintLayout root with a loading
 * button, a shadow image and two text views for a label and a sequence name. bind looks up the
 * four children by id in a fixed order and throws a NullPointerException naming the first one it
 * cannot find; otherwise it builds the binding from them. stickyButtonContainer is the root
 * itself, cast to ConstraintLayout, so both fields point to the same view. The two inflate
 * overloads create the tree from the layout resource and end in bind.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.LoadingButtonView;

public final class StickyTabletButtonSequenceContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingButtonView btnSeriesBuyActionButton;

  @NonNull
  public final ImageView ivStickyButtonShadow;

  @NonNull
  public final ConstraintLayout stickyButtonContainer;

  @NonNull
  public final TextView tvSequenceLabel;

  @NonNull
  public final TextView tvStickyBottomSequenceName;

  /**
   * Takes views that have already been found, so calling it directly skips the presence checks
   * that bind makes.
   */
  public StickyTabletButtonSequenceContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButtonView btnSeriesBuyActionButton, @NonNull ImageView ivStickyButtonShadow,
      @NonNull ConstraintLayout stickyButtonContainer, @NonNull TextView tvSequenceLabel,
      @NonNull TextView tvStickyBottomSequenceName) {
    this.rootView = rootView;
    this.btnSeriesBuyActionButton = btnSeriesBuyActionButton;
    this.ivStickyButtonShadow = ivStickyButtonShadow;
    this.stickyButtonContainer = stickyButtonContainer;
    this.tvSequenceLabel = tvSequenceLabel;
    this.tvStickyBottomSequenceName = tvStickyBottomSequenceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickyTabletButtonSequenceContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params come from the XML alone, with no parent type to
    // match.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickyTabletButtonSequenceContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so it returns the layout root rather than the
    // parent. Attachment, if requested, happens through addView.
    View root = inflater.inflate(R.layout.sticky_tablet_button_sequence_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickyTabletButtonSequenceContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Checks run in the order button, shadow, label, name. id is set before each one, so a layout
    // missing both text views reports tvSequenceLabel.
    missingId: {
      id = R.ViewIds.btnSeriesBuyActionButton;
      LoadingButtonView btnSeriesBuyActionButton = ViewBindings.findChildViewById(rootView, id);
      if (btnSeriesBuyActionButton == null) {
        break missingId;
      }

      id = R.ViewIds.ivStickyButtonShadow;
      ImageView ivStickyButtonShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivStickyButtonShadow == null) {
        break missingId;
      }

      // Taken from the root between the lookups. It needs no id, so it cannot trigger the
      // missing-view branch, but a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout stickyButtonContainer = (ConstraintLayout) rootView;

      id = R.ViewIds.tvSequenceLabel;
      TextView tvSequenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSequenceLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tvStickyBottomSequenceName;
      TextView tvStickyBottomSequenceName = ViewBindings.findChildViewById(rootView, id);
      if (tvStickyBottomSequenceName == null) {
        break missingId;
      }

      return new StickyTabletButtonSequenceContainerBinding((ConstraintLayout) rootView,
          btnSeriesBuyActionButton, ivStickyButtonShadow, stickyButtonContainer, tvSequenceLabel,
          tvStickyBottomSequenceName);
    }
    // Converts the id held by the step that failed into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
