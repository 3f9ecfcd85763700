/*
 * Holds the item_order_done_title layout's ConstraintLayout root and its two TextViews in final
 * fields. Creation goes through inflate, which inflates the layout and calls bind. bind looks up
 * the description view, then the title view, and throws on the first one missing, so a returned
 * binding always has both views.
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

import ru.calvovel.android.R;

public final class ItemOrderDoneTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOrderDoneDesc;

  @NonNull
  public final TextView tvOrderDoneTitle;

  public ItemOrderDoneTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOrderDoneDesc, @NonNull TextView tvOrderDoneTitle) {
    this.rootView = rootView;
    this.tvOrderDoneDesc = tvOrderDoneDesc;
    this.tvOrderDoneTitle = tvOrderDoneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDoneTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and its root has no
    // parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDoneTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout's own root rather than the parent matters because bind expects it; that
    // is why attachToRoot stays false and attachment happens separately.
    View root = inflater.inflate(R.layout.item_order_done_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDoneTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // If tvOrderDoneDesc is missing, the title lookup never runs, so the message names the
    // description ID even when both are absent.
    missingId: {
      id = R.ViewId.tvOrderDoneDesc;
      TextView tvOrderDoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDoneDesc == null) {
        break missingId;
      }

      id = R.ViewId.tvOrderDoneTitle;
      TextView tvOrderDoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDoneTitle == null) {
        break missingId;
      }

      return new ItemOrderDoneTitleBinding((ConstraintLayout) rootView, tvOrderDoneDesc,
          tvOrderDoneTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
