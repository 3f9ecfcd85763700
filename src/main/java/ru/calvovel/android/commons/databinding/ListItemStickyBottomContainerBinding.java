/*
 * Binds the sticky bottom container layout: a LinearLayout root with a LoadingButtonView, a
 * FrameLayout, a shadow ImageView and two text views. bind casts the root first, then looks up
 * five children in a fixed order. It throws a NullPointerException naming the first missing ID.
 * inflate creates the view, attaches it if asked, and calls bind.
 */
package ru.calvovel.android.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.commons.R;
import ru.calvovel.android.commons.views.LoadingButtonView;

public final class ListItemStickyBottomContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Same object as root, taken by casting rather than by a lookup.
   */
  @NonNull
  public final LinearLayout bottomActionButtonContainer;

  @NonNull
  public final LoadingButtonView btnBelverexBottomActionButton;

  @NonNull
  public final FrameLayout flBottomActionButton;

  @NonNull
  public final ImageView ivStickyButtonContainerShadow;

  @NonNull
  public final TextView tvPriceNextPeriod;

  @NonNull
  public final TextView tvTermsOfUsing;

  public ListItemStickyBottomContainerBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout bottomActionButtonContainer,
      @NonNull LoadingButtonView btnBelverexBottomActionButton,
      @NonNull FrameLayout flBottomActionButton, @NonNull ImageView ivStickyButtonContainerShadow,
      @NonNull TextView tvPriceNextPeriod, @NonNull TextView tvTermsOfUsing) {
    this.root = root;
    this.bottomActionButtonContainer = bottomActionButtonContainer;
    this.btnBelverexBottomActionButton = btnBelverexBottomActionButton;
    this.flBottomActionButton = flBottomActionButton;
    this.ivStickyButtonContainerShadow = ivStickyButtonContainerShadow;
    this.tvPriceNextPeriod = tvPriceNextPeriod;
    this.tvTermsOfUsing = tvTermsOfUsing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemStickyBottomContainerBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required child view is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type raises ClassCastException
      // before any missing child is reported.
      LinearLayout bottomActionButtonContainer = (LinearLayout) rootView;

      // findChildViewById searches the subtrees of the root's children but not the root itself.
      // That is why the root is cast above instead of looked up, and why views nested at any depth
      // are found.
      id = R.id.btnBelverexBottomActionButton;
      LoadingButtonView btnBelverexBottomActionButton = ViewBindings.findChildViewById(rootView, id);
      if (btnBelverexBottomActionButton == null) {
        break missingId;
      }

      id = R.id.fl_bottom_action_button;
      FrameLayout flBottomActionButton = ViewBindings.findChildViewById(rootView, id);
      if (flBottomActionButton == null) {
        break missingId;
      }

      id = R.id.iv_sticky_button_container_shadow;
      ImageView ivStickyButtonContainerShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivStickyButtonContainerShadow == null) {
        break missingId;
      }

      // Lookups run in this order; with both text views missing, the message names
      // tvPriceNextPeriod, since id is left at the first ID that failed.
      id = R.id.tvPriceNextPeriod;
      TextView tvPriceNextPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNextPeriod == null) {
        break missingId;
      }

      id = R.id.tvTermsOfUsing;
      TextView tvTermsOfUsing = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUsing == null) {
        break missingId;
      }

      return new ListItemStickyBottomContainerBinding((LinearLayout) rootView,
          bottomActionButtonContainer, btnBelverexBottomActionButton, flBottomActionButton,
          ivStickyButtonContainerShadow, tvPriceNextPeriod, tvTermsOfUsing);
    }
    // Reached only through a break, with id holding the failed lookup's ID; getResourceName turns
    // it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemStickyBottomContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStickyBottomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_sticky_bottom_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
