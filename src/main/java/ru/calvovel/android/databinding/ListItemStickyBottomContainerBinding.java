/*
 * Binds the list_item_sticky_bottom_container layout: a LinearLayout root, a LoadingButtonView
 * inside a FrameLayout, and two text views. inflate builds the layout and hands the root to bind.
 * bind casts the root and resolves four children by id, then builds the instance. The root is
 * exposed both as rootView and as bottomActionButtonContainer.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.LoadingButtonView;

public final class ListItemStickyBottomContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomActionButtonContainer;

  @NonNull
  public final LoadingButtonView btnBelverexBottomActionButton;

  @NonNull
  public final FrameLayout flBottomActionButton;

  @NonNull
  public final TextView tvPriceNextPeriod;

  @NonNull
  public final TextView tvTermsOfUsing;

  public ListItemStickyBottomContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomActionButtonContainer,
      @NonNull LoadingButtonView btnBelverexBottomActionButton,
      @NonNull FrameLayout flBottomActionButton, @NonNull TextView tvPriceNextPeriod,
      @NonNull TextView tvTermsOfUsing) {
    this.rootView = rootView;
    this.bottomActionButtonContainer = bottomActionButtonContainer;
    this.btnBelverexBottomActionButton = btnBelverexBottomActionButton;
    this.flBottomActionButton = flBottomActionButton;
    this.tvPriceNextPeriod = tvPriceNextPeriod;
    this.tvTermsOfUsing = tvTermsOfUsing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStickyBottomContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStickyBottomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's LayoutParams; attaching is done explicitly below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_sticky_bottom_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStickyBottomContainerBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    missingId: {
      // The container is the root itself, so both fields refer to one view. This cast runs before
      // any lookup, so a root that is not a LinearLayout throws ClassCastException before any
      // missing-id check is made.
      LinearLayout bottomActionButtonContainer = (LinearLayout) rootView;

      id = R.id.btnBelverexBottomActionButton;
      // The lookups check the ids btnBelverexBottomActionButton, tvPriceNextPeriod and
      // tvTermsOfUsing exactly as spelled, mixing case styles with fl_bottom_action_button;
      // renaming an id in the XML means changing it here as well.
      LoadingButtonView btnBelverexBottomActionButton = rootView.findViewById(id);
      if (btnBelverexBottomActionButton == null) {
        break missingId;
      }

      id = R.id.fl_bottom_action_button;
      FrameLayout flBottomActionButton = rootView.findViewById(id);
      if (flBottomActionButton == null) {
        break missingId;
      }

      id = R.id.tvPriceNextPeriod;
      TextView tvPriceNextPeriod = rootView.findViewById(id);
      if (tvPriceNextPeriod == null) {
        break missingId;
      }

      id = R.id.tvTermsOfUsing;
      TextView tvTermsOfUsing = rootView.findViewById(id);
      if (tvTermsOfUsing == null) {
        break missingId;
      }

      // All four children were found, so every field is non-null; the root is passed twice, once
      // for each role.
      return new ListItemStickyBottomContainerBinding((LinearLayout) rootView,
          bottomActionButtonContainer, btnBelverexBottomActionButton, flBottomActionButton,
          tvPriceNextPeriod, tvTermsOfUsing);
    }
    // Only the first missing view is named; if fl_bottom_action_button and tvTermsOfUsing are both
    // absent, the message ends in ":id/fl_bottom_action_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
