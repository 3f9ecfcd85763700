/*
 * Binds the item_top_up_summary layout, a ConstraintLayout with title, description and value texts
 * aligned by a Barrier. inflate creates the views and then bind looks up the barrier and the three
 * text views in that order. The holder is built only when all four are present. Otherwise the
 * first missing ID is reported in a NullPointerException.
 */
package ru.calvovel.android.checkout.databinding;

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

import ru.calvovel.android.checkout.R;

public final class ItemTopUpSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout topUpSummaryRoot;

  /**
   * A ConstraintLayout helper view rather than visible content; bind still requires it to be
   * found, like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView tvSumDescription;

  @NonNull
  public final TextView tvSumTitle;

  @NonNull
  public final TextView tvSumValue;

  public ItemTopUpSummaryBinding(@NonNull ConstraintLayout topUpSummaryRoot,
      @NonNull Barrier barrier, @NonNull TextView tvSumDescription, @NonNull TextView tvSumTitle,
      @NonNull TextView tvSumValue) {
    this.topUpSummaryRoot = topUpSummaryRoot;
    this.barrier = barrier;
    this.tvSumDescription = tvSumDescription;
    this.tvSumTitle = tvSumTitle;
    this.tvSumValue = tvSumValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return topUpSummaryRoot;
  }

  @NonNull
  public static ItemTopUpSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopUpSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root proper layout params. The manual
    // addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.item_top_up_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopUpSummaryBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the exception below names exactly the first view the layout
    // lacks.
    missingId: {
      id = R.ViewId.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.ViewId.tvSumDescription;
      TextView tvSumDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSumDescription == null) {
        break missingId;
      }

      id = R.ViewId.tvSumTitle;
      TextView tvSumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSumTitle == null) {
        break missingId;
      }

      id = R.ViewId.tvSumValue;
      TextView tvSumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSumValue == null) {
        break missingId;
      }

      // The root is cast, not looked up; a non-ConstraintLayout root throws ClassCastException
      // here.
      return new ItemTopUpSummaryBinding((ConstraintLayout) rootView, barrier, tvSumDescription,
          tvSumTitle, tvSumValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
